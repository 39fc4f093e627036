/*
 * Shows one step of the facility search: a title, a list of text options and a next button. All
 * three are taken from the arguments that getArguments builds. Pressing the button either moves
 * the shared WorkFlowViewModel to the pregnancy screen or posts an OK result. Which one happens
 * depends on whether the title equals the who_needs_services string.
 */
package help.get.gethelp.app.searchflow.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import help.get.gethelp.R
import help.get.gethelp.app.searchflow.WorkFlowViewModel
import help.get.gethelp.app.searchflow.adapter.SimpleOptionsAdapter
import help.get.gethelp.utils.livedata.SingleEvent

// The layout's views, found by id as the synthetic properties did.
private val ChooseFacilityStepFragment.back_button: MaterialButton get() = requireView().findViewById(R.id.back_button)
private val ChooseFacilityStepFragment.recycler_view: RecyclerView get() = requireView().findViewById(R.id.recycler_view)
private val ChooseFacilityStepFragment.title_view: TextView get() = requireView().findViewById(R.id.title_view)
private val ChooseFacilityStepFragment.search_button: MaterialButton get() = requireView().findViewById(R.id.search_button)

class ChooseFacilityStepFragment : Fragment() {
    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_LIST_OPTIONS = "listOptions"
        private const val EXTRA_NEXT_BUTTON_TEXT = "nextButtonText"

        /**
         * Builds the bundle that onViewCreated reads. The keys are private, so outside code can
         * only set them through this method.
         */
        fun getArguments(title: String,
                         options: Array<String>,
                         nextButtonText: String): Bundle {
            val args = Bundle()
            args.putString(EXTRA_TITLE, title)
            args.putStringArray(EXTRA_LIST_OPTIONS, options)
            args.putString(EXTRA_NEXT_BUTTON_TEXT, nextButtonText)
            return args
        }
    }

    private val workFlowViewModel: WorkFlowViewModel by activityViewModels()

    // Made with each view, which fills it from the arguments.
    private lateinit var simpleOptionsAdapter: SimpleOptionsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_find_facility_step, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        back_button.setOnClickListener { activity?.onBackPressed() }
        recycler_view.layoutManager = LinearLayoutManager(requireContext())
        // A new adapter is made for each view and given the options once, in the block below.
        simpleOptionsAdapter = SimpleOptionsAdapter()
        recycler_view.adapter = simpleOptionsAdapter

        // Without arguments, the title and the button text keep whatever the layout sets. A
        // missing options array only skips filling the list.
        arguments?.let {
            title_view.text = it.getString(EXTRA_TITLE)
            it.getStringArray(EXTRA_LIST_OPTIONS)?.apply {
                simpleOptionsAdapter.addOptions(this)
            }
            search_button.text = it.getString(EXTRA_NEXT_BUTTON_TEXT)
        }
        // The "who needs services" step leads to the pregnancy step, which ends the flow.
        search_button.setOnClickListener {
            // The title is read from the arguments when the button is clicked and compared with
            // the current localized string. Any other text, such as a different wording or a title
            // from another locale, takes the result branch.
            if (arguments?.getString(EXTRA_TITLE) == getString(R.string.who_needs_services)) {
                workFlowViewModel.currentScreenLiveData.value = SingleEvent(WorkFlowViewModel.Screen.Facilities_IsPregnant)
            } else {
                workFlowViewModel.resultLiveData.value = Pair(Activity.RESULT_OK, null)
            }
        }
    }
}
