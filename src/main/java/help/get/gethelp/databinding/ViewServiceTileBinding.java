/*
 * Binds the view_service_tile layout: a LinearLayout root holding an ImageView and a TextView. The
 * inflate overloads produce the root and pass it to bind, which looks up tile_image, then
 * tile_text. bind either wraps all three views or throws, naming the first one not found.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class ViewServiceTileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tileImage;

  @NonNull
  public final TextView tileText;

  private ViewServiceTileBinding(@NonNull LinearLayout rootView, @NonNull ImageView tileImage,
      @NonNull TextView tileText) {
    this.rootView = rootView;
    this.tileImage = tileImage;
    this.tileText = tileText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the root handed to bind is
    // always the layout's own top view.
    View root = inflater.inflate(R.layout.view_service_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceTileBinding bind(@NonNull View rootView) {
    // Reports the binding field name of the first missing view.
    int id;
    String missingName;
    missingId: {
      // Both ids here come from the help.get.gethelp.city.la.R class, while the layout in inflate
      // comes from help.get.gethelp.R. A lookup succeeds only if the id values match those in the
      // inflated layout.
      id = help.get.gethelp.city.la.R.id.tile_image;
      ImageView tileImage = rootView.findViewById(id);
      if (tileImage == null) {
        missingName = "tileImage";
        break missingId;
      }

      id = help.get.gethelp.city.la.R.id.tile_text;
      TextView tileText = rootView.findViewById(id);
      if (tileText == null) {
        missingName = "tileText";
        break missingId;
      }

      return new ViewServiceTileBinding((LinearLayout) rootView, tileImage, tileText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
