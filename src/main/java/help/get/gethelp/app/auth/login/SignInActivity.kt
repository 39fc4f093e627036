/*
 * Drives an email/password sign-in screen. Text and focus listeners re-run one validation that
 * enables the sign-in button and shows an email error, and the button hands the field contents to
 * SignInViewModel. The activity then only reacts to that view model's LiveData: a one-shot error
 * event becomes a snackbar, a progress flag toggles the spinner and button label, and a signed-in
 * flag opens MainActivity and closes this screen. Layout views are reached through private
 * extension getters, so setContentView must run before any of them is read.
 */
package help.get.gethelp.app.auth.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import help.get.gethelp.BuildConfig
import help.get.gethelp.R
import help.get.gethelp.app.home.MainActivity

// The layout's views, found by id as the synthetic properties did.
private val SignInActivity.email_edit_text: TextInputEditText get() = findViewById(R.id.email_edit_text)
/**
 * Each getter looks its view up again on every access instead of holding a reference, so it
 * depends on the layout set in onCreate.
 */
private val SignInActivity.password_edit_text: TextInputEditText get() = findViewById(R.id.password_edit_text)
private val SignInActivity.email_input: TextInputLayout get() = findViewById(R.id.email_input)
private val SignInActivity.sign_in_button: Button get() = findViewById(R.id.sign_in_button)
private val SignInActivity.create_account_button: Button get() = findViewById(R.id.create_account_button)
private val SignInActivity.forgot_password_button: Button get() = findViewById(R.id.forgot_password_button)
private val SignInActivity.progress: ProgressBar get() = findViewById(R.id.progress)

/**
 * A login screen that offers login via email/password.
 */
class SignInActivity : AppCompatActivity() {

    // The factory builds the view model with the application, and viewModels keeps one instance
    // across configuration changes of this activity.
    private val signInViewModel: SignInViewModel by viewModels { ViewModelProvider.AndroidViewModelFactory(application) }

    private val emailPattern = Patterns.EMAIL_ADDRESS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)

        setupListeners()
        setupViewModel()

        // Prefill happens only on first creation, so text restored after a rotation is not
        // overwritten, and only in dev debug builds.
        if (savedInstanceState == null && BuildConfig.FLAVOR == "dev" && BuildConfig.BUILD_TYPE == "debug") {
            this.email_edit_text.setText("demo@app.example")
            this.password_edit_text.setText("PASSWORD_PLACEHOLDER")
        }
    }

    /** Sets listeners for user actions. */
    private fun setupListeners() {
        email_edit_text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSignInState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        password_edit_text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSignInState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // With the button disabled, && skips performClick and returns false, so the editor action
        // is reported as unhandled and nothing is submitted.
        password_edit_text.setOnEditorActionListener { _, _, _ ->
            this.sign_in_button.isEnabled && this.sign_in_button.performClick()
        }

        // listener to validate email when it loses focus
        email_edit_text.setOnFocusChangeListener { _, _ -> updateSignInState() }

        this.sign_in_button.setOnClickListener {
            hideKeyboard()
            // Both fields are read as plain strings at click time; the button can only be enabled
            // after updateSignInState has accepted them.
            signInViewModel.signIn(email_edit_text.text.toString(), password_edit_text.text.toString())
        }
        this.create_account_button.setOnClickListener {
            startActivity(SignUpActivity.getActivityIntent(this@SignInActivity))
        }
        this.forgot_password_button.setOnClickListener {
            startActivity(ResetPasswordActivity.getActivityIntent(this@SignInActivity))
        }
    }

    /** Sets observers for user requests. */
    private fun setupViewModel() {
        // A snackbar appears only when getUnhandledContent returns non-null content for the event.
        signInViewModel.errorSnackBarLiveData.observe(this, Observer { singleEvent ->
            singleEvent?.getUnhandledContent()?.let {
                Snackbar.make(this.sign_in_button, it, Snackbar.LENGTH_SHORT).show()
            }
        })

        signInViewModel.progressLiveData.observe(this, Observer {
            // A null progress value is treated the same as false.
            this.progress.visibility = if (it == true) View.VISIBLE else View.GONE
            this.sign_in_button.setText(if (it == true) R.string.try_sign_in else R.string.sign_in)
        })

        signInViewModel.isSignedInLiveData.observe(this, Observer {
            if (it == true) {
                // Sign in succeeded
                startActivity(MainActivity.getActivityIntent(this))
                // Finishing after starting MainActivity removes this screen from the back stack,
                // so Back from the main screen does not return here.
                finish()
            }
        })
    }

    /** Updates the state of Sign In button considering the email and password fields and the email field focus */
    private fun updateSignInState() {
        val emailValidation = emailPattern.matcher(email_edit_text.text).matches()
        // A null password text counts as empty and keeps the button disabled.
        sign_in_button.isEnabled = emailValidation && password_edit_text.text?.isNotEmpty() ?: false

        // The error shows only for a non-empty, invalid email in an unfocused field: typing "bob@"
        // shows nothing, leaving the field shows the error, and focusing it again clears it.
        email_input.error = if (!emailValidation && !email_edit_text.text.isNullOrEmpty() &&
            !email_edit_text.isFocused) getString(R.string.no_valid_email) else null
    }

    // The safe cast skips hiding when no InputMethodManager is returned; the button's window token
    // selects the window.
    private fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            sign_in_button.windowToken, 0
        )
    }

    companion object {
        /**
         * Builds a plain intent with no extras for opening this screen from another context.
         */
        fun getActivityIntent(context: Context): Intent {
            return Intent(context, SignInActivity::class.java)
        }
    }
}
