/*
 * Shows the screen that follows registration. The toolbar's navigation icon and the search button
 * both go through onBackPressed, which clears this task's stack and opens MainActivity, so back
 * never returns into the registration flow.
 */
package help.get.gethelp.app.auth.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import help.get.gethelp.R
import help.get.gethelp.app.home.MainActivity

class NewRegistrationActivity : AppCompatActivity() {

    companion object {
        fun getActivityIntent(context: Context) = Intent(context, NewRegistrationActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_registration)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.go_to_search_button).setOnClickListener { onBackPressed() }
    }

    /**
     * finishAffinity closes this activity and those below it with the same affinity, and
     * MainActivity is started afterwards so it becomes the new root.
     */
    override fun onBackPressed() {
        finish()
        finishAffinity()
        startActivity(MainActivity.getActivityIntent(this))
    }
}
