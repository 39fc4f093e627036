/*
 * Launch screen that hides the system bars, waits for the view model to signal readiness, then
 * after a short pause forwards to MainActivity and closes itself. A launch intent with a "title"
 * extra goes to MainActivity's feedback entry point. Otherwise the intent's data path is checked
 * for a referral deep link, which stacks a referral screen on top of MainActivity.
 */
package help.get.gethelp.app.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import help.get.gethelp.R
import help.get.gethelp.app.home.MainActivity
import help.get.gethelp.app.referral.view.ViewReferralActivity
import help.get.gethelp.databinding.ActivitySplashBinding
import help.get.gethelp.mvp.splash.SplashViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding

    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flags are toggled with xor, not set, so if a bar was already hidden this call shows
        // it again.
        hideStatusBar(window, true)

        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Comparing to true ignores both false and null emissions.
        viewModel.goToMainActivityLiveData.observe(this, {
            if (it == true) {
                openMainActivity()
            }
        })
    }

    /**
     * Runs in lifecycleScope, so if the activity is destroyed during the 1500 ms delay, the
     * coroutine is cancelled and no navigation or finish happens.
     */
    private fun openMainActivity() = lifecycleScope.launch {
        delay(1500)

        intent.takeIf { it.hasExtra("title") }?.let {
            startActivity(MainActivity.getActivityIntentForFeedback(this@SplashActivity, it))
        } ?:
        run {
            val intentArray = mutableListOf<Intent>()
            val mainActivityIntent = MainActivity.getActivityIntent(this@SplashActivity)
            intentArray.add(mainActivityIntent)

            // handle deeplink request
            intent.data?.pathSegments?.let {
                // For a path like /a/ref/b/42 the segments are a, ref, b, 42. Index 1 must be ref,
                // and index 3, if it parses as an Int, becomes the referral id 42.
                if (it.getOrNull(1) == "ref") {
                    mainActivityIntent.putExtra("go_to", R.id.referrals)
                    // open referral flow
                    it.getOrNull(3)?.toIntOrNull()?.let {
                        intentArray.add(ViewReferralActivity.getActivityIntent(this@SplashActivity, it, null))
                    }
                }
            }

            // Started as one stack, so the last intent is on top and Back from it returns to
            // MainActivity.
            startActivities(intentArray.toTypedArray())
        }

        // Reached after either branch, so the splash does not stay in the back stack.
        finish()
    }

    companion object {
        fun hideStatusBar(window: Window, shouldHideNavigationBar: Boolean) {
            var uiOptions = window.decorView.systemUiVisibility
            if (shouldHideNavigationBar) {
                uiOptions = uiOptions xor View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // toggle navigation bar
            }
            uiOptions = uiOptions xor View.SYSTEM_UI_FLAG_FULLSCREEN // toggle status bar
            window.decorView.systemUiVisibility = uiOptions
        }

        fun getActivityIntent(context: Context) = Intent(context, SplashActivity::class.java)
    }
}
