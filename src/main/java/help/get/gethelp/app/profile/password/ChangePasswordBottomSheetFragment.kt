/*
 * Shows a bottom sheet where the user enters the current password, a new password and a
 * confirmation, and passes the first two to the view model on save. Each text change, and focus
 * entering the new or confirm field, reruns updateSaveState, which enables the save button and
 * sets field errors. Live data from the view model drive a progress indicator, one-shot snackbar
 * messages and dismissal. onCreateView must set viewBinding before onViewCreated wires listeners
 * and onActivityCreated attaches observers and runs the first validation pass.
 */
package help.get.gethelp.app.profile.password

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar

import help.get.gethelp.R
import help.get.gethelp.databinding.FragmentChangePasswordBinding
import help.get.gethelp.utils.livedata.SingleEvent

class ChangePasswordBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but not the fragment itself.
     */
    private val viewModel: ChangePasswordViewModel by viewModels()

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var viewBinding: FragmentChangePasswordBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opens the sheet fully expanded, and skipCollapsed makes a downward drag dismiss it
        // instead of stopping at the collapsed height.
        dialog?.setOnShowListener { dialog ->
            val sheetDialog = dialog as BottomSheetDialog
            val bottomSheet = sheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = sheetDialog.behavior
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        viewBinding.oldPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSaveState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        viewBinding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSaveState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        viewBinding.verifyPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSaveState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Gaining focus reruns validation so this field's error clears while it is edited, because
        // updateSaveState suppresses errors on the focused field; moving focus into the confirm
        // field then lets the error for the field just left appear.
        viewBinding.passwordEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateSaveState()
            }
        }

        viewBinding.verifyPasswordEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateSaveState()
            }
        }

        // Returns true, consuming the action, only when the button is enabled and the click ran;
        // otherwise the default editor handling proceeds.
        viewBinding.verifyPasswordEditText.setOnEditorActionListener { _, _, _ ->
            viewBinding.saveButton.isEnabled && viewBinding.saveButton.performClick()
        }

        // Hides the keyboard, then sends the old and new passwords; the confirmation is not sent,
        // since updateSaveState has already required it to match.
        viewBinding.saveButton.setOnClickListener {
            (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(it.windowToken, 0)
            viewModel.saveChanges(viewBinding.oldPasswordEditText.text.toString(), viewBinding.passwordEditText.text.toString())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null value counts as not in progress, so the indicator is hidden.
        viewModel.progressLiveData.observe(viewLifecycleOwner, Observer<Boolean> { inProgress ->
            viewBinding.progress.visibility = if (inProgress == true) View.VISIBLE else View.GONE
        })
        // The snackbar is anchored to the dialog window's content view so it appears over the
        // sheet rather than behind it.
        viewModel.snackBarLiveData.observe(viewLifecycleOwner, Observer<SingleEvent<String>> { text ->
            text.getUnhandledContent()?.let {
                dialog?.window?.decorView?.findViewById<View>(android.R.id.content)?.let { view ->
                    Snackbar.make(view, it, Snackbar.LENGTH_SHORT).show()
                }
            }
        })

        viewModel.closeLiveData.observe(viewLifecycleOwner, Observer<Boolean> { close ->
            if (close == true) {
                // Allowing state loss keeps the dismissal from failing when it arrives after the
                // fragment's state has been saved.
                dismissAllowingStateLoss()
            }
        })

        // The first pass sets only the button state and skips errors, so an empty form is not
        // flagged on opening.
        updateSaveState(true)
    }

    /**
     * Save needs a non-empty old password, a valid new one and a matching confirmation. For
     * example "abcdefg1" passes with 8 characters, a letter and a digit, while "abcdefgh" fails
     * for lack of a digit; two empty fields count as equal but still fail the validity check.
     */
    private fun updateSaveState(firstStart: Boolean = false) {
        // A valid password has at least 8 characters, including a letter and a digit
        val validPassword =
                viewBinding.passwordEditText.text.toString().let { it.length >= 8 && it.contains("[A-Za-z]".toRegex()) && it.contains(
                        "[0-9]".toRegex()
                ) }
        val passwordsEqual =
                viewBinding.passwordEditText.text.toString() == viewBinding.verifyPasswordEditText.text.toString()

        val enabled = viewBinding.oldPasswordEditText.text.toString().isNotEmpty() &&
                validPassword && passwordsEqual
        viewBinding.saveButton.isEnabled = enabled

        if (firstStart) return
        // An error shows only when the text is invalid, non-empty and its field is not focused;
        // the confirm field below follows the same rule.
        viewBinding.passwordInput.error =
                if (validPassword || viewBinding.passwordEditText.text.isNullOrEmpty() || viewBinding.passwordEditText.isFocused) null else getString(
                        R.string.invalid_password
                )
        viewBinding.verifyPasswordInput.error =
                if (passwordsEqual || viewBinding.verifyPasswordEditText.text.isNullOrEmpty() || viewBinding.verifyPasswordEditText.isFocused) null else getString(
                    R.string.incorrect_confirm_password
                )
    }
}
