/*
 * Wraps the favorites screen layout, made of a fragment container and a toolbar, in typed final
 * fields. inflate builds R.layout.activity_favorite and passes the root to bind. bind finds both
 * views, throws NullPointerException naming the first one missing, and casts the root to
 * ConstraintLayout.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class ActivityFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView containerFragment;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView containerFragment, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; the view is added after inflation so that
   * bind receives the inflated root and not the parent.
   */
  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = help.get.gethelp.city.la.R.id.container_fragment;
      FragmentContainerView containerFragment = rootView.findViewById(id);
      if (containerFragment == null) {
        missingId = "containerFragment";
        break missingId;
      }

      id = help.get.gethelp.city.la.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityFavoriteBinding((ConstraintLayout) rootView, containerFragment, toolbar);
    }
    // Reached only after a break; for example, an absent toolbar gives "Missing required view with
    // ID: toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
