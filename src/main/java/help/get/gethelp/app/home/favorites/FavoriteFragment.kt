/*
 * Shows the user's favorites in a pull-to-refresh list whose adapter belongs to FavoriteViewModel,
 * so the adapter is not rebuilt along with the view. The fragment only reacts to view-model
 * LiveData. An empty flag toggles the no-favorites message and a progress flag drives the refresh
 * spinner. One-shot events either log a Facility Details analytics event and open
 * FacilityActivity, or open a map for a location string. A swipe calls refresh on the view model.
 * All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
 */
package help.get.gethelp.app.home.favorites

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import help.get.gethelp.R
import help.get.gethelp.app.GetHelpApp
import help.get.gethelp.app.facility.FacilityActivity
import help.get.gethelp.databinding.FragmentFavoritesBinding
import help.get.gethelp.utils.MixMap
import help.get.gethelp.utils.ThemeUtils

class FavoriteFragment : Fragment() {

    /**
     * Set in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentFavoritesBinding
    private val favoriteViewModel: FavoriteViewModel by viewModels()

    companion object {
        private const val ORIGIN_FAVORITE = "Favorite"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.swipeRefresh.setColorSchemeColors(
            ThemeUtils.getAttributeColor(requireContext(), R.attr.colorSecondary),
            ThemeUtils.getAttributeColor(requireContext(), R.attr.colorPrimary)
        )
        viewBinding.swipeRefresh.setOnRefreshListener {
            favoriteViewModel.refresh()
        }
        favoriteViewModel.emptyLiveData.observe(viewLifecycleOwner) {
            // A null value counts as false, so the message stays hidden until the view model
            // reports an empty list.
            viewBinding.tvNoFavorites.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        favoriteViewModel.progressLiveData.observe(viewLifecycleOwner) {
            viewBinding.swipeRefresh.isRefreshing = (it == true)
        }
        // When getUnhandledContent returns null, the event is skipped, so nothing is logged or
        // opened.
        favoriteViewModel.openFacilityLiveData.observe(viewLifecycleOwner) { event ->
            event.getUnhandledContent()?.let {
                GetHelpApp.getMixpanel().sendEvent(
                    "Facility Details",
                    MixMap(
                        "Facility", it.name,
                        "Origin", ORIGIN_FAVORITE
                    )
                )
                // The facility is opened by its id; the name is used only for the analytics event.
                startActivity(FacilityActivity.getActivityIntent(requireContext(), it.id))
            }
        }
        favoriteViewModel.openMapLiveData.observe(viewLifecycleOwner) { event ->
            event.getUnhandledContent()?.let {
                // Blank locations are dropped, so no map is launched with an empty query.
                if (it.isNotBlank()) {
                    openMap(it)
                }
            }
        }
        setFavoritesListSettings()
    }

    private fun setFavoritesListSettings() {
        viewBinding.rvFavorites.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvFavorites.adapter = favoriteViewModel.favoriteAdapter
    }

    // Tries the Google Maps app first, then any app that handles the link
    private fun openMap(location: String) {
        // The location string goes into the q parameter as given, after the loc: prefix.
        val path = "http://maps.google.com/maps?q=loc:${location}"
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(path)
        )
        intent.setPackage("com.google.android.apps.maps")
        try {
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            // If no app handles the link even without the package restriction, a toast is shown in
            // place of the map.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(path)))
            } catch (inner: ActivityNotFoundException) {
                Toast.makeText(requireContext(), R.string.cannot_open_map, Toast.LENGTH_LONG).show()
            }
        }
    }
}
