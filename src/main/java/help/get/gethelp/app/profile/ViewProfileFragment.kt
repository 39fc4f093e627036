/*
 * Shows the signed-in user's profile and sends each action to a bottom sheet, the browser or the
 * view model. The view binding lives only from onCreateView to onDestroyView, so every use goes
 * through a null check. Click handlers are set in onViewCreated. The LiveData observers are added
 * in onActivityCreated with viewLifecycleOwner, so they stop when the view is destroyed. The user
 * observer fills in the greeting, avatar and contact fields, and the navigation observer clears
 * the task and opens SplashActivity once logout finishes.
 */
package help.get.gethelp.app.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import help.get.gethelp.BuildConfig
import help.get.gethelp.R
import help.get.gethelp.app.profile.edit.EditProfileBottomSheetFragment
import help.get.gethelp.app.profile.password.ChangePasswordBottomSheetFragment
import help.get.gethelp.app.splash.SplashActivity
import help.get.gethelp.databinding.FragmentViewProfileBinding
import help.get.gethelp.utils.UserStorage

class ViewProfileFragment : Fragment() {

    /**
     * Scoped to this fragment, so the same instance survives configuration changes and a logout in
     * progress keeps running.
     */
    private val viewModel by viewModels<ProfileViewModel>()
    private var viewBinding: FragmentViewProfileBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentViewProfileBinding.inflate(inflater, container, false).also {
            viewBinding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding?.apply {
            profileHeader.setOnClickListener {
                EditProfileBottomSheetFragment().show(childFragmentManager, TAG_EDIT_PROFILE)
            }

            changePassword.setOnClickListener {
                ChangePasswordBottomSheetFragment().show(childFragmentManager, TAG_CHANGE_PASSWORD)
            }

            appVersion.text = getString(R.string.app_version, BuildConfig.VERSION_NAME)

            termsConditions.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/terms-and-conditions/")))
            }

            // Repeated taps are handled by the progress check inside logout.
            logout.setOnClickListener { viewModel.logout() }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.progressLiveData.observe(viewLifecycleOwner, {
            // A null value hides the progress view, the same as false.
            viewBinding?.progress?.isVisible = (it == true)
        })

        viewModel.userLiveData.observe(viewLifecycleOwner, { user ->

            viewBinding?.apply {

                hiFirstName.text = getString(R.string.hi_string, user.firstName ?: "")

                // A missing or blank URL shows the bundled default avatar without a crop.
                // Otherwise the photo is loaded with both caches skipped, so a new photo stored at
                // the same URL is fetched again.
                if (user.photoUrl.isNullOrBlank()) {
                    Glide.with(this@ViewProfileFragment)
                            .load(R.drawable.ic_avatar_default)
                            .into(avatar)
                } else {
                    Glide.with(this@ViewProfileFragment)
                            .load(user.photoUrl)
                            .circleCrop()
                            .placeholder(R.drawable.ic_avatar_default)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(avatar)
                }

                fullName.text = getFullName(user)
                phone.text = user.phone
                email.text = user.email
            }
        })

        viewModel.goToSplashScreenLiveData.observe(viewLifecycleOwner, {
            // Only true leads to navigation; null and false are ignored.
            if (it != true) return@observe

            activity?.run {
                finish()
                // finishAffinity also closes the activities below this one in the task, so
                // pressing back from the splash screen cannot return to the profile.
                finishAffinity()
                this@ViewProfileFragment.startActivity(SplashActivity.getActivityIntent(this))
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment does not hold them while it has no view.
        viewBinding = null
    }

    /**
     * Works with null or empty parts: ("Ann", null) gives "Ann", (null, "Lee") gives "Lee", ("",
     * "") gives "", and ("Ann", "Lee") gives "Ann Lee".
     */
    private fun getFullName(user: UserStorage.User): String {
        return when {
            user.firstName.isNullOrEmpty() -> user.lastName ?: ""
            user.lastName.isNullOrEmpty() -> user.firstName ?: ""
            else -> "${user.firstName} ${user.lastName}"
        }
    }

    companion object {
        /**
         * Fragment tags for the bottom sheets shown through childFragmentManager.
         */
        private const val TAG_EDIT_PROFILE = "Edit Profile"
        private const val TAG_CHANGE_PASSWORD = "Change Password"
    }
}
