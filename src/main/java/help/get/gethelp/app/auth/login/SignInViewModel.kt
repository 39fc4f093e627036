/*
 * Signs a user in with email and password, then loads and stores the account data that follows
 * from it. On the IO dispatcher it requests a token, saves it, fetches the current user and an
 * institution, and stores each result before identifying the user to Mixpanel. The token is saved
 * before the user request is made. Progress, an error message and the signed-in flag go out
 * through LiveData. Any failure clears all three stores, so no half-finished sign-in is left
 * behind.
 */
package help.get.gethelp.app.auth.login

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import help.get.gethelp.R
import help.get.gethelp.api.GetHelpAPI
import help.get.gethelp.api.GetHelpAuthAPI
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

class SignInViewModel(private val app: Application) : AndroidViewModel(app) {

    @Inject
    protected lateinit var authorizationBuilder: AuthorizationBuilder

    @Inject
    protected lateinit var getHelpAPI: GetHelpAPI

    @Inject
    protected lateinit var getHelpAuthAPI: GetHelpAuthAPI

    @Inject
    protected lateinit var tokenStorage: TokenStorage

    @Inject
    protected lateinit var userStorage: UserStorage

    @Inject
    protected lateinit var institutionConfigStorage: InstitutionConfigStorage

    val progressLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val errorSnackBarLiveData: MutableLiveData<SingleEvent<String>> = MutableLiveData()
    val isSignedInLiveData: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Fills the lateinit fields above, so they are set before any signIn call can use them.
        GetHelpApp.getComponent().inject(this)
    }

    fun signIn(email: String, password: String) {
        // Ignores a second call while one is still running, so a repeated tap doesn't send another
        // request.
        if (progressLiveData.value == true) return
        viewModelScope.launch {

            progressLiveData.value = true

            try {

                withContext(Dispatchers.IO) {

                    val params = HashMap<String, String>()
                    params.put("username", email)
                    params.put("password", password)
                    // OAuth password-grant form fields, sent with the Basic authorization header
                    // built below.
                    params.put("grant_type", "password")

                    val basicAuth = authorizationBuilder.getBasicAuthorization()
                    // The suspend overload, chosen by its type: a plain call can't tell it from the
                    // Single one.
                    val signIn: suspend (Map<String, String>, String) -> AuthResponse = getHelpAuthAPI::signIn
                    val authResponse = signIn(params, basicAuth)
                    tokenStorage.saveAuthResponse(authResponse)

                    val userResponse = getHelpAPI.getCurrentUser()
                    // The password is stored along with the user response.
                    userStorage.saveUser(password, userResponse)

                    GetHelpApp.getMixpanel().identifyUser(userStorage.getUserId().toString())
                    GetHelpApp.getMixpanel().setUser(userStorage.getUserName(), userStorage.getEmail())

                    // Only the first institution id is used: for ids [7, 3], institution 7 is
                    // fetched; a null or empty list falls back to the default institution.
                    val institutionIds = userResponse.institutionIds
                    val institutionResponse =
                        if (!institutionIds.isNullOrEmpty()) {
                            getHelpAPI.getInstitution(institutionIds.first())
                        } else {
                            // If there is no institution for this user yet, get the default institution
                            getHelpAPI.getDefaultInstitution()
                        }
                    institutionConfigStorage.saveDefault(institutionResponse)

                }

                // Set after withContext returns, back on viewModelScope's main dispatcher, so the
                // LiveData is written from the main thread.
                isSignedInLiveData.value = true

            } catch (e: Exception) {
                Timber.e(e, "Error signing in")
                // Clears anything saved before the failure, such as a token stored before the user
                // request failed.
                tokenStorage.clear()
                userStorage.clearUser()
                institutionConfigStorage.clear()

                val errorMessage =
                        if (e is HttpException) {
                            // A 400 shows the auth error text; any other code, such as 500, shows
                            // the exception message or the unknown-error text.
                            if (e.code() == 400) app.getString(R.string.auth_error)
                            else e.message ?: app.getString(R.string.unknown_error)
                        } else if (e is UnknownHostException) {
                            app.getString(R.string.connection_error)
                        } else {
                            e.message ?: app.getString(R.string.unknown_error)
                        }

                errorSnackBarLiveData.value = SingleEvent(errorMessage)
            }

            // Reached after both success and a caught failure, which lets signIn run again.
            progressLiveData.value = false
        }
    }

}
