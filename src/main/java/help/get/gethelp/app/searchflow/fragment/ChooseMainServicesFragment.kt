/*
 * Shows four service tiles for the search flow, filling each tile's image and label in code and
 * wiring its click to addService(), which only turns the search button on. The fragment keeps no
 * selection state of its own. It talks to the rest of the flow through a WorkFlowViewModel shared
 * with the host activity, posting a screen change for additional services and a result pair when
 * search is pressed.
 */
package help.get.gethelp.app.searchflow.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import help.get.gethelp.R
import help.get.gethelp.app.searchflow.WorkFlowViewModel
import help.get.gethelp.utils.livedata.SingleEvent

/**
 * Every tile click goes through addService(), which enables the search button.
 */
class ChooseMainServicesFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment and its host observe the same instance and the same
     * LiveData.
     */
    private val workFlowViewModel: WorkFlowViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_choose_main_services, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The safe call does nothing if the fragment is no longer attached to an activity.
        requireView().findViewById<MaterialButton>(R.id.back_button).setOnClickListener {
            activity?.onBackPressed()
        }
        // Each tile reuses the same child ids, so the image and text are looked up inside the tile
        // view rather than the whole layout, and the click listener goes on the tile itself.
        val showerTile: View = requireView().findViewById<View>(R.id.showers_tile)
        showerTile.findViewById<ImageView>(R.id.tile_image).setImageResource(R.drawable.ic_shower)
        showerTile.findViewById<TextView>(R.id.tile_text).setText(R.string.showers)
        requireView().findViewById<View>(R.id.showers_tile).setOnClickListener { addService() }

        val hotMealsTile: View = requireView().findViewById<View>(R.id.hot_meals_tile)
        hotMealsTile.findViewById<ImageView>(R.id.tile_image).setImageResource(R.drawable.ic_food)
        hotMealsTile.findViewById<TextView>(R.id.tile_text).setText(R.string.hot_meals)
        requireView().findViewById<View>(R.id.hot_meals_tile).setOnClickListener { addService() }

        val foodPantryTile: View = requireView().findViewById<View>(R.id.food_pantry_tile)
        foodPantryTile.findViewById<ImageView>(R.id.tile_image).setImageResource(R.drawable.ic_shelter)
        foodPantryTile.findViewById<TextView>(R.id.tile_text).setText(R.string.food_pantry)
        requireView().findViewById<View>(R.id.food_pantry_tile).setOnClickListener { addService() }

        val employmentTile: View = requireView().findViewById<View>(R.id.employment_tile)
        employmentTile.findViewById<ImageView>(R.id.tile_image).setImageResource(R.drawable.ic_mail)
        employmentTile.findViewById<TextView>(R.id.tile_text).setText(R.string.employment)
        requireView().findViewById<View>(R.id.employment_tile).setOnClickListener { addService() }

        // The count both picks the plural form and fills the number; with 0, English picks the
        // "other" form.
        val numServicesAvailable = 0
        requireView().findViewById<TextView>(R.id.num_services_text).text =
            requireView().findViewById<TextView>(R.id.num_services_text).resources
                .getQuantityString(R.plurals.num_services_available, numServicesAvailable,
                    numServicesAvailable)

        requireView().findViewById<MaterialButton>(R.id.additional_services_button).setOnClickListener {
            // Navigation is requested by setting the shared screen value, which works here because
            // click listeners run on the main thread.
            workFlowViewModel.currentScreenLiveData.value =
                SingleEvent(WorkFlowViewModel.Screen.Services_Additional)
        }

        requireView().findViewById<MaterialButton>(R.id.search_button).also {
            // Starts disabled. The first tile tap enables it.
            it.isEnabled = false
        }
        // Search posts RESULT_OK with a null second element, so no chosen service is passed along
        // with the result.
        requireView().findViewById<MaterialButton>(R.id.search_button).setOnClickListener {
            // start search
            workFlowViewModel.resultLiveData.value = Pair(Activity.RESULT_OK, null)
        }
    }

    // Enables the search button once a service is chosen
    private fun addService() {
        // Repeated taps just set true again, and nothing in this fragment turns the button back
        // off.
        requireView().findViewById<MaterialButton>(R.id.search_button).also {
            it.isEnabled = true
        }
    }

}
