/*
 * Collects an email address for a password reset and passes it to ResetPasswordViewModel. The
 * submit button is enabled only while the text matches the platform email pattern, which is
 * rechecked after every edit and focus change, and the keyboard action key clicks the button when
 * it is enabled. The activity observes three LiveData values from the view model: error messages
 * become snackbars, the progress flag shows or hides the spinner, and a true reset flag opens
 * ResetPasswordSuccessActivity and closes this screen.
 */
package help.get.gethelp.app.auth.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import help.get.gethelp.R
import help.get.gethelp.utils.ViewUtils
import java.util.regex.Pattern

class ResetPasswordActivity : AppCompatActivity() {

    companion object {
        fun getActivityIntent(context: Context) = Intent(context, ResetPasswordActivity::class.java)
    }

    /**
     * The AndroidViewModelFactory is needed because ResetPasswordViewModel takes an Application
     * constructor argument, and by viewModels keeps the same instance across configuration
     * changes.
     */
    private val resetPasswordViewModel: ResetPasswordViewModel by viewModels { ViewModelProvider.AndroidViewModelFactory(application) }
    private val emailPattern: Pattern = Patterns.EMAIL_ADDRESS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        setupListeners()
        setupViewModel()
    }

    private fun setupListeners() {
        findViewById<TextInputEditText>(R.id.email_edit_text).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Returning performClick's result marks the action as handled, while false lets the editor
        // run its default action.
        findViewById<TextInputEditText>(R.id.email_edit_text).setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if (findViewById<Button>(R.id.submit_button).isEnabled) {
                findViewById<Button>(R.id.submit_button).performClick()
            } else {
                false
            }
        }
        findViewById<TextInputEditText>(R.id.email_edit_text).setOnFocusChangeListener { v, hasFocus ->
            updateSubmitState()
        }
        // The text is read at click time, so it is the value that last enabled the button. The
        // view model ignores the call while a request is already running.
        findViewById<Button>(R.id.submit_button).setOnClickListener {
            ViewUtils.hideKeyboard(findViewById<Button>(R.id.submit_button))
            resetPasswordViewModel.resetPassword(findViewById<TextInputEditText>(R.id.email_edit_text).text.toString())
        }
    }

    private fun setupViewModel() {
        resetPasswordViewModel.errorSnackBarLiveData.observe(this) {
            it?.getUnhandledContent()?.let { content ->
                Snackbar.make(findViewById<Button>(R.id.submit_button), content, Snackbar.LENGTH_SHORT).show()
            }
        }

        resetPasswordViewModel.progressLiveData.observe(this) { isLoading ->
            findViewById<ProgressBar>(R.id.progress).visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }

        // Null or false values are ignored. Calling finish after startActivity takes this form off
        // the back stack.
        resetPasswordViewModel.isResetLiveData.observe(this) { isReset ->
            if (isReset != true) return@observe
            startActivity(ResetPasswordSuccessActivity.getActivityIntent(this))
            finish()
        }
    }

    private fun updateSubmitState() {
        findViewById<Button>(R.id.submit_button).isEnabled =
            emailPattern.matcher(findViewById<TextInputEditText>(R.id.email_edit_text).text).matches()
    }
}
