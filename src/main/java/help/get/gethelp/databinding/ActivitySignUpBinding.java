/*
 * Binds the sign-up layout to typed references for twenty child views plus its ScrollView root.
 * The inflate overloads turn activity_sign_up into a view tree and delegate to bind. bind looks up
 * each view by ID in a fixed order and throws on the first one that is absent. Callers read form
 * input through the edit-text fields, use the matching TextInputLayout fields for hints and
 * errors, and attach the view returned by getRoot.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import help.get.gethelp.R;

/**
 * Each public field is final and set once in the constructor, so it points into the view tree that
 * was bound. Inflating again gives a new instance with new views; the old fields do not follow.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so bind casts to that class; binding a tree whose top view is any
   * other type fails at the cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A TextView rather than a Button, so any click handling on it has to be set up on a plain text
   * view.
   */
  @NonNull
  public final TextView alreadyHaveAccount;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInput;

  /**
   * firstNameEditText, lastNameEditText, phoneEditText, passwordEditText and
   * verifyPasswordEditText each sit in the TextInputLayout field of the same prefix. Read text
   * from the edit-text field and set errors on its wrapper.
   */
  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameInput;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameInput;

  @NonNull
  public final Button logInButton;

  @NonNull
  public final ImageView logo;

  /**
   * A ConstraintLayout Barrier. It is held like the widgets even though it only positions other
   * views and draws nothing itself.
   */
  @NonNull
  public final Barrier nameBarrier;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInput;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button signUpButton;

  /**
   * The second password entry. Any check that it matches passwordEditText is done by callers; this
   * class only holds the references.
   */
  @NonNull
  public final TextInputEditText verifyPasswordEditText;

  @NonNull
  public final TextInputLayout verifyPasswordInput;

  /**
   * Private, with twenty-one arguments in the same order as the fields; bind is the only caller.
   * Reordering fields means keeping this list and the call in bind in step, because several
   * arguments share a type and a swap would still compile.
   */
  private ActivitySignUpBinding(@NonNull ScrollView rootView, @NonNull TextView alreadyHaveAccount,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInput,
      @NonNull TextInputEditText firstNameEditText, @NonNull TextInputLayout firstNameInput,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull TextInputEditText lastNameEditText, @NonNull TextInputLayout lastNameInput,
      @NonNull Button logInButton, @NonNull ImageView logo, @NonNull Barrier nameBarrier,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordInput,
      @NonNull TextInputEditText phoneEditText, @NonNull TextInputLayout phoneInput,
      @NonNull ProgressBar progress, @NonNull Button signUpButton,
      @NonNull TextInputEditText verifyPasswordEditText,
      @NonNull TextInputLayout verifyPasswordInput) {
    this.rootView = rootView;
    this.alreadyHaveAccount = alreadyHaveAccount;
    this.emailEditText = emailEditText;
    this.emailInput = emailInput;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInput = firstNameInput;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInput = lastNameInput;
    this.logInButton = logInButton;
    this.logo = logo;
    this.nameBarrier = nameBarrier;
    this.passwordEditText = passwordEditText;
    this.passwordInput = passwordInput;
    this.phoneEditText = phoneEditText;
    this.phoneInput = phoneInput;
    this.progress = progress;
    this.signUpButton = signUpButton;
    this.verifyPasswordEditText = verifyPasswordEditText;
    this.verifyPasswordInput = verifyPasswordInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attachment happens below, so the returned root is always
    // the inflated view itself and never the parent.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is not found.
    String name;
    // Lookups run in field order and stop at the first miss. For example, if phone_edit_text and
    // sign_up_button are both absent, name still holds "phoneEditText" when the break happens,
    // because phoneEditText is checked earlier.
    missingId: {
      name = "alreadyHaveAccount";
      // A view with this ID but another class makes the assignment throw ClassCastException
      // instead of breaking out.
      TextView alreadyHaveAccount = rootView.findViewById(R.id.already_have_account);
      if (alreadyHaveAccount == null) {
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

      name = "firstNameEditText";
      TextInputEditText firstNameEditText = rootView.findViewById(R.id.first_name_edit_text);
      if (firstNameEditText == null) {
        break missingId;
      }

      name = "firstNameInput";
      TextInputLayout firstNameInput = rootView.findViewById(R.id.first_name_input);
      if (firstNameInput == null) {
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

      name = "lastNameEditText";
      TextInputEditText lastNameEditText = rootView.findViewById(R.id.last_name_edit_text);
      if (lastNameEditText == null) {
        break missingId;
      }

      name = "lastNameInput";
      TextInputLayout lastNameInput = rootView.findViewById(R.id.last_name_input);
      if (lastNameInput == null) {
        break missingId;
      }

      name = "logInButton";
      Button logInButton = rootView.findViewById(R.id.log_in_button);
      if (logInButton == null) {
        break missingId;
      }

      name = "logo";
      ImageView logo = rootView.findViewById(R.id.logo);
      if (logo == null) {
        break missingId;
      }

      name = "nameBarrier";
      Barrier nameBarrier = rootView.findViewById(R.id.name_barrier);
      if (nameBarrier == null) {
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

      name = "phoneEditText";
      TextInputEditText phoneEditText = rootView.findViewById(R.id.phone_edit_text);
      if (phoneEditText == null) {
        break missingId;
      }

      name = "phoneInput";
      TextInputLayout phoneInput = rootView.findViewById(R.id.phone_input);
      if (phoneInput == null) {
        break missingId;
      }

      name = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      name = "signUpButton";
      Button signUpButton = rootView.findViewById(R.id.sign_up_button);
      if (signUpButton == null) {
        break missingId;
      }

      name = "verifyPasswordEditText";
      TextInputEditText verifyPasswordEditText = rootView.findViewById(R.id.verify_password_edit_text);
      if (verifyPasswordEditText == null) {
        break missingId;
      }

      name = "verifyPasswordInput";
      TextInputLayout verifyPasswordInput = rootView.findViewById(R.id.verify_password_input);
      if (verifyPasswordInput == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The ScrollView cast is the last point that
      // can fail.
      return new ActivitySignUpBinding((ScrollView) rootView, alreadyHaveAccount, emailEditText,
          emailInput, firstNameEditText, firstNameInput, guidelineLeft, guidelineRight,
          lastNameEditText, lastNameInput, logInButton, logo, nameBarrier, passwordEditText,
          passwordInput, phoneEditText, phoneInput, progress, signUpButton, verifyPasswordEditText,
          verifyPasswordInput);
    }
    // The message gives the field name, such as "Missing required view with ID:
    // verifyPasswordInput", not the resource name verify_password_input.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
