/*
 * When the view model is created, it injects its dependencies and then loads startup data in a
 * coroutine. With a stored token, it fetches and saves the current user and then the config of
 * that user's first institution. Without a token, it saves the default institution's config. In
 * every case it then posts true so the screen can move on.
 */
package help.get.gethelp.mvp.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import help.get.gethelp.api.GetHelpAPI
import help.get.gethelp.app.GetHelpApp
import help.get.gethelp.utils.InstitutionConfigStorage
import help.get.gethelp.utils.TokenStorage
import help.get.gethelp.utils.UserStorage
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class SplashViewModel : ViewModel() {

    @Inject
    protected lateinit var getHelpApi: GetHelpAPI
    @Inject
    protected lateinit var tokenStorage: TokenStorage
    @Inject
    protected lateinit var userStorage: UserStorage
    @Inject
    protected lateinit var institutionConfigStorage: InstitutionConfigStorage

    val goToMainActivityLiveData = MutableLiveData<Boolean>()

    init {
        // Injection has to run before loadData, because the coroutine reads the lateinit fields.
        GetHelpApp.getComponent().inject(this)
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            try {
                if (tokenStorage.isTokenExist()) {
                    val currentUser = getHelpApi.getCurrentUser()
                    userStorage.saveUser(currentUser)
                    val institutionIds = userStorage.getInstitutionIds()
                    // A null or empty id list falls back to the default institution, and when
                    // there are several ids only the first is used.
                    if (!institutionIds.isNullOrEmpty()) {
                        val institution = getHelpApi.getInstitution(institutionIds.first())
                        institutionConfigStorage.saveDefault(institution)
                    } else {
                        val defaultInstitution = getHelpApi.getDefaultInstitution()
                        institutionConfigStorage.saveDefault(defaultInstitution)
                    }
                } else {
                    val defaultInstitution = getHelpApi.getDefaultInstitution()
                    institutionConfigStorage.saveDefault(defaultInstitution)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error loading user info")
            }
            // This line sits outside the try, so navigation still happens after a logged failure;
            // true is the only value ever posted.
            goToMainActivityLiveData.value = true

        }
    }

}
