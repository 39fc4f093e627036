/*
 * Backs the referral confirmation screen, keeping the referral in saved state and, on creation,
 * fetching that referral's facility once. Cancel and reopen each send one server call and replace
 * the referral with the referral the server returns, so observers and saved state follow the
 * latest status. Both calls share the progress flag, so only one request runs at a time. On
 * failure they turn the exception into a message and post it on snackbarString, then clear
 * progress.
 */
package help.get.gethelp.app.referral

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import help.get.gethelp.R
import help.get.gethelp.api.GetHelpAPI
import help.get.gethelp.api.request.CreateReferralRequest
import help.get.gethelp.api.response.Facility
import help.get.gethelp.api.response.Gender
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

class ReferralConfirmationViewModel(private val app: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(app) {

    /**
     * The three lateinit fields are filled by the component injection in init; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject protected lateinit var getHelpAPI: GetHelpAPI
    @Inject lateinit var referralStorage: ReferralStorage
    @Inject lateinit var userStorage: UserStorage

    /**
     * Because this LiveData comes from SavedStateHandle, each value set here, including results of
     * cancel and reopen, is written back under "referral" and restored after process death.
     */
    val referral: MutableLiveData<Referral> =
        savedStateHandle.getLiveData("referral")

    /**
     * Stays null until the fetch started in init succeeds, and is not fetched again when the
     * referral is replaced.
     */
    val facility: MutableLiveData<Facility> = MutableLiveData()

    /**
     * True while a cancel or reopen request runs; both methods return early while it is true, so
     * the two requests never overlap.
     */
    val progress: MutableLiveData<Boolean> = MutableLiveData()
    val snackbarString: MutableLiveData<SingleEvent<String>> = MutableLiveData()

    init {
        // Injection must come before the next line, which uses getHelpAPI.
        GetHelpApp.getComponent().inject(this)
        // If no referral was saved, no facility is fetched.
        referral.value?.let { getFacility(it.facilityId) }
    }

    /**
     * Loads the facility of the referral from the server
     */
    private fun getFacility(facilityId: Int) {
        // viewModelScope runs on the main thread, so assigning value directly is allowed, and the
        // request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                facility.value = getHelpAPI.getFacility(facilityId)
            } catch (e: Exception) {
                // Failure is only logged: facility stays null and no snackbar is shown.
                Timber.e(e, "Error getting facility")
            }
        }
    }

    fun cancelReferral() {
        val referralId: Int = referral.value?.id ?: return
        // A double tap sends one request, because the second call sees progress already true and
        // returns.
        if (progress.value == true) return

        // Set before launching so that a call made right after already sees the flag.
        progress.value = true
        viewModelScope.launch {
            try {
                referral.value = getHelpAPI.cancelReferral(referralId)
            } catch (e: Exception) {
                Timber.e(e, "Error cancelling referral")
                // An HttpException from Retrofit carries a message such as "HTTP 404 Not Found";
                // UnknownHostException, raised when the host cannot be resolved, maps to the
                // connection error string; anything else uses its own message or falls back to the
                // unknown error string.
                val message: String = if (e is HttpException) {
                    e.message ?: app.getString(R.string.unknown_error)
                } else if (e is UnknownHostException) {
                    app.getString(R.string.connection_error)
                } else {
                    e.message ?: app.getString(R.string.unknown_error)
                }
                snackbarString.value = SingleEvent(message)
            }
            // Runs after both success and a caught failure, since the catch does not rethrow.
            progress.value = false
        }
    }

    fun reopenReferral() {
        val oldReferral: Referral = referral.value ?: return
        if (progress.value == true) return

        progress.value = true
        viewModelScope.launch {
            try {
                // Reopening creates a new referral from the old one's fields, with null fields
                // sent as empty strings or Gender.UNDEFINED; the result replaces the old referral,
                // so a later cancel targets the new id.
                referral.value = getHelpAPI.createReferral(
                    CreateReferralRequest(
                        oldReferral.facilityId,
                        oldReferral.clientFirstName ?: "",
                        oldReferral.clientLastName ?: "",
                        oldReferral.clientDob ?: "",
                        oldReferral.clientGender ?: Gender.UNDEFINED,
                        oldReferral.requestNotes ?: ""
                    )
                )
            } catch (e: Exception) {
                Timber.e(e, "Error cancelling referral")
                val message: String = if (e is HttpException) {
                    e.message ?: app.getString(R.string.unknown_error)
                } else if (e is UnknownHostException) {
                    app.getString(R.string.connection_error)
                } else {
                    e.message ?: app.getString(R.string.unknown_error)
                }
                snackbarString.value = SingleEvent(message)
            }
            progress.value = false
        }
    }
}
