/*
 * Binds the fragment_choose_main_services layout: three MaterialButtons, three TextViews and four
 * service tiles, the tiles exposed as nested ViewServiceTileBinding objects instead of raw views.
 * inflate builds the layout and passes its root to bind. bind checks each child in a fixed order,
 * and for a tile wraps it with ViewServiceTileBinding.bind right after its null check. The
 * constructor runs only after all ten children are resolved, so every public field is non-null. A
 * missing child aborts with a NullPointerException naming that field.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import help.get.gethelp.R;

public final class FragmentChooseMainServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton additionalServicesButton;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Each tile field holds the nested binding built from the tile's root view, so callers reach a
   * tile's contents through this object rather than through a View.
   */
  @NonNull
  public final ViewServiceTileBinding employmentTile;

  @NonNull
  public final ViewServiceTileBinding foodPantryTile;

  @NonNull
  public final ViewServiceTileBinding hotMealsTile;

  @NonNull
  public final TextView numServicesText;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final TextView seeServicesText;

  @NonNull
  public final ViewServiceTileBinding showersTile;

  @NonNull
  public final TextView titleView;

  private FragmentChooseMainServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton additionalServicesButton, @NonNull MaterialButton backButton,
      @NonNull ViewServiceTileBinding employmentTile,
      @NonNull ViewServiceTileBinding foodPantryTile,
      @NonNull ViewServiceTileBinding hotMealsTile, @NonNull TextView numServicesText,
      @NonNull MaterialButton searchButton, @NonNull TextView seeServicesText,
      @NonNull ViewServiceTileBinding showersTile, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.additionalServicesButton = additionalServicesButton;
    this.backButton = backButton;
    this.employmentTile = employmentTile;
    this.foodPantryTile = foodPantryTile;
    this.hotMealsTile = hotMealsTile;
    this.numServicesText = numServicesText;
    this.searchButton = searchButton;
    this.seeServicesText = seeServicesText;
    this.showersTile = showersTile;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseMainServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseMainServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below attaches instead, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_main_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseMainServicesBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name reported if the view is missing.
    int id;
    String name;
    // The first missing child exits the block with name still set to it; if hot_meals_tile were
    // missing, the message would name hotMealsTile, and numServicesText and the later lookups
    // would not run.
    missingId: {
      id = help.get.gethelp.city.la.R.id.additional_services_button;
      name = "additionalServicesButton";
      MaterialButton additionalServicesButton = rootView.findViewById(id);
      if (additionalServicesButton == null) {
        break missingId;
      }

      id = help.get.gethelp.city.la.R.id.back_button;
      name = "backButton";
      MaterialButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = help.get.gethelp.city.la.R.id.employment_tile;
      name = "employmentTile";
      // Tiles are first fetched as plain View, which accepts any view class, and only then handed
      // to the nested bind.
      View employmentTile = rootView.findViewById(id);
      if (employmentTile == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so the employment tile is fully wrapped
      // before food_pantry_tile is searched; anything thrown inside it leaves this bind
      // immediately.
      ViewServiceTileBinding binding_employmentTile = ViewServiceTileBinding.bind(employmentTile);

      id = help.get.gethelp.city.la.R.id.food_pantry_tile;
      name = "foodPantryTile";
      View foodPantryTile = rootView.findViewById(id);
      if (foodPantryTile == null) {
        break missingId;
      }
      ViewServiceTileBinding binding_foodPantryTile = ViewServiceTileBinding.bind(foodPantryTile);

      id = help.get.gethelp.city.la.R.id.hot_meals_tile;
      name = "hotMealsTile";
      View hotMealsTile = rootView.findViewById(id);
      if (hotMealsTile == null) {
        break missingId;
      }
      ViewServiceTileBinding binding_hotMealsTile = ViewServiceTileBinding.bind(hotMealsTile);

      id = help.get.gethelp.city.la.R.id.num_services_text;
      name = "numServicesText";
      TextView numServicesText = rootView.findViewById(id);
      if (numServicesText == null) {
        break missingId;
      }

      // This id comes from androidx.transition.R; the assignment casts the found view to
      // MaterialButton, so a view with that value of another type throws ClassCastException.
      id = androidx.transition.R.id.search_button;
      name = "searchButton";
      MaterialButton searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      // One of only two ids here read from this package's R; the rest come from
      // help.get.gethelp.city.la.R or androidx.transition.R, and findViewById compares only the
      // integer.
      id = R.id.see_services_text;
      name = "seeServicesText";
      TextView seeServicesText = rootView.findViewById(id);
      if (seeServicesText == null) {
        break missingId;
      }

      id = help.get.gethelp.city.la.R.id.showers_tile;
      name = "showersTile";
      View showersTile = rootView.findViewById(id);
      if (showersTile == null) {
        break missingId;
      }
      ViewServiceTileBinding binding_showersTile = ViewServiceTileBinding.bind(showersTile);

      id = help.get.gethelp.city.la.R.id.title_view;
      name = "titleView";
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The constructor receives the four nested bindings, not the raw tile views; the
      // ConstraintLayout cast of the root runs only after all ten children were found.
      return new FragmentChooseMainServicesBinding((ConstraintLayout) rootView,
          additionalServicesButton, backButton, binding_employmentTile, binding_foodPantryTile,
          binding_hotMealsTile, numServicesText, searchButton, seeServicesText, binding_showersTile,
          titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
