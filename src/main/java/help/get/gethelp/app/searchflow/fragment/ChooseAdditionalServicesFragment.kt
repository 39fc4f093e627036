/*
 * Shows a paged, vertical list of services to choose from and reports when the search flow is
 * done. The list's adapter, its selection and its paging state live in
 * ChooseAdditionalServicesViewModel, which is scoped to this fragment. WorkFlowViewModel is shared
 * with the host activity and receives the result. Scrolling near the end of the list asks the view
 * model for another page. The search button is enabled only while the selection is non-empty.
 */
package help.get.gethelp.app.searchflow.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import help.get.gethelp.R
import help.get.gethelp.app.searchflow.WorkFlowViewModel

// The layout's views, found by id as the synthetic properties did.
private val ChooseAdditionalServicesFragment.recycler_view: RecyclerView get() = requireView().findViewById(R.id.recycler_view)
private val ChooseAdditionalServicesFragment.back_button: MaterialButton get() = requireView().findViewById(R.id.back_button)
private val ChooseAdditionalServicesFragment.search_button: MaterialButton get() = requireView().findViewById(R.id.search_button)

class ChooseAdditionalServicesFragment : Fragment() {
    private val workFlowViewModel: WorkFlowViewModel by activityViewModels()
    // Scoped to the fragment, so the adapter and its loaded pages outlive a destroyed view and are
    // handed to the next onViewCreated.
    private val additionalServicesViewModel: ChooseAdditionalServicesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_choose_additional_services, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recycler_view.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recycler_view.adapter = additionalServicesViewModel.serviceAdapter
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val childCount = recyclerView.childCount
                if (childCount > 0) {
                    // Load the next page once the last visible item is within 10 of the end
                    if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(childCount - 1))
                            > (additionalServicesViewModel.serviceAdapter.itemCount - 10)) {
                        // Example: with 40 items loaded, a last visible position of 31 is above
                        // 30, so this asks for a page. Every later scroll event calls this again,
                        // and getNextPage ignores those calls while a page is in flight or after
                        // the last page has arrived.
                        additionalServicesViewModel.getNextPage()
                    }
                }
            }
        })
        back_button.setOnClickListener { activity?.onBackPressed() }
        search_button.setOnClickListener {
            workFlowViewModel.resultLiveData.value = Pair(Activity.RESULT_OK, null)
        }

        additionalServicesViewModel.selectedServicesLiveData.observe(viewLifecycleOwner, Observer {
            search_button.isEnabled = it.isNotEmpty()
        })
    }
}
