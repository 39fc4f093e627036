/*
 * Binds the find-facility step layout. It exposes two MaterialButtons, a RecyclerView and a
 * TextView under a ConstraintLayout root. Callers either inflate the layout, which passes the new
 * root to bind, or call bind on an existing view. The object is created only when all four views
 * are found.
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

public final class FragmentFindFacilityStepBinding implements ViewBinding {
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

  /**
   * Called only from bind, after every lookup returned non-null, so the public fields are never
   * null.
   */
  private FragmentFindFacilityStepBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFindFacilityStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindFacilityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return parent, and bind would look for these IDs under
    // the wrong view. Keeping it false and adding the root afterwards avoids that.
    View root = inflater.inflate(R.layout.fragment_find_facility_step, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindFacilityStepBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup, so the first missing one is reported.
    int id;
    String missingId;
    // The block label and the local variable share the name missingId. break leaves the block with
    // the variable holding the name of the first view that was not found.
    missingId: {
      id = R.id.back_button;
      missingId = "backButton";
      MaterialButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_button;
      missingId = "searchButton";
      MaterialButton searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      missingId = "titleView";
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so binding a view with another root type fails with
      // ClassCastException.
      return new FragmentFindFacilityStepBinding((ConstraintLayout) rootView, backButton,
          recyclerView, searchButton, titleView);
    }
    // For example, if back_button and recycler_view are found but search_button is not, the
    // message ends with searchButton, and title_view is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
