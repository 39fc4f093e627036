/*
 * Sends an old and new password to the auth API and reports the outcome through three LiveData
 * streams: a progress flag, a one-shot snackbar message and a close signal. The API field is
 * injected from the app component in init, so it is set before saveChanges can run. A failed HTTP
 * response is rethrown and handled by the same catch as network errors, which turns every failure
 * into a user-facing string.
 */
package help.get.gethelp.app.profile.password

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import help.get.gethelp.R
import help.get.gethelp.api.GetHelpAuthAPI
import help.get.gethelp.api.request.UpdatePasswordRequest
import help.get.gethelp.app.GetHelpApp
import help.get.gethelp.utils.livedata.SingleEvent

import java.net.UnknownHostException

import javax.inject.Inject

import kotlinx.coroutines.launch

import retrofit2.HttpException

import timber.log.Timber

class ChangePasswordViewModel(private val app: Application) : AndroidViewModel(app) {
    @Inject
    protected lateinit var getHelpAuthAPI: GetHelpAuthAPI

    val progressLiveData = MutableLiveData<Boolean>()
    val snackBarLiveData = MutableLiveData<SingleEvent<String>>()
    val closeLiveData = MutableLiveData<Boolean>()

    init {
        GetHelpApp.getComponent().inject(this)
    }

    fun saveChanges(oldPassword: String, newPassword: String) {
        // A second call while a request is still running is ignored, so only one update goes out
        // at a time.
        if (progressLiveData.value == true) return
        viewModelScope.launch {
            progressLiveData.value = true
            try {
                val updatePasswordRequest = UpdatePasswordRequest(oldPassword, newPassword)
                val response = getHelpAuthAPI.updatePassword(updatePasswordRequest)
                if (response.isSuccessful) {
                    closeLiveData.value = true
                } else {
                    // Throwing here sends a non-successful status through the same error mapping
                    // as thrown exceptions.
                    throw HttpException(response)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error changing password")
                // A 403 is shown as a wrong current password, an unknown host as a connection
                // error, and anything else as the exception message or a generic error.
                snackBarLiveData.value = SingleEvent(when (e) {
                    is HttpException -> if (e.code() == 403) app.getString(R.string.your_password_is_incorrect) else e.message ?: app.getString(R.string.unknown_error)
                    is UnknownHostException -> app.getString(R.string.connection_error)
                    else -> e.message ?: app.getString(R.string.unknown_error)
                })
            }
            // This runs after both success and failure, so saveChanges accepts calls again.
            progressLiveData.value = false
        }
    }
}
