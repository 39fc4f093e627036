/*
 * Backs a paged list of the user's favorites. Construction injects the API and loads the first
 * page, and the adapter's bind callback asks for further pages as rows near the end.
 * progressLiveData also works as the in-flight guard, while pageNumber and hasFetchedAll track
 * paging. Adapter clicks become one-shot events, removal updates the list first and calls the API
 * in the background, and refresh cancels, resets and forces page zero.
 */
package help.get.gethelp.app.home.favorites

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import help.get.gethelp.api.GetHelpAPI
import help.get.gethelp.api.response.Facility
import help.get.gethelp.api.response.Favorite
import help.get.gethelp.app.GetHelpApp
import help.get.gethelp.utils.MixMap
import help.get.gethelp.utils.livedata.SingleEvent

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

class FavoriteViewModel(private val app: Application) : AndroidViewModel(app) {

    @Inject protected lateinit var getHelpAPI: GetHelpAPI

    // region: properties

    val progressLiveData = MutableLiveData<Boolean>()
    val emptyLiveData = MutableLiveData<Boolean>()

    // endregion

    // region: events

    val openFacilityLiveData = MutableLiveData<SingleEvent<Facility>>()
    val openMapLiveData = MutableLiveData<SingleEvent<String>>()

    // endregion

    // region: favorites

    private val onFavoriteListener = object : FavoriteAdapter.OnFavoriteClickListener {
        override fun onFacilityClick(facility: Facility) {
            openFacilityLiveData.value = SingleEvent(facility)
        }

        override fun onFavoriteClick(favorite: Favorite, position: Int) {
            // The row is removed before the API call; a failed call is only logged, so the row
            // stays gone.
            favoriteAdapter.removeAtPosition(position)
            viewModelScope.launch {
                try {
                    getHelpAPI.removeUserFavorite(favorite.facility.id)
                } catch (e: Exception) {
                    Timber.e("Error removing favorite")
                }
            }
            // This runs without waiting for the launched call and reflects the adapter after
            // removal.
            emptyLiveData.value = favoriteAdapter.itemCount == 0
        }

        override fun onMapClick(facility: Facility) {
            GetHelpApp.getMixpanel().sendEvent("Map Facility", MixMap("Facility", facility.name, "Origin", "Favorite"))
            // The map event carries a "latitude,longitude" string.
            openMapLiveData.value = SingleEvent("${facility.latitude},${facility.longitude}")
        }
    }

    // endregion

    // region: favorites list

    private companion object {
        const val PAGE_SIZE = 20
    }

    private val bindListener = object : FavoriteAdapter.BindListener {
        override fun onBind(position: Int) {
            // With 20 rows loaded, binding position 10 or later requests the next page; repeated
            // binds are absorbed by the progress guard in getNextPage.
            if (position >= favoriteAdapter.itemCount - 10) getNextPage()
        }
    }

    val favoriteAdapter: FavoriteAdapter = FavoriteAdapter(onFavoriteListener, bindListener)
    private var pageNumber = 0
    private var hasFetchedAll = false // Has fetched all pages ?
    private var pageJob: Job? = null

    init {
        // Injection must come before getNextPage, which reads the lateinit getHelpAPI.
        GetHelpApp.getComponent().inject(this)
        getNextPage()
    }

    fun getNextPage(forceLoad: Boolean = false): Boolean {
        // Returns false when a load is already running or every page has arrived, unless forced.
        if(!forceLoad && (progressLiveData.value == true || hasFetchedAll)) return false

        progressLiveData.value = true

        pageJob = viewModelScope.launch {
            try {
                val page = getHelpAPI.getFavorites(pageNumber, PAGE_SIZE, null)
                hasFetchedAll = page.last
                // pageNumber advances only on success, so a failed page is requested again with
                // the same number.
                pageNumber++
                favoriteAdapter.addFavorites(page.content)
                emptyLiveData.value = favoriteAdapter.itemCount == 0
            } catch (e: Exception) {
                // A load cancelled by refresh ends here, leaving the progress flag to the new one.
                if (e is CancellationException) throw e
                Timber.e(e, "Error getting favorites")
            }
            // Skipped on cancellation because the exception is rethrown above.
            progressLiveData.value = false
        }
        return true
    }

    fun refresh() {
        // A page still loading belongs to the old list.
        pageJob?.cancel()
        pageNumber = 0
        hasFetchedAll = false
        // Hides the empty state while the first page reloads.
        emptyLiveData.value = false
        favoriteAdapter.clear()
        // Forcing bypasses the guard, since the progress flag can still be true from the cancelled
        // load.
        getNextPage(true)
    }

    // endregion
}
