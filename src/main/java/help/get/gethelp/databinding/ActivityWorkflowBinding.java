/*
 * Binds the workflow layout, a LinearLayout root holding one FragmentContainerView named
 * containerFragment. inflate builds activity_workflow and delegates to bind, which requires that
 * container to be present and otherwise throws a NullPointerException naming it.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class ActivityWorkflowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView containerFragment;

  private ActivityWorkflowBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView containerFragment) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached in the next step when
    // asked.
    View root = inflater.inflate(R.layout.activity_workflow, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkflowBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is not found.
    String name;
    missingId: {
      name = "containerFragment";
      // The ID is container_fragment, not the fragment_container used by the profile screen's
      // layout, so fragment code written for one screen does not find the other screen's
      // container.
      FragmentContainerView containerFragment = rootView.findViewById(R.id.container_fragment);
      if (containerFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivityWorkflowBinding((LinearLayout) rootView, containerFragment);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
