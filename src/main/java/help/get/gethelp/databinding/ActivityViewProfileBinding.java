/*
 * Binds the profile screen's layout, a ConstraintLayout root holding a single
 * FragmentContainerView, so the screen's content can be supplied by fragments placed in that
 * container. inflate builds activity_view_profile and bind checks that the container exists before
 * returning an instance.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class ActivityViewProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityViewProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if given, only supplies layout params, and
    // attachment happens in the next step.
    View root = inflater.inflate(R.layout.activity_view_profile, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is not found.
    String name;
    missingId: {
      name = "fragmentContainer";
      // Fragment transactions aimed at fragment_container need this view in the tree. Its absence
      // ends in the exception below, naming fragmentContainer.
      FragmentContainerView fragmentContainer = rootView.findViewById(R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the tree's top view is not a
      // ConstraintLayout.
      return new ActivityViewProfileBinding((ConstraintLayout) rootView, fragmentContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
