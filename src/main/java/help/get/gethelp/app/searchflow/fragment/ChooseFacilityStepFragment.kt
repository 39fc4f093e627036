package help.get.gethelp.app.searchflow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import help.get.gethelp.R
import help.get.gethelp.app.searchflow.adapter.SimpleOptionsAdapter

import kotlinx.android.synthetic.main.fragment_find_facility_step.*

class ChooseFacilityStepFragment : Fragment() {
    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_LIST_OPTIONS = "listOptions"
        private const val EXTRA_NEXT_BUTTON_TEXT = "nextButtonText"

        /**
         * Builds this fragment's arguments; the keys must match the ones read in onViewCreated.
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

    // Created once per fragment instance, not per view.
    private val simpleOptionsAdapter: SimpleOptionsAdapter = SimpleOptionsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_find_facility_step, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        back_button.setOnClickListener { activity?.onBackPressed() }
        recycler_view.layoutManager = LinearLayoutManager(requireContext())
        recycler_view.adapter = simpleOptionsAdapter

        // Without arguments, the title and button keep their layout text and the list stays empty;
        // a missing option array only leaves the list empty.
        arguments?.let {
            title_view.text = it.getString(EXTRA_TITLE)
            it.getStringArray(EXTRA_LIST_OPTIONS)?.apply {
                simpleOptionsAdapter.addOptions(this)
            }
            search_button.text = it.getString(EXTRA_NEXT_BUTTON_TEXT)
        }
    }
}
