/*
 * Binds the layout_toolbar layout, whose root is an appcompat Toolbar, exposing an app logo image
 * and the toolbar itself. inflate takes the layout id from help.get.gethelp.R, while bind reads
 * its view ids from help.get.gethelp.city.la.R, so the views in the layout must carry the ids
 * defined there for the lookups to succeed.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final Toolbar toolbar;

  private LayoutToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView appLogo,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = help.get.gethelp.city.la.R.id.app_logo;
      missingId = "appLogo";
      ImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      // findViewById checks the view it is called on as well as its descendants, so if the root
      // Toolbar carries this id, toolbar and rootView refer to the same object.
      id = help.get.gethelp.city.la.R.id.toolbar;
      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((Toolbar) rootView, appLogo, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
