/*
 * Creates an account from a sign-up form and reports the outcome to the UI through LiveData
 * fields: progress, a one-shot error message, or a success flag. signUp runs one chain of network
 * calls off the main thread. It registers the user, then signs in with the same email and password
 * to get tokens, and saves them. Next it fetches and stores the current user, identifies that user
 * for analytics, and loads and stores an institution config. Any failure along the chain clears
 * all three storages and maps the error to a message.
 */
package help.get.gethelp.app.auth.login

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import help.get.gethelp.R
import help.get.gethelp.api.GetHelpAPI
import help.get.gethelp.api.GetHelpAuthAPI
import help.get.gethelp.api.request.SignUpRequest
import help.get.gethelp.api.response.AuthResponse
import help.get.gethelp.app.GetHelpApp
import help.get.gethelp.utils.AuthorizationBuilder
import help.get.gethelp.utils.InstitutionConfigStorage
import help.get.gethelp.utils.TokenStorage
import help.get.gethelp.utils.UserStorage
import help.get.gethelp.utils.livedata.SingleEvent

import java.net.UnknownHostException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import timber.log.Timber

class SignUpViewModel(
    private val app: Application
) : AndroidViewModel(app) {

    @Inject
    protected lateinit var authorizationBuilder: AuthorizationBuilder

    @Inject
    protected lateinit var getHelpAPI: GetHelpAPI

    @Inject
    protected lateinit var getHelpAuthAPI: GetHelpAuthAPI

    @Inject
    protected lateinit var institutionConfigStorage: InstitutionConfigStorage

    @Inject
    protected lateinit var tokenStorage: TokenStorage

    @Inject
    protected lateinit var userStorage: UserStorage

    val progressLiveData = MutableLiveData<Boolean>()
    val errorSnackBarLiveData = MutableLiveData<SingleEvent<String>>()
    val isSignedUpLiveData = MutableLiveData<Boolean>()

    init {
        GetHelpApp.getComponent().inject(this)
    }

    fun signUp(signUpRequest: SignUpRequest) {
        // Drops a call made while an earlier sign-up is still running, because progressLiveData
        // stays true until that coroutine finishes.
        if (progressLiveData.value == true) {
            return
        }

        viewModelScope.launch {
            progressLiveData.value = true

            try {
                withContext(Dispatchers.IO) {
                    val basicAuthorization = authorizationBuilder.getBasicAuthorization()

                    val signUpResponse =
                        getHelpAuthAPI.signUp(signUpRequest, basicAuthorization)

                    // Retrofit's Response does not throw on a non-2xx status, so it is wrapped in
                    // HttpException to let the catch block map the status code.
                    if (!signUpResponse.isSuccessful) {
                        throw HttpException(signUpResponse)
                    }

                    // Sign in with the new credentials to obtain tokens
                    val body = HashMap<String, String>()
                    body["username"] = signUpRequest.email
                    body["password"] = signUpRequest.password
                    body["grant_type"] = "password"

                    // The suspend overload, chosen by its type: a plain call can't tell it from the
                    // Single one.
                    val signIn: suspend (Map<String, String>, String) -> AuthResponse = getHelpAuthAPI::signIn
                    val authResponse =
                        signIn(body, authorizationBuilder.getBasicAuthorization())

                    // Tokens are stored before getCurrentUser is called, and the user is stored
                    // before the userStorage getters below read from it.
                    tokenStorage.saveAuthResponse(authResponse)

                    val getUserResponse = getHelpAPI.getCurrentUser()
                    userStorage.saveUser(signUpRequest.password, getUserResponse)

                    GetHelpApp.getMixpanel().identifyUser(userStorage.getUserId().toString())
                    GetHelpApp.getMixpanel().setUser(userStorage.getUserName(), userStorage.getEmail())

                    val institutionIds = getUserResponse.institutionIds
                    // A null or empty id list falls back to the default institution; otherwise
                    // only the first id is used, so ids [7, 3] load institution 7.
                    val getInstitutionResponse = if (institutionIds.isNullOrEmpty()) {
                        getHelpAPI.getDefaultInstitution()
                    } else {
                        getHelpAPI.getInstitution(institutionIds.first())
                    }

                    institutionConfigStorage.saveDefault(getInstitutionResponse)
                }

                // Set after withContext returns, back on the main dispatcher of viewModelScope,
                // where LiveData.value may be assigned.
                isSignedUpLiveData.value = true
            } catch (e: Exception) {
                Timber.e(e, "Error signing up")

                // Removes whatever earlier steps already saved, for example tokens stored before
                // getCurrentUser failed, so no half-built session is left.
                tokenStorage.clear()
                userStorage.clearUser()
                institutionConfigStorage.clear()

                // A 409 becomes the email-taken text, a 400 becomes the weak-password text, and
                // other HTTP codes show the exception message.
                val errorMessage = when (e) {
                    is HttpException -> {
                        val errorCode = e.code()

                        if (errorCode == 409) {
                            app.getString(R.string.email_taken)
                        } else if (errorCode == 400) {
                            app.getString(R.string.password_not_strong_enough)
                        } else {
                            e.message ?: app.getString(R.string.unknown_error)
                        }
                    }
                    is UnknownHostException -> {
                        app.getString(R.string.connection_error)
                    }
                    else -> {
                        e.message ?: app.getString(R.string.unknown_error)
                    }
                }

                // Wrapped in SingleEvent so the message is shown once rather than again when an
                // observer re-subscribes.
                errorSnackBarLiveData.value = SingleEvent(errorMessage)
            }

            // Reached after both success and a caught failure, which lets the next signUp call
            // past the guard.
            progressLiveData.value = false
        }
    }

}
