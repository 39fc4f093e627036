/*
 * Lets the user edit first name, last name and phone in a bottom sheet, and change the profile
 * photo by camera or gallery. onViewCreated wires the fields and buttons, and onActivityCreated
 * then subscribes to the view model's user, progress, snackbar and close streams. Save is enabled
 * only while both names are non-blank. A chosen photo is written to one file in the cache
 * directory and handed to the view model to upload. The fieldsFilled flag lets the stored user
 * reach the fields at most once per view.
 */
package help.get.gethelp.app.profile.edit

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar

import help.get.gethelp.R
import help.get.gethelp.databinding.DialogCameraBinding
import help.get.gethelp.databinding.FragmentEditProfileBottomSheetBinding
import help.get.gethelp.utils.UserStorage
import help.get.gethelp.utils.livedata.SingleEvent

import java.io.File
import java.io.IOException

import timber.log.Timber

class EditProfileBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment, so the view model and its LiveData outlive configuration changes.
     */
    private val viewModel: EditProfileViewModel by viewModels()

    /**
     * Set in onCreateView; any read before then throws.
     */
    private lateinit var viewBinding: FragmentEditProfileBottomSheetBinding

    // The fields are filled from the stored user once, so the user update that follows a photo
    // upload does not overwrite what is being typed.
    private var fieldsFilled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment's container adds the returned root itself.
        viewBinding = FragmentEditProfileBottomSheetBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored view keeps its own field texts.
        fieldsFilled = savedInstanceState != null

        // The sheet opens fully expanded, and with skipCollapsed it goes straight to hidden when
        // dragged down, never stopping at the collapsed height.
        dialog?.setOnShowListener { dialog ->
            val sheetDialog = dialog as BottomSheetDialog
            val bottomSheet = sheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = sheetDialog.behavior
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        // Each edit to either name checks again whether save is allowed and refreshes the errors.
        val nameWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSaveState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        viewBinding.firstNameEditText.addTextChangedListener(nameWatcher)
        viewBinding.lastNameEditText.addTextChangedListener(nameWatcher)

        // Gaining focus clears this field's error and shows the error of the field just left.
        val focusListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateSaveState()
            }
        }
        viewBinding.firstNameEditText.onFocusChangeListener = focusListener
        viewBinding.lastNameEditText.onFocusChangeListener = focusListener

        // The keyboard action on the phone field saves only while save is enabled; returning false
        // otherwise leaves the action to the system.
        viewBinding.phoneEditText.setOnEditorActionListener { _, _, _ ->
            viewBinding.save.isEnabled && viewBinding.save.performClick()
        }

        // Hides the keyboard, then sends the trimmed texts, so surrounding spaces never reach the
        // view model.
        viewBinding.save.setOnClickListener {
            (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(it.windowToken, 0)
            viewModel.saveChanges(
                    viewBinding.firstNameEditText.text.toString().trim(),
                    viewBinding.lastNameEditText.text.toString().trim(),
                    viewBinding.phoneEditText.text.toString().trim()
            )
        }

        viewBinding.changePhoto.setOnClickListener { showPhotoDialog() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, and a new view
        // subscribes again here.
        viewModel.getUserLiveData().observe(viewLifecycleOwner, Observer<UserStorage.User> { user ->
            if (!fieldsFilled) {
                viewBinding.firstNameEditText.setText(user.firstName)
                viewBinding.lastNameEditText.setText(user.lastName)
                viewBinding.phoneEditText.setText(user.phone)
                fieldsFilled = true
            }

            // A null or blank photoUrl shows the default avatar, without the circle crop.
            if (user.photoUrl.isNullOrBlank()) {
                Glide.with(this)
                        .load(R.drawable.ic_avatar_default)
                        .into(viewBinding.avatar)
            } else {
                // Both the disk cache and the memory cache are skipped, so every load fetches the
                // URL again instead of showing a cached copy.
                Glide.with(this)
                        .load(user.photoUrl)
                        .circleCrop()
                        .placeholder(R.drawable.ic_avatar_default)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(viewBinding.avatar)
            }
        })

        // A null value counts as not in progress.
        viewModel.getProgressLiveData().observe(viewLifecycleOwner, Observer<Boolean> { inProgress ->
            viewBinding.progress.visibility = if (inProgress == true) View.VISIBLE else View.GONE
        })

        // The snackbar is anchored in the dialog's own window, because the sheet is drawn above
        // the activity. A null content, or a missing window, shows nothing.
        viewModel.getSnackBarLiveData().observe(viewLifecycleOwner, Observer<SingleEvent<String>> { text ->
            text.getUnhandledContent()?.let {
                dialog?.window?.decorView?.findViewById<View>(android.R.id.content)?.let { view ->
                    Snackbar.make(view, it, Snackbar.LENGTH_SHORT).show()
                }
            }
        })

        viewModel.getCloseLiveData().observe(viewLifecycleOwner, Observer<Boolean> { close ->
            if (close == true) {
                // Allowing state loss lets the close go through even after the host has saved its
                // state.
                dismissAllowingStateLoss()
            }
        })

        // Sets save's enabled state from the current field texts without showing any errors, since
        // firstStart returns before the error step.
        updateSaveState(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a missing Intent ends here, and nothing is uploaded.
        if (resultCode != Activity.RESULT_OK || data == null) return
        val context = requireContext()
        // Both sources write to this same cache file, and each write truncates it, so each new
        // photo replaces the previous one.
        val file = File(context.cacheDir, PHOTO_FILE_NAME)
        try {
            when (requestCode) {
                REQUEST_CAMERA -> {
                    // Without EXTRA_OUTPUT the camera returns a thumbnail in the "data" extra.
                    val bitmap = data.extras?.get("data") as? Bitmap ?: return
                    // Compressed as JPEG at quality 90 out of 100.
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    viewModel.uploadPhoto(MIME_JPEG, file)
                }
                REQUEST_GALLERY -> {
                    val uri = data.data ?: return
                    // openInputStream may return null, and then nothing is uploaded.
                    val input = context.contentResolver.openInputStream(uri) ?: return
                    input.use { file.outputStream().use { output -> it.copyTo(output) } }
                    // The resolver's MIME type is used when it is known; otherwise JPEG is
                    // assumed.
                    viewModel.uploadPhoto(context.contentResolver.getType(uri) ?: MIME_JPEG, file)
                }
            }
        } catch (e: IOException) {
            // A read or write failure is only logged, and the user sees no message.
            Timber.e(e, "Error reading photo")
        }
    }

    private fun showPhotoDialog() {
        val dialogBinding = DialogCameraBinding.inflate(layoutInflater)
        // The layout draws its own scrim and starts hidden, so it fills a bare, undimmed window.
        dialogBinding.root.visibility = View.VISIBLE
        val photoDialog = Dialog(requireContext())
        // With no title bar, the layout starts at the top of the window.
        photoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        photoDialog.setContentView(dialogBinding.root)
        photoDialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // dialogBack only closes the dialog, and no source is chosen.
        dialogBinding.dialogBack.setOnClickListener { photoDialog.dismiss() }
        dialogBinding.btnCamera.setOnClickListener {
            photoDialog.dismiss()
            startPhotoActivity(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
        }
        dialogBinding.btnUpload.setOnClickListener {
            photoDialog.dismiss()
            startPhotoActivity(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY)
        }
        photoDialog.show()
    }

    private fun startPhotoActivity(intent: Intent, requestCode: Int) {
        try {
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult with the same request code.
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            // When no app handles the intent, the tap only logs.
            Timber.e(e, "No app for %s", intent.action)
        }
    }

    /**
     * Called on each name edit, when a name field gains focus, and once at start with firstStart
     * true.
     */
    private fun updateSaveState(firstStart: Boolean = false) {
        // isNullOrBlank treats a name of only spaces as empty, in line with the trim done before
        // saving.
        val firstNameValid = !viewBinding.firstNameEditText.text.isNullOrBlank()
        val lastNameValid = !viewBinding.lastNameEditText.text.isNullOrBlank()
        viewBinding.save.isEnabled = firstNameValid && lastNameValid

        // Filling the fields from the stored user shows no errors.
        if (firstStart || !fieldsFilled) return
        // A name error shows once the field is left empty, and clears while it has focus.
        viewBinding.firstNameInput.error =
                if (firstNameValid || viewBinding.firstNameEditText.isFocused) null else getString(R.string.empty_first_name)
        // Example: with last name empty, tapping into first name gives last name its error and
        // clears the error on first name.
        viewBinding.lastNameInput.error =
                if (lastNameValid || viewBinding.lastNameEditText.isFocused) null else getString(R.string.empty_last_name)
    }

    companion object {
        /**
         * The request codes tell the camera and gallery results apart in onActivityResult.
         */
        private const val REQUEST_CAMERA = 1
        private const val REQUEST_GALLERY = 2
        /**
         * A fixed name in the cache directory, so each photo overwrites the last.
         */
        private const val PHOTO_FILE_NAME = "profile_photo"
        private const val MIME_JPEG = "image/jpeg"
    }
}
