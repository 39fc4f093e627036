/*
 * Gives the reset-password screen typed access to its email field, title texts, guidelines,
 * progress bar and submit button. inflate builds the layout and passes its root to bind. bind
 * resolves the eight required views by id and either returns a binding whose fields are all
 * non-null or throws, naming the first one missing. The root must be a ConstraintLayout, because
 * bind casts to that type.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import help.get.gethelp.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up separately from the enclosing emailInput layout, so both ids must exist in the
   * layout or bind throws.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextView forgotDescription;

  @NonNull
  public final TextView forgotTitle;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button submitButton;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInput,
      @NonNull TextView forgotDescription, @NonNull TextView forgotTitle,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ProgressBar progress, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailInput = emailInput;
    this.forgotDescription = forgotDescription;
    this.forgotTitle = forgotTitle;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.progress = progress;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the view is left unattached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root rather than parent; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // A true attachToParent with a null parent fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Any break jumps past the constructor straight to the throw.
    missingId: {
      // Order decides the message: with both forgot_title and submit_button absent, only
      // forgotTitle is reported.
      missingId = "emailEditText";
      TextInputEditText emailEditText = rootView.findViewById(help.get.gethelp.city.la.R.id.email_edit_text);
      if (emailEditText == null) {
        break missingId;
      }

      missingId = "emailInput";
      TextInputLayout emailInput = rootView.findViewById(com.zopim.android.sdk.R.id.email_input);
      if (emailInput == null) {
        break missingId;
      }

      missingId = "forgotDescription";
      TextView forgotDescription = rootView.findViewById(R.id.forgot_description);
      if (forgotDescription == null) {
        break missingId;
      }

      missingId = "forgotTitle";
      TextView forgotTitle = rootView.findViewById(R.id.forgot_title);
      if (forgotTitle == null) {
        break missingId;
      }

      missingId = "guidelineLeft";
      Guideline guidelineLeft = rootView.findViewById(R.id.guidelineLeft);
      if (guidelineLeft == null) {
        break missingId;
      }

      missingId = "guidelineRight";
      Guideline guidelineRight = rootView.findViewById(R.id.guidelineRight);
      if (guidelineRight == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(help.get.gethelp.city.la.R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "submitButton";
      Button submitButton = rootView.findViewById(help.get.gethelp.city.la.R.id.submit_button);
      if (submitButton == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a ConstraintLayout.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, emailEditText,
          emailInput, forgotDescription, forgotTitle, guidelineLeft, guidelineRight, progress,
          submitButton);
    }
    // missingId holds the field name of the first absent view, for example submitButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
