/*
 * Wraps the row_hour_operation layout, a ConstraintLayout root holding two TextViews, so callers
 * get typed references without repeated lookups. Both inflate overloads inflate the layout and
 * hand the root to bind. bind finds each child by id once, in a fixed order, and builds an
 * immutable holder. A missing child, or a root of another type, fails right there instead of
 * later.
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

public final class RowHourOperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hourName;

  @NonNull
  public final TextView hourText;

  private RowHourOperationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hourName,
      @NonNull TextView hourText) {
    this.rootView = rootView;
    this.hourName = hourName;
    this.hourText = hourText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHourOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHourOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply layout params. The explicit addView
    // below attaches the root only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_hour_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHourOperationBinding bind(@NonNull View rootView) {
    // Reports the binding field name of the first missing view.
    int id;
    String missingName;
    // Each break leaves the block early, so once one lookup fails the later ones are skipped.
    missingId: {
      id = R.id.hour_name;
      TextView hourName = rootView.findViewById(id);
      if (hourName == null) {
        missingName = "hourName";
        break missingId;
      }

      id = R.id.hour_text;
      TextView hourText = rootView.findViewById(id);
      if (hourText == null) {
        missingName = "hourText";
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout.
      return new RowHourOperationBinding((ConstraintLayout) rootView, hourName, hourText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
