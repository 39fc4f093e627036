/*
 * Binds the fragment_choose_flow layout, exposing two TextView options, a button leading onward,
 * two plain divider views and a title. inflate builds the layout and hands its root to bind, and
 * bind can also wrap a root that is already inflated. bind finds the six children one by one and
 * only then calls the constructor, so no public field is ever null. The first child it cannot find
 * stops binding with a NullPointerException that names that field; a root that is not a
 * ConstraintLayout fails with ClassCastException.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class FragmentChooseFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two dividers are typed as plain View, so their lookups accept a view of any class; the
   * other fields require the stated widget type.
   */
  @NonNull
  public final View facilitiesDivider;

  @NonNull
  public final TextView findFacilitiesButton;

  @NonNull
  public final TextView findServicesButton;

  @NonNull
  public final Button goToSearchButton;

  @NonNull
  public final View servicesDivider;

  @NonNull
  public final TextView titleView;

  private FragmentChooseFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View facilitiesDivider, @NonNull TextView findFacilitiesButton,
      @NonNull TextView findServicesButton, @NonNull Button goToSearchButton,
      @NonNull View servicesDivider, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.facilitiesDivider = facilitiesDivider;
    this.findFacilitiesButton = findFacilitiesButton;
    this.findServicesButton = findServicesButton;
    this.goToSearchButton = goToSearchButton;
    this.servicesDivider = servicesDivider;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below; passing attachToParent
    // as true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_choose_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseFlowBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name reported if the view is missing.
    int id;
    String name;
    // Lookups stop at the first miss and leave name at that field; with facilities_divider found
    // but find_facilities_button missing, the message ends in findFacilitiesButton and the last
    // four ids are never searched.
    missingId: {
      id = R.id.facilities_divider;
      name = "facilitiesDivider";
      View facilitiesDivider = rootView.findViewById(id);
      if (facilitiesDivider == null) {
        break missingId;
      }

      // Four ids here come from help.get.gethelp.city.la.R while the dividers use this package's
      // R; findViewById matches only the integer value, whichever class defines it.
      id = help.get.gethelp.city.la.R.id.find_facilities_button;
      name = "findFacilitiesButton";
      TextView findFacilitiesButton = rootView.findViewById(id);
      if (findFacilitiesButton == null) {
        break missingId;
      }

      id = help.get.gethelp.city.la.R.id.find_services_button;
      name = "findServicesButton";
      TextView findServicesButton = rootView.findViewById(id);
      if (findServicesButton == null) {
        break missingId;
      }

      id = help.get.gethelp.city.la.R.id.go_to_search_button;
      name = "goToSearchButton";
      // Unlike the two options above, which are typed TextView, this lookup casts to Button, so
      // the view with this id must be a Button or a subclass of it.
      Button goToSearchButton = rootView.findViewById(id);
      if (goToSearchButton == null) {
        break missingId;
      }

      id = R.id.services_divider;
      name = "servicesDivider";
      View servicesDivider = rootView.findViewById(id);
      if (servicesDivider == null) {
        break missingId;
      }

      id = help.get.gethelp.city.la.R.id.title_view;
      name = "titleView";
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only once all six views exist; the root cast comes last, after the children are
      // checked.
      return new FragmentChooseFlowBinding((ConstraintLayout) rootView, facilitiesDivider,
          findFacilitiesButton, findServicesButton, goToSearchButton, servicesDivider, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
