/*
 * Runs a multi-step search workflow in one fragment container, themed from the stored default
 * institution config. It opens on ChooseFlowFragment, then swaps in a fragment for each Screen
 * that WorkFlowViewModel posts, and it finishes with whatever result the view model posts.
 * Injection must run before the config is read, and the layout must be set before any view
 * accessor is used.
 */
package help.get.gethelp.app.searchflow

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN

import com.bumptech.glide.Glide

import help.get.gethelp.R
import help.get.gethelp.app.GetHelpApp
import help.get.gethelp.app.searchflow.WorkFlowViewModel.Screen
import help.get.gethelp.app.searchflow.fragment.ChooseAdditionalServicesFragment
import help.get.gethelp.app.searchflow.fragment.ChooseFacilityStepFragment
import help.get.gethelp.app.searchflow.fragment.ChooseFlowFragment
import help.get.gethelp.app.searchflow.fragment.ChooseMainServicesFragment
import help.get.gethelp.utils.InstitutionConfigStorage
import help.get.gethelp.utils.ThemeUtils

import javax.inject.Inject

// The layout's views, found by id as the synthetic properties did.
private val WorkFlowActivity.app_logo: ImageView get() = findViewById(R.id.app_logo)
/**
 * Each read repeats the findViewById lookup, so reading before setContentView puts null into a
 * non-null type and throws.
 */
private val WorkFlowActivity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
private val WorkFlowActivity.container_fragment: FragmentContainerView get() = findViewById(R.id.container_fragment)

class WorkFlowActivity : AppCompatActivity() {

    // Filled by the component's inject call in onCreate; because it is lateinit, reading it
    // earlier throws.
    @Inject
    protected lateinit var institutionConfigStorage: InstitutionConfigStorage

    private val workFlowViewModel: WorkFlowViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GetHelpApp.getComponent().inject(this)

        setContentView(R.layout.activity_workflow)
        val institutionConfigResponse = institutionConfigStorage.getDefault()
        // Without a stored default config, no logo is loaded and the status bar and toolbar keep
        // the layout's theme colours.
        if (institutionConfigResponse != null) {
            if (!TextUtils.isEmpty(institutionConfigResponse.logo)) {
                Glide.with(this)
                    .load(institutionConfigResponse.logo)
                    .into(app_logo)
            }
            ThemeUtils.setStatusBarColors(this, institutionConfigResponse)
            ThemeUtils.setHeaderColors(toolbar, institutionConfigResponse)
        }

        // On recreation the fragment manager restores the current fragment and back stack itself,
        // so the first screen is added only on a fresh start. It is kept off the back stack, so
        // Back from it leaves the activity.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    container_fragment.id,
                    ChooseFlowFragment()
                )
                .commitAllowingStateLoss()
        }

        setupViewModel()
    }

    private fun setupViewModel() {
        // With the activity as owner, delivery pauses while it is stopped. Events whose unhandled
        // content comes back null create no fragment.
        workFlowViewModel.currentScreenLiveData.observe(this) { singleEvent ->
            singleEvent.getUnhandledContent()?.let { targetScreen ->
                // Strings are resolved through the activity, since the new fragment is not attached yet
                val fragment = when (targetScreen) {
                    Screen.Choose_Flow -> ChooseFlowFragment()
                    Screen.Services_Main -> ChooseMainServicesFragment()
                    Screen.Services_Additional -> ChooseAdditionalServicesFragment()
                    // Both facility steps reuse one fragment class and differ only in their
                    // question, option list and button label.
                    Screen.Facilities_IsFamily -> ChooseFacilityStepFragment().apply {
                        arguments = ChooseFacilityStepFragment.getArguments(
                            this@WorkFlowActivity.getString(R.string.who_needs_services),
                            this@WorkFlowActivity.resources.getStringArray(R.array.options_individual_family),
                            this@WorkFlowActivity.getString(R.string.next)
                        )
                    }
                    Screen.Facilities_IsPregnant -> ChooseFacilityStepFragment().apply {
                        arguments = ChooseFacilityStepFragment.getArguments(
                            this@WorkFlowActivity.getString(R.string.is_anyone_pregnant),
                            this@WorkFlowActivity.resources.getStringArray(R.array.options_yes_no),
                            this@WorkFlowActivity.getString(R.string.next)
                        )
                    }
                }

                // addToBackStack lets Back return to the previous step. commitAllowingStateLoss
                // does not throw once state is saved, though such a commit can be lost on restore.
                supportFragmentManager.beginTransaction()
                    .replace(container_fragment.id, fragment)
                    .addToBackStack(null)
                    .setTransition(TRANSIT_FRAGMENT_OPEN)
                    .commitAllowingStateLoss()
            }
        }
        // first is the result code and second the optional data Intent, handed back to the caller
        // before the activity closes.
        workFlowViewModel.resultLiveData.observe(this) {
            setResult(it.first, it.second)
            finish()
        }
    }
}
