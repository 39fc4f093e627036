/*
 * Shows the user's referrals under a title header, links pull-to-refresh to the view model, and
 * opens a referral's detail screen when the view model emits an open event. The fragment keeps the
 * ConcatAdapter across view recreation, while the view model owns the referral row adapter and the
 * loading, empty and open states. Every observer is bound to viewLifecycleOwner, so it is dropped
 * when the view is destroyed and attached again on the next onViewCreated.
 */
package help.get.gethelp.app.referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import help.get.gethelp.R
import help.get.gethelp.app.referral.view.ViewReferralActivity
import help.get.gethelp.databinding.FragmentMyReferralsBinding
import help.get.gethelp.utils.ThemeUtils
import help.get.gethelp.utils.recyclerview.PrimaryHeaderAdapter

class MyReferralsFragment : Fragment() {
    private lateinit var binding: FragmentMyReferralsBinding
    /**
     * The view model is scoped to this fragment, so its adapter and state survive a recreated
     * view.
     */
    private val viewModel: MyReferralsViewModel by viewModels()
    private val concatAdapter = ConcatAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyReferralsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The header is added first so it shows above the referral rows. Both are added once, as a
        // recreated view reuses this fragment's adapter.
        if (concatAdapter.adapters.isEmpty()) {
            concatAdapter.addAdapter(PrimaryHeaderAdapter(getString(R.string.my_referrals)))
            concatAdapter.addAdapter(viewModel.adapter)
        }
        binding.recyclerView.adapter = concatAdapter
        binding.swipeRefresh.setColorSchemeColors(
            ThemeUtils.getAttributeColor(requireContext(), R.attr.colorSecondary),
            ThemeUtils.getAttributeColor(requireContext(), R.attr.colorPrimary)
        )
        // A swipe only asks for a reload; the spinner is then shown and hidden by
        // progressLiveData.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            // A null value counts as not refreshing.
            binding.swipeRefresh.isRefreshing = it == true
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            // The empty message shows only for true, so null hides it.
            binding.tvNoReferrals.isVisible = it == true
        }
        viewModel.openReferralLiveData.observe(viewLifecycleOwner) {
            // A null event or a null content starts nothing; otherwise the referral's id and the
            // referral itself are passed to the detail screen.
            it?.getUnhandledContent()?.let { referral ->
                startActivity(ViewReferralActivity.getActivityIntent(requireContext(), referral.id, referral))
            }
        }
    }
}
