/*
 * Binds the sign-in layout to typed view references, so callers reach each widget through a final
 * field instead of repeated lookups. Either inflate overload turns the activity_sign_in resource
 * into a view tree and passes its root to bind. bind looks up eleven views by ID in a fixed order
 * and builds an instance only when every one is found. The root must be a ConstraintLayout, and
 * getRoot returns that same object, which a caller can hand to setContentView or add to a
 * container.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import help.get.gethelp.R;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, typed as the layout's root class; it is private and reached
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button createAccountButton;

  /**
   * The editable field nested inside emailInput. Read the typed text from this view; the
   * TextInputLayout wrapper holds the hint and any error display, so the two are separate fields.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button signInButton;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view; the constructor itself does no null checks.
   */
  private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button createAccountButton, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailInput, @NonNull Button forgotPasswordButton,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull ImageView logo,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordInput,
      @NonNull ProgressBar progress, @NonNull Button signInButton) {
    this.rootView = rootView;
    this.createAccountButton = createAccountButton;
    this.emailEditText = emailEditText;
    this.emailInput = emailInput;
    this.forgotPasswordButton = forgotPasswordButton;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.logo = logo;
    this.passwordEditText = passwordEditText;
    this.passwordInput = passwordInput;
    this.progress = progress;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below; passing parent still
    // lets the inflater build layout params that suit that container.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is not found.
    String name;
    // Each step stores the field name before its lookup, so a break carries the name of the view
    // that failed. The order therefore decides which name is reported when several views are
    // missing: with both logo and progress absent, the message names logo.
    missingId: {
      name = "createAccountButton";
      // findViewById searches rootView and its descendants. If a view with this ID has another
      // class, the assignment throws ClassCastException rather than yielding null.
      Button createAccountButton = rootView.findViewById(R.id.create_account_button);
      if (createAccountButton == null) {
        break missingId;
      }

      name = "emailEditText";
      TextInputEditText emailEditText = rootView.findViewById(R.id.email_edit_text);
      if (emailEditText == null) {
        break missingId;
      }

      name = "emailInput";
      TextInputLayout emailInput = rootView.findViewById(R.id.email_input);
      if (emailInput == null) {
        break missingId;
      }

      name = "forgotPasswordButton";
      Button forgotPasswordButton = rootView.findViewById(R.id.forgot_password_button);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      name = "guidelineLeft";
      Guideline guidelineLeft = rootView.findViewById(R.id.guidelineLeft);
      if (guidelineLeft == null) {
        break missingId;
      }

      name = "guidelineRight";
      Guideline guidelineRight = rootView.findViewById(R.id.guidelineRight);
      if (guidelineRight == null) {
        break missingId;
      }

      name = "logo";
      ImageView logo = rootView.findViewById(R.id.logo);
      if (logo == null) {
        break missingId;
      }

      name = "passwordEditText";
      TextInputEditText passwordEditText = rootView.findViewById(R.id.password_edit_text);
      if (passwordEditText == null) {
        break missingId;
      }

      name = "passwordInput";
      TextInputLayout passwordInput = rootView.findViewById(R.id.password_input);
      if (passwordInput == null) {
        break missingId;
      }

      name = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      name = "signInButton";
      Button signInButton = rootView.findViewById(R.id.sign_in_button);
      if (signInButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child view was found.
      return new ActivitySignInBinding((ConstraintLayout) rootView, createAccountButton,
          emailEditText, emailInput, forgotPasswordButton, guidelineLeft, guidelineRight, logo,
          passwordEditText, passwordInput, progress, signInButton);
    }
    // Reached only through a break. With forgotPasswordButton missing, the message reads "Missing
    // required view with ID: forgotPasswordButton", which names the field, not the resource ID
    // forgot_password_button.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
