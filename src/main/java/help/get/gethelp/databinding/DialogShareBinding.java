/*
 * Binds the dialog_share layout to typed fields for its email and phone buttons, back and front
 * panels and title. inflate creates the view tree and hands its root to bind; bind can also be
 * called directly on a root inflated elsewhere. Construction happens only after each of the five
 * ids has been found under the root, so the public fields are never null. A missing id ends in a
 * NullPointerException naming the absent field, and a root that is not a ConstraintLayout ends in
 * a ClassCastException.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEmail;

  @NonNull
  public final Button btnPhone;

  @NonNull
  public final View dialogBack;

  @NonNull
  public final ConstraintLayout dialogFront;

  @NonNull
  public final TextView dialogTitle;

  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEmail,
      @NonNull Button btnPhone, @NonNull View dialogBack, @NonNull ConstraintLayout dialogFront,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnPhone = btnPhone;
    this.dialogBack = dialogBack;
    this.dialogFront = dialogFront;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching; the addView call below does that
    // instead, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name reported if the view is missing.
    int id;
    String name;
    // Lookups run in field order and stop at the first miss. For example, with btn_email present
    // and btn_phone absent, control leaves the block with name set to btnPhone, and the remaining
    // three ids are never searched.
    missingId: {
      id = R.id.btn_email;
      name = "btnEmail";
      Button btnEmail = rootView.findViewById(id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      name = "btnPhone";
      Button btnPhone = rootView.findViewById(id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.dialog_back;
      name = "dialogBack";
      View dialogBack = rootView.findViewById(id);
      if (dialogBack == null) {
        break missingId;
      }

      id = R.id.dialog_front;
      name = "dialogFront";
      ConstraintLayout dialogFront = rootView.findViewById(id);
      if (dialogFront == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      name = "dialogTitle";
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new DialogShareBinding((ConstraintLayout) rootView, btnEmail, btnPhone, dialogBack,
          dialogFront, dialogTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
