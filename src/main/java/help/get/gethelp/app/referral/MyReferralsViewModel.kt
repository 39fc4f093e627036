/*
 * Loads referrals from the API a page at a time into the adapter, and asks for the next page when
 * a bound row comes near the end of the list. Loading, empty and clicked-referral states reach the
 * view through LiveData. Paging state is shared by getNextPage and refresh: refresh cancels the
 * running job, resets the page counter and clears the adapter before forcing a new load.
 */
package help.get.gethelp.app.referral

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import help.get.gethelp.api.GetHelpAPI
import help.get.gethelp.api.response.Referral
import help.get.gethelp.app.GetHelpApp
import help.get.gethelp.utils.livedata.SingleEvent
import help.get.gethelp.utils.recyclerview.BindListener
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class MyReferralsViewModel : ViewModel() {

    private companion object {

        const val PAGE_SIZE = 20
        const val FETCH_MORE_THRESHOLD = 10
    }

    @Inject protected lateinit var getHelpAPI: GetHelpAPI

    private var hasFetchedAll = false
    private var pageNumber = 0
    private var pageJob: Job? = null

    val progressLiveData = MutableLiveData<Boolean>()
    val emptyLiveData = MutableLiveData<Boolean>()
    val openReferralLiveData = MutableLiveData<SingleEvent<Referral>>()

    private val bindListener = object : BindListener {
        override fun onBind(position: Int) {
            // With 20 items, binding position 10 or later asks for more; getNextPage turns away
            // repeated calls while a page is loading.
            if (position >= adapter.itemCount - FETCH_MORE_THRESHOLD) {
                getNextPage()
            }
        }
    }

    private val referralClickListener = object : ReferralViewHolder.ReferralClickListener {
        override fun onReferralClicked(referral: Referral) {
            openReferralLiveData.value = SingleEvent(referral)
        }
    }

    val adapter: ReferralsAdapter = ReferralsAdapter(bindListener, referralClickListener)

    init {
        // Must run before the first load, which reads getHelpAPI.
        GetHelpApp.getComponent().inject(this)

        getNextPage()
    }

    /**
     * Gets the next page of referrals
     * @return true if a page load was started, false if one is already running or all pages were fetched
     */
    fun getNextPage(forceLoad: Boolean = false): Boolean {

        // The progress flag doubles as an in-flight lock; refresh passes forceLoad because a
        // cancelled job never clears it.
        if (!forceLoad && (progressLiveData.value == true || hasFetchedAll)) {
            return false
        }

        progressLiveData.value = true

        pageJob = viewModelScope.launch {

            try {

                getHelpAPI.getReferrals(pageNumber, PAGE_SIZE).also {
                    hasFetchedAll = it.last
                    // Only advanced on success, so a failed page is requested again on the next
                    // trigger.
                    pageNumber++
                    adapter.addReferrals(it.content)
                    emptyLiveData.value = adapter.itemCount == 0
                }

            } catch (e: Exception) {
                // A load cancelled by refresh ends here, leaving the progress flag to the new one.
                if (e is CancellationException) throw e
                Timber.e(e, "Error getting referrals")
            }

            // Reached after success or a logged failure, so later binds can load again.
            progressLiveData.value = false
        }

        return true
    }

    fun refresh() {
        // A page still loading belongs to the old list.
        pageJob?.cancel()
        pageNumber = 0
        hasFetchedAll = false

        // Cleared so the empty state does not show while the first page reloads.
        emptyLiveData.value = false
        adapter.clear()
        getNextPage(true)
    }
}
