/*
 * Backs a facility detail screen. On creation it loads one facility by the id in the saved state
 * and exposes three LiveData values: the facility, a loading flag and one-shot toast messages.
 * Toggling the favorite updates the shown facility at once, then calls the API in viewModelScope.
 * A shared busy flag ignores further taps while a request is running. A failed request puts the
 * previous favorite value back and posts a toast.
 */
package help.get.gethelp.mvp.facility

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import help.get.gethelp.api.GetHelpAPI
import help.get.gethelp.api.request.AddFavoriteRequest
import help.get.gethelp.api.response.Facility
import help.get.gethelp.app.GetHelpApp
import help.get.gethelp.utils.MixMap
import help.get.gethelp.utils.UserStorage
import help.get.gethelp.utils.livedata.SingleEvent

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class FacilityViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(app) {

    companion object {
        private const val ORIGIN_DETAIL = "Detail"
    }

    /**
     * Both injected fields are filled by the inject call at the start of init, so nothing may read
     * them before that call runs.
     */
    @Inject
    protected lateinit var getHelpApi: GetHelpAPI

    /**
     * Set from the start of an add or remove until its request finishes; while it is true,
     * favoriteFacility and deleteFavoriteFacility do nothing.
     */
    private var isFavoriteProcess = false

    @Inject
    protected lateinit var userStorage: UserStorage

    @JvmField
    var toastLiveData: MutableLiveData<SingleEvent<String>> = MutableLiveData()
    @JvmField
    var progressLiveData: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    var facilityLiveData: MutableLiveData<Facility> = MutableLiveData()

    init {
        GetHelpApp.getComponent().inject(this)
        // viewModelScope runs on the main dispatcher, so the LiveData values can be set directly;
        // progress is set back to false after the fetch whether it succeeded or failed.
        viewModelScope.launch {
            progressLiveData.value = true
            try {
                // The id must be stored under "facility_id"; if it is missing, the !! throws and
                // the catch below turns that into a toast.
                facilityLiveData.value =
                    getHelpApi.getFacility(savedStateHandle.get<Int>("facility_id")!!)
            } catch (e: Exception) {
                Timber.e(e, "Error getting facility")
                toastLiveData.value =
                    SingleEvent("Facility download error: " + e.message)
            }
            progressLiveData.value = false
        }
    }

    fun onFavoriteClick() {
        // Does nothing until the facility has loaded; its current favorite value decides whether
        // an add or a remove event is sent and carried out.
        facilityLiveData.value?.let {
            if (it.favorite) {
                GetHelpApp.getMixpanel()
                    .sendEvent("Remove Favorite", MixMap("Facility", it.name, "Origin", ORIGIN_DETAIL))
                deleteFavoriteFacility()
            } else {
                GetHelpApp.getMixpanel()
                    .sendEvent("Add Favorite", MixMap("Facility", it.name, "Origin", ORIGIN_DETAIL))
                favoriteFacility()
            }
        }
    }

    fun isFacilityFavorite(): Boolean = facilityLiveData.value?.favorite ?: false

    private fun favoriteFacility() {
        facilityLiveData.value?.let {
            if (!isFavoriteProcess) {
                isFavoriteProcess = true
                // The same Facility object is changed and set back into the LiveData, so observers
                // see the new state before the server answers.
                it.favorite = true
                facilityLiveData.value = it
                viewModelScope.launch {
                    try {
                        getHelpApi.addFavorite_kt(AddFavoriteRequest(it.id))
                    } catch (e: Exception) {
                        Timber.e(e, "Error favoriting facility")
                        // false is the value to restore, because this request was setting it to
                        // true.
                        processingFavoriteError(e, false)
                    }
                    isFavoriteProcess = false
                }
            }
        }
    }

    private fun deleteFavoriteFacility() {
        facilityLiveData.value?.let {
            if (!isFavoriteProcess) {
                isFavoriteProcess = true
                it.favorite = false
                facilityLiveData.value = it
                viewModelScope.launch {
                    try {
                        getHelpApi.removeFavorite_kt(it.id)
                    } catch (e: Exception) {
                        Timber.e(e, "Error deleting favorite facility")
                        // true is restored, because this request was clearing the favorite.
                        processingFavoriteError(e, true)
                    }
                    isFavoriteProcess = false
                }
            }
        }
    }

    /**
     * Clears the busy flag, puts back the favorite value from before the failed request on the
     * current facility, and reports the exception message.
     */
    private fun processingFavoriteError(throwable: Throwable, previousState: Boolean) {
        isFavoriteProcess = false
        facilityLiveData.value?.let {
            it.favorite = previousState
            facilityLiveData.value = it
        }
        toastLiveData.value = SingleEvent("Favorite processing: ${throwable.message}")
    }

    val userId: Long
        get() = userStorage.userId.toLong()

    /**
     * Returns null until the load in init has set a facility, and stays null if that load failed.
     */
    @Deprecated("Use LiveData")
    val facility: Facility?
        get() = facilityLiveData.value
}
