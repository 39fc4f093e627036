/*
 * Runs a sign-up form. It checks the name, email and password fields after every edit and focus
 * change, and enables the sign-up button only when every rule passes. Per-field errors are shown
 * once the user has left a field. All listeners funnel into updateSignUpState, which recomputes
 * everything from the current field text, so no validation state is stored between calls. onCreate
 * must inflate the binding before listeners and observers are attached, because both read it.
 * SignUpViewModel's LiveData drive a snackbar, a progress indicator and navigation to
 * NewRegistrationActivity once sign-up succeeds.
 */
package help.get.gethelp.app.auth.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import help.get.gethelp.R
import help.get.gethelp.api.request.SignUpRequest
import help.get.gethelp.app.GetHelpApp
import help.get.gethelp.databinding.ActivitySignUpBinding
import help.get.gethelp.utils.livedata.SingleEvent

class SignUpActivity : AppCompatActivity() {
    private val signUpViewModel: SignUpViewModel by viewModels()
    private lateinit var binding: ActivitySignUpBinding

    /**
     * Android's built-in email pattern; updateSignUpState uses matcher().matches(), so the whole
     * text must match, not just a substring.
     */
    private val emailPattern = Patterns.EMAIL_ADDRESS

    companion object {
        /**
         * Only builds the intent; the caller decides whether to start it and whether to finish
         * itself.
         */
        fun getActivityIntent(context: Context) = Intent(context, SignUpActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
        setupViewModel()
        // Passing firstStart sets the button's enabled state at launch but skips the error
        // messages, so empty fields are not flagged before the user has typed anything.
        updateSignUpState(firstStart = true)
    }

    private fun setupListeners() {
        // Text watchers sit on five fields; the phone field has none because the phone value plays
        // no part in the button rule.
        binding.firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, afterCount: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                updateSignUpState()
            }
        })
        binding.lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, afterCount: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                updateSignUpState()
            }
        })
        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, afterCount: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                updateSignUpState()
            }
        })
        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, afterCount: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                updateSignUpState()
            }
        })
        binding.verifyPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, afterCount: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                updateSignUpState()
            }
        })
        // When a field gains focus, the checks run again, so the field just left (no longer
        // focused) can show its error while the newly focused field's error is cleared.
        binding.firstNameEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) updateSignUpState()
        }
        binding.lastNameEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) updateSignUpState()
        }
        binding.phoneEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) updateSignUpState()
        }
        binding.emailEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) updateSignUpState()
        }
        binding.passwordEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) updateSignUpState()
        }
        binding.verifyPasswordEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) updateSignUpState()
        }
        binding.verifyPasswordEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Returns true only when the button is enabled and the click was handled; otherwise it
            // returns false, so the keyboard action falls through to default handling.
            override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean =
                    binding.signUpButton.isEnabled && binding.signUpButton.performClick()
        })
        binding.signUpButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                hideKeyboard()
                // Names, phone and email are trimmed before sending, but the password is sent
                // exactly as typed, so leading or trailing spaces stay part of it.
                signUpViewModel.signUp(SignUpRequest().apply {
                    this.firstName = binding.firstNameEditText.text.toString().trim()
                    this.lastName = binding.lastNameEditText.text.toString().trim()
                    this.phone = binding.phoneEditText.text.toString().trim()
                    this.email = binding.emailEditText.text.toString().trim()
                    this.password = binding.passwordEditText.text.toString()
                })
            }
        })
        binding.logInButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Sends the analytics event before switching screens; finish() removes this screen
                // so back does not return to it.
                GetHelpApp.getMixpanel().sendEvent("View Login")
                startActivity(SignInActivity.getActivityIntent(this@SignUpActivity))
                finish()
            }
        })
    }

    private fun setupViewModel() {
        signUpViewModel.errorSnackBarLiveData.observe(this, object : Observer<SingleEvent<String>?> {
            override fun onChanged(singleEvent: SingleEvent<String>?) {
                // The snackbar appears only when getUnhandledContent yields a non-null value,
                // anchored to the sign-up button.
                singleEvent?.getUnhandledContent()?.let {
                    Snackbar.make(binding.signUpButton, it, Snackbar.LENGTH_SHORT).show()
                }
            }
        })
        signUpViewModel.progressLiveData.observe(this, object : Observer<Boolean?> {
            override fun onChanged(progress: Boolean?) {
                // A null value counts as not in progress, so the indicator is hidden.
                binding.progress.visibility = if (progress == true) View.VISIBLE else View.GONE
            }
        })
        signUpViewModel.isSignedUpLiveData.observe(this, object : Observer<Boolean?> {
            override fun onChanged(isSignedUp: Boolean?) {
                if (isSignedUp == true) {
                    startActivity(NewRegistrationActivity.getActivityIntent(this@SignUpActivity))
                    finish()
                }
            }
        })
    }

    /**
     * Uses the button's window token; the nullable cast means a missing input service simply does
     * nothing.
     */
    private fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(binding.signUpButton.windowToken, 0)
    }

    private fun updateSignUpState(firstStart: Boolean = false) {
        val emailValid = emailPattern.matcher(binding.emailEditText.text).matches()
        val password: String = binding.passwordEditText.text.toString()
        // Needs at least 8 characters, one ASCII letter and one digit: "abcdefg1" passes,
        // "abcdefgh" fails for lacking a digit, and "abc123" fails on length.
        val isPasswordValid = password.count() >= 8 && password.contains("[A-Za-z]".toRegex()) && password.contains("[0-9]".toRegex())
        // An exact string comparison, so a difference in case or spacing makes the confirmation
        // fail.
        val isConfirmPassword = password == binding.verifyPasswordEditText.text.toString()
        // Names must be non-blank here, so a name made only of spaces keeps the button disabled.
        binding.signUpButton.isEnabled = emailValid && !binding.passwordEditText.text.isNullOrEmpty() &&
                !binding.firstNameEditText.text.isNullOrBlank() && !binding.lastNameEditText.text.isNullOrBlank() &&
                isPasswordValid && isConfirmPassword
        if (firstStart) return
        // Both name errors are held back while either name field has focus, so tabbing from first
        // to last name does not flag the still-empty last name.
        val nameFieldFocused = binding.firstNameEditText.isFocused || binding.lastNameEditText.isFocused
        // The error check uses isNullOrEmpty, so only a truly empty name is flagged once focus
        // leaves both name fields.
        binding.firstNameInput.error = if (!nameFieldFocused && binding.firstNameEditText.text.isNullOrEmpty()) {
            getString(R.string.empty_first_name)
        } else {
            null
        }
        binding.lastNameInput.error = if (!nameFieldFocused && binding.lastNameEditText.text.isNullOrEmpty()) {
            getString(R.string.empty_last_name)
        } else {
            null
        }
        // An empty email shows no error but still keeps the button disabled, because emailValid is
        // false.
        binding.emailInput.error = if (!emailValid && !binding.emailEditText.text.isNullOrEmpty() && !binding.emailEditText.isFocused) {
            getString(R.string.no_valid_email)
        } else {
            null
        }
        // Shown only for a non-empty password that fails the length, letter or digit rule, after
        // the field loses focus.
        binding.passwordInput.error = if (!isPasswordValid && !binding.passwordEditText.text.isNullOrEmpty() && !binding.passwordEditText.isFocused) {
            getString(R.string.invalid_password)
        } else {
            null
        }
        // Compares against the current password text, so editing the password can make a matching
        // confirmation invalid; the error appears once confirmation is non-empty and unfocused.
        binding.verifyPasswordInput.error = if (!isConfirmPassword && !binding.verifyPasswordEditText.text.isNullOrEmpty() && !binding.verifyPasswordEditText.isFocused) {
            getString(R.string.incorrect_confirm_password)
        } else {
            null
        }
    }
}
