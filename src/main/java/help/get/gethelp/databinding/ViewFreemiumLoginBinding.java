/*
 * Binds the view_freemium_login layout, a LinearLayout root containing a MaterialButton under the
 * freemium_log_in_button id. Callers either inflate it, with or without a parent, or pass an
 * existing root to bind. In both cases bind locates the button, throws a NullPointerException
 * naming it if absent, and wraps both views.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import help.get.gethelp.R;

public final class ViewFreemiumLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton freemiumLogInButton;

  private ViewFreemiumLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton freemiumLogInButton) {
    this.rootView = rootView;
    this.freemiumLogInButton = freemiumLogInButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreemiumLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root in XML are not applied, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFreemiumLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_freemium_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFreemiumLoginBinding bind(@NonNull View rootView) {
    int id = R.id.freemium_log_in_button;
    // A view with this id that is not a MaterialButton fails the implicit cast with ClassCastException.
    MaterialButton freemiumLogInButton = rootView.findViewById(id);
    if (freemiumLogInButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("freemiumLogInButton"));
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new ViewFreemiumLoginBinding((LinearLayout) rootView, freemiumLogInButton);
  }
}
