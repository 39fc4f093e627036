/*
 * Holds typed references to the price and title text views of the item_level_of_care layout, whose
 * root is a ConstraintLayout. Either inflate overload builds the view tree and hands it to bind,
 * which looks up both children and fails fast if one is absent; the object then just keeps those
 * references.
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

public final class ItemLevelOfCareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ItemLevelOfCareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView price,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelOfCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelOfCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters; the
    // view is added by hand below, which means attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_level_of_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelOfCareBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup sets missingId first, so breaking out leaves the name of the first absent view;
    // if price exists but title does not, the message ends in "title".
    missingId: {
      id = R.id.price;
      missingId = "price";
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemLevelOfCareBinding((ConstraintLayout) rootView, price, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
