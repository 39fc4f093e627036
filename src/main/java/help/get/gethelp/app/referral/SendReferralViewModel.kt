/*
 * Creates a referral through the injected API on the view model's coroutine scope and reports the
 * result through three LiveData streams: a busy flag, the created referral, or a wrapped error
 * message. A call made while the busy flag is true is dropped. The flag is cleared after either
 * outcome.
 */
package help.get.gethelp.app.referral

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import help.get.gethelp.R
import help.get.gethelp.api.GetHelpAPI
import help.get.gethelp.api.request.CreateReferralRequest
import help.get.gethelp.api.response.Referral
import help.get.gethelp.app.GetHelpApp
import help.get.gethelp.utils.livedata.SingleEvent
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class SendReferralViewModel(private val app: Application) : AndroidViewModel(app) {

    @Inject
    protected lateinit var getHelpApi: GetHelpAPI

    val progressLiveData = MutableLiveData<Boolean>()
    val snackBarLiveData = MutableLiveData<SingleEvent<String>>()
    val referralLiveData = MutableLiveData<Referral>()

    init {
        // Injection runs here so getHelpApi is set before any sendReferral call, since reading the
        // lateinit field earlier throws.
        GetHelpApp.getComponent().inject(this)
    }

    fun sendReferral(createReferralRequest: CreateReferralRequest) {
        // Ignores repeated calls while a request is running.
        if (progressLiveData.value == true) return
        viewModelScope.launch {
            progressLiveData.value = true

            try {
                referralLiveData.value = getHelpApi.createReferral(createReferralRequest)

            } catch (e: Exception) {
                Timber.e(e, "Error creating referral")

                // HttpException and other errors use the exception's own message, falling back to
                // unknown_error when it is null; UnknownHostException maps to connection_error.
                val errorMessage = when (e) {
                    is HttpException -> e.message ?: app.getString(R.string.unknown_error)
                    is UnknownHostException -> app.getString(R.string.connection_error)
                    else -> e.message ?: app.getString(R.string.unknown_error)
                }

                snackBarLiveData.value = SingleEvent(errorMessage)
            }

            // Runs after both success and a caught failure, so the progress state always ends
            // false.
            progressLiveData.value = false
        }
    }

}
