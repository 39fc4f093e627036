/*
 * Binds a range filter item: a LinearLayout root holding a title TextView, a range TextView and
 * rbRange, a RangeSeekbar from the app's own views package. inflate builds the item and bind finds
 * range, rbRange and title in that order, throwing with the first missing name.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;
import help.get.gethelp.views.RangeSeekbar;

public final class ItemFilterFeelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView range;

  /**
   * The type is the app's RangeSeekbar, so the view with the rb_range id in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final RangeSeekbar rbRange;

  @NonNull
  public final TextView title;

  private ItemFilterFeelBinding(@NonNull LinearLayout rootView, @NonNull TextView range,
      @NonNull RangeSeekbar rbRange, @NonNull TextView title) {
    this.rootView = rootView;
    this.range = range;
    this.rbRange = rbRange;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterFeelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterFeelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching by the inflater; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_filter_feel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterFeelBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    missingId: {
      missingId = "range";
      TextView range = rootView.findViewById(R.id.range);
      if (range == null) {
        break missingId;
      }

      missingId = "rbRange";
      // The assignment relies on findViewById's generic return, so a view of another class under
      // this id throws ClassCastException here instead of breaking to the missing-view error.
      RangeSeekbar rbRange = rootView.findViewById(R.id.rb_range);
      if (rbRange == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout.
      return new ItemFilterFeelBinding((LinearLayout) rootView, range, rbRange, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
