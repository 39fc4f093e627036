/*
 * Wraps the view_check_button layout, whose root is a MaterialButton, and exposes the button found
 * by id next to the root. The inflate overloads inflate and optionally attach the layout, then
 * rely on bind to resolve the button and cast the root.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import help.get.gethelp.R;

public final class ViewCheckButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  private ViewCheckButtonBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_check_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckButtonBinding bind(@NonNull View rootView) {
    // The id is read from the help.get.gethelp.city.la.R class. The lookup succeeds only if that
    // value matches the id on the inflated view or one of its children.
    int id = help.get.gethelp.city.la.R.id.button;
    MaterialButton button = rootView.findViewById(id);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("button"));
    }

    // A layout whose top view is not a MaterialButton fails here with ClassCastException.
    return new ViewCheckButtonBinding((MaterialButton) rootView, button);
  }
}
