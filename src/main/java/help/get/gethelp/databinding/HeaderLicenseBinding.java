/*
 * Binds the license header layout, a LinearLayout root holding one required TextView, tvHeader.
 * inflate builds the layout and passes it to bind, which looks up tvHeader and throws naming it if
 * it is absent.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class HeaderLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeader;

  private HeaderLicenseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the root by hand. A
    // null parent with a true flag throws at addView.
    View root = inflater.inflate(R.layout.header_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLicenseBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    missingId: {
      missingId = "tvHeader";
      TextView tvHeader = rootView.findViewById(R.id.tv_header);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast assumes the given view is a LinearLayout; any other type throws
      // ClassCastException here.
      return new HeaderLicenseBinding((LinearLayout) rootView, tvHeader);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
