/*
 * Binds the nine child views of the item_search layout, including text fields for availability and
 * distance, a favorites image button and a constraint Barrier, to public final fields on a
 * ConstraintLayout-rooted object. The inflate overloads create the tree and pass its root to bind;
 * bind resolves each id in a fixed order, and the private constructor only stores what bind found.
 * Nothing besides these references and the root is held.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accredited;

  @NonNull
  public final TextView availability;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself relative to other views; it is
   * still bound like any other child and must exist in the layout.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  /**
   * Typed as ImageButton, so the view with id favorites must be an ImageButton or a subclass for
   * the assignment after findViewById to succeed.
   */
  @NonNull
  public final ImageButton favorites;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private ItemSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accredited,
      @NonNull TextView availability, @NonNull Barrier bottomBarrier,
      @NonNull ConstraintLayout container, @NonNull TextView description,
      @NonNull TextView distance, @NonNull ImageButton favorites, @NonNull ImageView image,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.accredited = accredited;
    this.availability = availability;
    this.bottomBarrier = bottomBarrier;
    this.container = container;
    this.description = description;
    this.distance = distance;
    this.favorites = favorites;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout parameters but never attached by the inflater;
    // addView below does that only when asked, and with a null parent that branch would throw.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Nine lookups follow, each storing the id and the field name before searching; with
    // bottom_barrier absent but all earlier views present, the message reads "Missing required
    // view with ID: bottomBarrier".
    missingId: {
      id = R.id.accredited;
      missingId = "accredited";
      TextView accredited = rootView.findViewById(id);
      if (accredited == null) {
        break missingId;
      }

      id = R.id.availability;
      missingId = "availability";
      TextView availability = rootView.findViewById(id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      missingId = "bottomBarrier";
      Barrier bottomBarrier = rootView.findViewById(id);
      if (bottomBarrier == null) {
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

      id = R.id.distance;
      missingId = "distance";
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.favorites;
      missingId = "favorites";
      ImageButton favorites = rootView.findViewById(id);
      if (favorites == null) {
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

      return new ItemSearchBinding((ConstraintLayout) rootView, accredited, availability,
          bottomBarrier, container, description, distance, favorites, image, name);
    }
    // The failure surfaces as a NullPointerException carrying only the field name, not the numeric
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
