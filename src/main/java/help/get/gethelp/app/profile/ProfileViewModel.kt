/*
 * Handles signing out from the profile screen. The app component fills the injected SDK and
 * storage fields when the object is built, and the user LiveData is passed straight through from
 * UserStorage. logout runs the remote sign-out off the main thread, then clears every local store.
 * It reports its state through two LiveData: progressLiveData shows that work is running, and
 * goToSplashScreenLiveData tells the screen to navigate away.
 */
package help.get.gethelp.app.profile

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import help.get.gethelp.app.GetHelpApp
import help.get.gethelp.aws.AmazonSDK
import help.get.gethelp.utils.InstitutionConfigStorage
import help.get.gethelp.utils.ReferralStorage
import help.get.gethelp.utils.TermsStorage
import help.get.gethelp.utils.TokenStorage
import help.get.gethelp.utils.UserStorage

import javax.inject.Inject

import com.google.firebase.iid.FirebaseInstanceId

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class ProfileViewModel(private val app: Application) : AndroidViewModel(app) {

    /**
     * Must stay above userLiveData: Kotlin runs init blocks and property initializers in
     * declaration order, so injection has to set userStorage before userLiveData reads it, or the
     * lateinit access throws.
     */
    init {
        GetHelpApp.getComponent().inject(this)
    }

    val progressLiveData = MutableLiveData<Boolean>()
    val userLiveData: LiveData<UserStorage.User> = userStorage.userLiveData
    val goToSplashScreenLiveData = MutableLiveData<Boolean>()

    fun logout() {
        // Ignores repeated taps while a logout is running; the value starts as null, so the first
        // call goes ahead.
        if (progressLiveData.value == true) return

        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            progressLiveData.value = true

            // Local state is cleared even if the remote sign-out fails
            try {
                // Both calls block, so they run on IO; if signout throws, deleteInstanceId is
                // skipped.
                withContext(Dispatchers.IO) {
                    amazonSDK.signout()
                    FirebaseInstanceId.getInstance().deleteInstanceId()
                }
            } catch (e: Exception) {
                Timber.e(e, "Error logging out")
            }

            tokenStorage.clear()
            userStorage.clearUser()
            institutionConfigStorage.clear()
            termsStorage.clearSelection()
            referralStorage.clear()

            progressLiveData.value = false
            // Left true afterwards; the fragment's observer acts only on true.
            goToSplashScreenLiveData.value = true
        }
    }

    @Inject
    protected lateinit var amazonSDK: AmazonSDK

    @Inject
    protected lateinit var tokenStorage: TokenStorage

    @Inject
    protected lateinit var userStorage: UserStorage

    @Inject
    protected lateinit var institutionConfigStorage: InstitutionConfigStorage

    @Inject
    protected lateinit var termsStorage: TermsStorage

    @Inject
    protected lateinit var referralStorage: ReferralStorage
}
