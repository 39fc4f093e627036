/*
 * Binds a filter row: a ConstraintLayout root holding the cbSelectFilter check box, a nested
 * ConstraintLayout filterItemConstraint and the tvFilterName label. inflate builds the row and
 * bind resolves the three views in that order, stopping at the first missing one. Callers set the
 * label and read or change the check state through the fields.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelectFilter;

  /**
   * A ConstraintLayout inside the root; findViewById would also return the root itself if the root
   * carried the filter_item_constraint id.
   */
  @NonNull
  public final ConstraintLayout filterItemConstraint;

  @NonNull
  public final TextView tvFilterName;

  private ItemFilterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelectFilter,
      @NonNull ConstraintLayout filterItemConstraint, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.cbSelectFilter = cbSelectFilter;
    this.filterItemConstraint = filterItemConstraint;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand, so the parent here only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    missingId: {
      missingId = "cbSelectFilter";
      // The first lookup, so a row missing every view fails with cbSelectFilter.
      CheckBox cbSelectFilter = rootView.findViewById(R.id.cb_select_filter);
      if (cbSelectFilter == null) {
        break missingId;
      }

      missingId = "filterItemConstraint";
      ConstraintLayout filterItemConstraint = rootView.findViewById(R.id.filter_item_constraint);
      if (filterItemConstraint == null) {
        break missingId;
      }

      missingId = "tvFilterName";
      TextView tvFilterName = rootView.findViewById(R.id.tv_filter_name);
      if (tvFilterName == null) {
        break missingId;
      }

      // Reached only when all three were found. The cast throws ClassCastException if the given
      // view is not a ConstraintLayout.
      return new ItemFilterBinding((ConstraintLayout) rootView, cbSelectFilter,
          filterItemConstraint, tvFilterName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
