/*
 * Binds the accreditation list item, whose root is itself a TextView and which also requires a
 * TextView with the name id. inflate builds the item and bind checks that view before wrapping
 * both.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class ItemAccreditationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * findViewById matches the root too, so name is the same object as rootView whenever the root
   * carries the name id.
   */
  @NonNull
  public final TextView name;

  private ItemAccreditationBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccreditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccreditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; with a true flag the root is added to the parent afterwards,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.item_accreditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccreditationBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    missingId: {
      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // The cast requires the given view to be a TextView; anything else throws
      // ClassCastException.
      return new ItemAccreditationBinding((TextView) rootView, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
