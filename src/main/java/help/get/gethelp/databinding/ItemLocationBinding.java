/*
 * Exposes the location_item_container layout and tv_filter_name text of the item_location layout,
 * whose root is itself a ConstraintLayout. inflate produces the views and bind resolves the two
 * ids in a fixed order, throwing a NullPointerException naming the first one not found; otherwise
 * the constructor stores the references.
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

import help.get.gethelp.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by its own id, so it is a separate reference from rootView unless the root carries
   * that id, since findViewById also matches the view it is called on.
   */
  @NonNull
  public final ConstraintLayout locationItemContainer;

  @NonNull
  public final TextView tvFilterName;

  private ItemLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout locationItemContainer, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.locationItemContainer = locationItemContainer;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // The ids are snake-case R.id names while missingId holds the camel-case field name, so the
      // error message names the field, e.g. "locationItemContainer".
      id = R.id.location_item_container;
      missingId = "locationItemContainer";
      ConstraintLayout locationItemContainer = rootView.findViewById(id);
      if (locationItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      missingId = "tvFilterName";
      TextView tvFilterName = rootView.findViewById(id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new ItemLocationBinding((ConstraintLayout) rootView, locationItemContainer,
          tvFilterName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
