/*
 * Wraps the view_referral_header layout, a TextView root, and exposes the view under the
 * header_text id as headerText. Both inflate overloads end in bind, which either returns the
 * binding or throws a NullPointerException naming headerText.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class ViewReferralHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView headerText;

  private ViewReferralHeaderBinding(@NonNull TextView rootView, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReferralHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReferralHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_referral_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReferralHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.header_text;
    // The search includes the root itself, so a root TextView with this id is returned here, and
    // both fields then point to one view.
    TextView headerText = rootView.findViewById(id);
    if (headerText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("headerText"));
    }

    // A root of any type other than TextView fails the cast with ClassCastException.
    return new ViewReferralHeaderBinding((TextView) rootView, headerText);
  }
}
