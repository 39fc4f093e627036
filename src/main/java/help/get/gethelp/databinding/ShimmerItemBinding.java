/*
 * Binds the shimmer_item layout, whose ConstraintLayout root contains three children typed only as
 * plain View, named image, view and view2. The inflate overloads build the view tree, and bind
 * collects the three children by id. bind throws a NullPointerException that names the first
 * absent one; otherwise the resulting object keeps the references for the caller.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class ShimmerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so callers get no widget-specific methods and must cast if they need one.
   */
  @NonNull
  public final View image;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private ShimmerItemBinding(@NonNull ConstraintLayout rootView, @NonNull View image,
      @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.image = image;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is only used here for layout params. Attaching is handled
    // separately, so the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.shimmer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemBinding bind(@NonNull View rootView) {
    // Reports the binding field name of the first missing view.
    int id;
    String missingName;
    missingId: {
      id = R.id.image;
      View image = rootView.findViewById(id);
      if (image == null) {
        missingName = "image";
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        missingName = "view";
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        missingName = "view2";
        break missingId;
      }

      // The root is cast, not looked up, so it must itself be a ConstraintLayout.
      return new ShimmerItemBinding((ConstraintLayout) rootView, image, view, view2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
