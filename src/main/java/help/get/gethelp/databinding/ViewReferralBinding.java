/*
 * Holds the two children of the view_referral layout, a plain View under the divider id and a
 * TextView under referral_name, plus its ConstraintLayout root. inflate builds the tree and
 * optionally attaches it to the parent. bind resolves divider before referralName and stops at the
 * first that is missing.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class ViewReferralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView referralName;

  private ViewReferralBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView referralName) {
    this.rootView = rootView;
    this.divider = divider;
    this.referralName = referralName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReferralBinding bind(@NonNull View rootView) {
    // Reports the binding field name of the first missing view.
    int id;
    String missingName;
    // If divider is absent, the block is left before referral_name is searched, so the exception
    // names divider even when both are missing.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        missingName = "divider";
        break missingId;
      }

      id = R.id.referral_name;
      TextView referralName = rootView.findViewById(id);
      if (referralName == null) {
        missingName = "referralName";
        break missingId;
      }

      // Reached only after both lookups return non-null views. The root cast requires a
      // ConstraintLayout.
      return new ViewReferralBinding((ConstraintLayout) rootView, divider, referralName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
