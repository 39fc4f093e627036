/*
 * Gives typed access to the location picker layout: a search field with a clear icon, a list of
 * locations, a toolbar and three text views. inflate builds R.layout.activity_location and passes
 * the result to bind. bind looks up all seven views in a fixed order and stops at the first one
 * that is absent. That stop throws a NullPointerException naming the field, so a caller never
 * receives an instance with a missing view.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvNoCurrentLocation;

  private ActivityLocationBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull RecyclerView rvLocations, @NonNull Toolbar toolbar,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvLocationTitle,
      @NonNull TextView tvNoCurrentLocation) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.rvLocations = rvLocations;
    this.toolbar = toolbar;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvLocationTitle = tvLocationTitle;
    this.tvNoCurrentLocation = tvNoCurrentLocation;
  }

  /**
   * Returns the same ConstraintLayout that bind received; when inflate was called without
   * attaching, it has no parent yet.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only provides layout params; attaching, if
   * requested, happens through addView and needs a non-null parent.
   */
  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup searches rootView and its descendants, so rootView must be the root of this
   * layout or a view that contains all seven IDs.
   */
  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.et_search;
      // A view at this ID that is not an EditText causes ClassCastException here, not the
      // missing-view error.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        missingId = "etSearch";
        break missingId;
      }

      // The resource name and the field name are the same here, so the error message for this view
      // matches its ID.
      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        missingId = "ivClear";
        break missingId;
      }

      id = R.id.rv_locations;
      RecyclerView rvLocations = rootView.findViewById(id);
      if (rvLocations == null) {
        missingId = "rvLocations";
        break missingId;
      }

      id = help.get.gethelp.city.la.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = rootView.findViewById(id);
      if (tvCurrentLocation == null) {
        missingId = "tvCurrentLocation";
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = rootView.findViewById(id);
      if (tvLocationTitle == null) {
        missingId = "tvLocationTitle";
        break missingId;
      }

      id = R.id.tv_no_current_location;
      TextView tvNoCurrentLocation = rootView.findViewById(id);
      if (tvNoCurrentLocation == null) {
        missingId = "tvNoCurrentLocation";
        break missingId;
      }

      // All seven lookups succeeded; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ActivityLocationBinding((ConstraintLayout) rootView, etSearch, ivClear,
          rvLocations, toolbar, tvCurrentLocation, tvLocationTitle, tvNoCurrentLocation);
    }
    // Only the first absent view is named; for example, if R.id.tv_location_title is missing, the
    // message ends in tvLocationTitle and tvNoCurrentLocation is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
