/*
 * Loads services page by page from GetHelpAPI into a ServiceAdapter that it owns and passes to the
 * fragment. Construction injects the API and starts the first page, and later pages come from
 * calls to getNextPage. Two flags let only one request run at a time and stop requests after the
 * last page. Responses are handled on the main thread, where they update the flags, the page
 * counter and the adapter.
 */
package help.get.gethelp.app.searchflow.fragment

import androidx.collection.ArraySet
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import help.get.gethelp.api.GetHelpAPI
import help.get.gethelp.api.response.PageResult
import help.get.gethelp.api.response.Service
import help.get.gethelp.app.GetHelpApp
import help.get.gethelp.app.searchflow.adapter.ServiceAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class ChooseAdditionalServicesViewModel : ViewModel() {

    @Inject
    lateinit var getHelpAPI: GetHelpAPI

    val serviceAdapter: ServiceAdapter = ServiceAdapter()
    private var isFetchingPage: Boolean = false
    private var hasFetchedAll: Boolean = false
    private var pageNumber: Int = 0
    private val disposables = CompositeDisposable()

    val selectedServicesLiveData: MutableLiveData<ArraySet<Service>> = serviceAdapter.selectedServices

    private companion object {
        const val PAGE_SIZE = 20
    }

    /**
     * The injection must come before getNextPage, which reads getHelpAPI. The fields above are
     * already set here because they are declared before this block.
     */
    init {
        GetHelpApp.getComponent().inject(this)
        getNextPage()
    }

    /**
     * Returns true when it starts a request and false when it skips one.
     */
    fun getNextPage(): Boolean {
        if (isFetchingPage || hasFetchedAll) {
            return false
        }
        isFetchingPage = true
        disposables.add(getHelpAPI.getServices(pageNumber, PAGE_SIZE, "name")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<PageResult<Service>> {
                    isFetchingPage = false
                    hasFetchedAll = it.last
                    serviceAdapter.showProgress = !hasFetchedAll
                    pageNumber++
                    serviceAdapter.add(it.content)
                }, Consumer<Throwable> {
                    // Cleared so that a later call can ask for the page again.
                    Timber.e(it, "Error getting services")
                    isFetchingPage = false
                }))
        return true
    }

    override fun onCleared() {
        disposables.clear()
    }
}
