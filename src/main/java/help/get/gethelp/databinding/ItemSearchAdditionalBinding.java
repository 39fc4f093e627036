/*
 * Wraps the item_search_additional layout, giving direct access to its accredited, description and
 * name text views, its image and an inner container. Calling either inflate overload builds the
 * tree and delegates to bind; bind can also be used on a view inflated elsewhere. Lookups run in
 * field order and stop at the first missing view, so no partially filled binding is ever created.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class ItemSearchAdditionalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accredited;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private ItemSearchAdditionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accredited, @NonNull ConstraintLayout container,
      @NonNull TextView description, @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.accredited = accredited;
    this.container = container;
    this.description = description;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root;
    // attaching is left to the branch below, so attached and detached cases share one path into
    // bind.
    View root = inflater.inflate(R.layout.item_search_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAdditionalBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // Order matters only for the message: if both accredited and image were missing, the
      // exception would report "accredited" because it is checked first.
      id = R.id.accredited;
      missingId = "accredited";
      TextView accredited = rootView.findViewById(id);
      if (accredited == null) {
        break missingId;
      }

      id = R.id.container;
      missingId = "container";
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      missingId = "description";
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      missingId = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new ItemSearchAdditionalBinding((ConstraintLayout) rootView, accredited, container,
          description, image, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
