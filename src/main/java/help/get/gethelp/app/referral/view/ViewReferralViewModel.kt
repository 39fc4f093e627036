/*
 * Holds the state for one referral screen. It loads the referral whose id is in saved state, then
 * fetches the matching facility whenever the referral points at a different facility id. Loading
 * and status updates share the progress flag. Failures show a snackbar event while a referral is
 * on screen; if the first load fails, they show a toast and close the screen. Injection in init
 * must run before any request.
 */
package help.get.gethelp.app.referral.view

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import help.get.gethelp.R
import help.get.gethelp.api.GetHelpAPI
import help.get.gethelp.api.request.UpdateReferralRequest
import help.get.gethelp.api.response.Facility
import help.get.gethelp.api.response.Referral
import help.get.gethelp.app.GetHelpApp
import help.get.gethelp.utils.ReferralStorage
import help.get.gethelp.utils.UserStorage
import help.get.gethelp.utils.livedata.SingleEvent
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class ViewReferralViewModel(
    private val app: Application,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(app) {

    @Inject
   protected lateinit var getHelpAPI: GetHelpAPI

    @Inject
    lateinit var userStorage: UserStorage

    @Inject
    lateinit var referralStorage: ReferralStorage

    /**
     * Throws if the saved state has no "referral_id", so the screen must always be opened with
     * one.
     */
    private val referralId: Int = savedStateHandle["referral_id"]!!

    /**
     * Backed by saved state, so a restored referral is shown before the network reload finishes.
     */
    val referral: MutableLiveData<Referral> = savedStateHandle.getLiveData("referral")

    val facility = MutableLiveData<Facility>()

    val progress = MutableLiveData<Boolean>()

    val close = MutableLiveData<Boolean>()

    val snackbarString = MutableLiveData<SingleEvent<String>>()

    // Load the facility whenever the referral points to one that isn't loaded yet
    private val referralObserver = Observer<Referral?> { referral ->
        referral ?: return@Observer
        // For example, if facility 3 is loaded and the referral now names facility 5, facility 5
        // is fetched; if the id is still 3, nothing is fetched.
        if (facility.value.let { facility -> facility == null || facility.id != referral.facilityId }) {
            getFacility(referral.facilityId)
        }
    }

    init {
        // Must precede getReferral, which reads the lateinit getHelpAPI.
        GetHelpApp.getComponent().inject(this)
        getReferral(referralId)
        // A ViewModel has no lifecycle owner, so it observes forever and removes the observer in
        // onCleared.
        referral.observeForever(referralObserver)
    }

    override fun onCleared() {
        referral.removeObserver(referralObserver)
    }

    private fun getReferral(referralId: Int) {
        viewModelScope.launch {
            progress.value = true
            try {
                referral.value = getHelpAPI.getReferral(referralId)
            } catch (e: Exception) {
                Timber.e(e, "Error getting referral")
                val errorMessage = e.message ?: app.getString(R.string.unknown_error)
                // With a referral already present, the screen stays open; with none, there is
                // nothing to show, so it closes.
                if(referral.value != null) {
                    snackbarString.value = SingleEvent(errorMessage)
                }else{
                    Toast.makeText(app, errorMessage, Toast.LENGTH_SHORT).show()
                    close.value = true
                }
            }
            progress.value = false
        }
    }

    private fun getFacility(facilityId: Int) {
        viewModelScope.launch {
            try {
                facility.value = getHelpAPI.getFacility(facilityId)
            } catch (e: Exception) {
                // Only logged: the facility keeps its previous value, and a later referral with a
                // different facility id retries.
                Timber.e(e, "Error getting facility")
            }
        }
    }

    fun updateStatus(status: Referral.Status) {
        val referralId = referral.value?.id ?: return
        // Drops the call while any load or update is still running.
        if (progress.value == true) {
            return
        }
        // Set before launching, so a second tap in the same frame is rejected.
        progress.value = true
        viewModelScope.launch {
            try {
                // The server's copy replaces the current referral, which re-runs the observer's
                // facility check.
                referral.value = getHelpAPI.updateReferral(referralId,
                    UpdateReferralRequest(status))
                snackbarString.value = SingleEvent(app.getString(R.string.referral_updated))
            } catch (e: Exception) {
                Timber.e(e, "Error updating referral status")
                // Only an unknown host gets the connection message; every other failure shows its
                // own message or the generic error.
                snackbarString.value = when (e) {
                    is HttpException -> SingleEvent(e.message ?: app.getString(R.string.unknown_error))
                    is UnknownHostException -> SingleEvent(app.getString(R.string.connection_error))
                    else -> SingleEvent(e.message ?: app.getString(R.string.unknown_error))
                }
            }
            progress.value = false
        }
    }
}
