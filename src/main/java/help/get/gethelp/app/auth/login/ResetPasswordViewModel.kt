/*
 * Runs the password reset request for ResetPasswordActivity and reports the result through three
 * LiveData fields: a progress flag, one-shot error messages and a success flag. resetPassword
 * makes the network call on the IO dispatcher inside viewModelScope, so the call is cancelled
 * along with the view model. The LiveData values are set only after returning to the main thread.
 */
package help.get.gethelp.app.auth.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import help.get.gethelp.R
import help.get.gethelp.api.GetHelpAuthAPI
import help.get.gethelp.api.request.ResetPasswordRequest
import help.get.gethelp.app.GetHelpApp
import help.get.gethelp.utils.livedata.SingleEvent
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

class ResetPasswordViewModel(private val app: Application): AndroidViewModel(app) {

    @Inject
    protected lateinit var getHelpAuthAPI: GetHelpAuthAPI

    val progressLiveData = MutableLiveData<Boolean>()
    val errorSnackBarLiveData = MutableLiveData<SingleEvent<String>>()
    val isResetLiveData = MutableLiveData<Boolean>()

    /**
     * This fills the lateinit API field; reading the field before injection completes throws.
     */
    init {
        GetHelpApp.getComponent().inject(this)
    }

    fun resetPassword(email: String) {
        // A true progress flag means a request is running, so repeated taps are dropped instead of
        // sending duplicate requests.
        if (progressLiveData.value == true) {
            return
        }

        viewModelScope.launch {
            progressLiveData.value = true
            try {
                withContext(Dispatchers.IO) {
                    val response = getHelpAuthAPI.resetPassword(ResetPasswordRequest(email))
                    // A non-successful HTTP response is thrown as HttpException so that it takes
                    // the same catch path as network failures.
                    if (!response.isSuccessful) {
                        throw HttpException(response)
                    }
                }
                isResetLiveData.value = true
            } catch (exc: Exception) {
                Timber.e(exc, "Error resetting password")
                // An UnknownHostException maps to the connection message. Any other exception
                // shows its own message, or the generic text if it has none.
                val errorText = when (exc) {
                    is HttpException -> exc.message ?: app.getString(R.string.unknown_error)
                    is UnknownHostException -> app.getString(R.string.connection_error)
                    else -> exc.message ?: app.getString(R.string.unknown_error)
                }
                errorSnackBarLiveData.value = SingleEvent(errorText)
            }
            // This runs after both success and handled failure, so the guard at the top allows a
            // new request.
            progressLiveData.value = false
        }
    }
}
