/*
 * Binds the new registration layout, whose root is a LinearLayout, exposing its toolbar and a
 * button that leads to search. inflate builds R.layout.activity_new_registration and passes the
 * root to bind, which looks up the button and then the toolbar. If either is absent, bind throws
 * NullPointerException naming the first one missing.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class ActivityNewRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button goToSearchButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNewRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull Button goToSearchButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.goToSearchButton = goToSearchButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ActivityNewRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewRegistrationBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = help.get.gethelp.city.la.R.id.go_to_search_button;
      Button goToSearchButton = rootView.findViewById(id);
      if (goToSearchButton == null) {
        missingId = "goToSearchButton";
        break missingId;
      }

      id = help.get.gethelp.city.la.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose root is another type throws
      // ClassCastException.
      return new ActivityNewRegistrationBinding((LinearLayout) rootView, goToSearchButton, toolbar);
    }
    // Reached only through a break; if the button is absent the message names goToSearchButton,
    // and the toolbar is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
