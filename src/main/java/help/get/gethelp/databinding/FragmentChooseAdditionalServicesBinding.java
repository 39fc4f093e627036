/*
 * Binds the fragment_choose_additional_services layout: a ConstraintLayout root with back and
 * search buttons, a RecyclerView and a title. inflate creates the view tree and passes its root to
 * bind, which searches for each of the four children in turn. The constructor runs only when all
 * four are found, so the public fields are non-null for the binding's whole life. A missing child
 * stops binding with a NullPointerException naming the field.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import help.get.gethelp.R;

public final class FragmentChooseAdditionalServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final TextView titleView;

  private FragmentChooseAdditionalServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton searchButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.searchButton = searchButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseAdditionalServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseAdditionalServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added with addView
    // afterward, and a null parent then fails at that call.
    View root = inflater.inflate(R.layout.fragment_choose_additional_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseAdditionalServicesBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name reported if the view is missing.
    int id;
    String name;
    // Breaking out skips straight to the throw with name left at the failed field; with
    // back_button present but recycler_view missing, the message ends in recyclerView.
    missingId: {
      // Three of the four ids come from help.get.gethelp.city.la.R rather than this package's R;
      // findViewById compares only the integer, so any descendant with that value is returned.
      id = help.get.gethelp.city.la.R.id.back_button;
      name = "backButton";
      MaterialButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = help.get.gethelp.city.la.R.id.recycler_view;
      name = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id comes from androidx.transition.R; the returned view is cast to MaterialButton by
      // the assignment, so a view with this id of another type throws ClassCastException.
      id = androidx.transition.R.id.search_button;
      name = "searchButton";
      MaterialButton searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = help.get.gethelp.city.la.R.id.title_view;
      name = "titleView";
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the root cast to ConstraintLayout is the final
      // check.
      return new FragmentChooseAdditionalServicesBinding((ConstraintLayout) rootView, backButton,
          recyclerView, searchButton, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
