/*
 * Binds a row of the current terms list: a ConstraintLayout root holding an ImageButton btnRemove
 * and a TextView tvTerm. inflate creates the row and bind finds btnRemove first, then tvTerm,
 * throwing with the first missing name.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class ItemCurrentTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound with no click listener; whoever shows the row attaches the removal behaviour.
   */
  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final TextView tvTerm;

  private ItemCurrentTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnRemove, @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater. With attachToParent true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_current_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentTermsBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    missingId: {
      missingId = "btnRemove";
      // Checked before tvTerm, so a row missing both views reports btnRemove.
      ImageButton btnRemove = rootView.findViewById(R.id.btn_remove);
      if (btnRemove == null) {
        break missingId;
      }

      missingId = "tvTerm";
      TextView tvTerm = rootView.findViewById(R.id.tv_term);
      if (tvTerm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new ItemCurrentTermsBinding((ConstraintLayout) rootView, btnRemove, tvTerm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
