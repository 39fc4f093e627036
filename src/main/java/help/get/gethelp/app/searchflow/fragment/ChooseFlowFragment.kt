/*
 * Lets the user choose which search flow to start by writing that flow's first screen into the
 * WorkFlowViewModel shared with the activity. The user can also leave by finishing the host
 * activity.
 */
package help.get.gethelp.app.searchflow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import help.get.gethelp.R
import help.get.gethelp.app.searchflow.WorkFlowViewModel
import help.get.gethelp.utils.livedata.SingleEvent

// The layout's views, found by id as the synthetic properties did.
private val ChooseFlowFragment.find_services_button: TextView get() = requireView().findViewById(R.id.find_services_button)
private val ChooseFlowFragment.find_facilities_button: TextView get() = requireView().findViewById(R.id.find_facilities_button)
private val ChooseFlowFragment.go_to_search_button: Button get() = requireView().findViewById(R.id.go_to_search_button)

class ChooseFlowFragment : Fragment() {
    private val workFlowViewModel: WorkFlowViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_choose_flow, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each choice sets currentScreenLiveData to a new SingleEvent object, so choosing the same
        // option twice still sets a new value.
        find_services_button.setOnClickListener {
            workFlowViewModel.currentScreenLiveData.value = SingleEvent(WorkFlowViewModel.Screen.Services_Main)
        }
        find_facilities_button.setOnClickListener {
            workFlowViewModel.currentScreenLiveData.value = SingleEvent(WorkFlowViewModel.Screen.Facilities_IsFamily)
        }
        // Finishes the activity directly and posts nothing to resultLiveData, unlike the search
        // buttons in the other fragments.
        go_to_search_button.setOnClickListener { activity?.finish() }
    }
}
