/*
 * Confirms that a password reset was requested. The toolbar's navigation icon and the system back
 * key both go through onBackPressed.
 */
package help.get.gethelp.app.auth.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import help.get.gethelp.R
import help.get.gethelp.app.home.MainActivity

class ResetPasswordSuccessActivity : AppCompatActivity() {

    companion object {
        fun getActivityIntent(context: Context) = Intent(context, ResetPasswordSuccessActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password_success)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Back does not return to the reset form: the task's stack is cleared and MainActivity is
     * opened instead.
     */
    override fun onBackPressed() {
        finish()
        finishAffinity()
        startActivity(MainActivity.getActivityIntent(this))
    }
}
