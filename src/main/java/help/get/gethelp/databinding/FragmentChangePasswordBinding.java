/*
 * Binds the fragment_change_password layout, a NestedScrollView root holding two guidelines, three
 * password fields each paired with its TextInputLayout wrapper, a progress bar, a save button and
 * a title. inflate inflates the layout without attaching it, adds it to the parent only when
 * asked, and then hands the root to bind. bind looks up all eleven children in a fixed order, and
 * the constructor runs only when each one is found. Callers can therefore use every public field
 * without null checks. The first missing id aborts binding with a NullPointerException that
 * carries that field's name.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import help.get.gethelp.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to NestedScrollView, so this binding only
   * accepts a root of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * The edit-text fields hold the typed text, while the matching Input fields hold their
   * TextInputLayout wrappers; both are looked up separately by their own ids.
   */
  @NonNull
  public final TextInputEditText oldPasswordEditText;

  @NonNull
  public final TextInputLayout oldPasswordInput;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputEditText verifyPasswordEditText;

  @NonNull
  public final TextInputLayout verifyPasswordInput;

  private FragmentChangePasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull TextInputEditText oldPasswordEditText, @NonNull TextInputLayout oldPasswordInput,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordInput,
      @NonNull ProgressBar progress, @NonNull Button saveButton, @NonNull TextView title,
      @NonNull TextInputEditText verifyPasswordEditText,
      @NonNull TextInputLayout verifyPasswordInput) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.oldPasswordEditText = oldPasswordEditText;
    this.oldPasswordInput = oldPasswordInput;
    this.passwordEditText = passwordEditText;
    this.passwordInput = passwordInput;
    this.progress = progress;
    this.saveButton = saveButton;
    this.title = title;
    this.verifyPasswordEditText = verifyPasswordEditText;
    this.verifyPasswordInput = verifyPasswordInput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately
    // below, which is why parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name reported if the view is missing.
    int id;
    String name;
    // The eleven lookups run top to bottom and the first null exits the block. If, say, both
    // progress and title were absent, the message would name progress, since it is searched first
    // and title is never reached.
    missingId: {
      id = R.id.guidelineLeft;
      name = "guidelineLeft";
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      name = "guidelineRight";
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.old_password_edit_text;
      name = "oldPasswordEditText";
      TextInputEditText oldPasswordEditText = rootView.findViewById(id);
      if (oldPasswordEditText == null) {
        break missingId;
      }

      id = R.id.old_password_input;
      name = "oldPasswordInput";
      TextInputLayout oldPasswordInput = rootView.findViewById(id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      // This id is read from help.get.gethelp.city.la.R instead of this package's R; findViewById
      // matches on the integer value alone, so the view found is whichever descendant carries that
      // value.
      id = help.get.gethelp.city.la.R.id.password_edit_text;
      name = "passwordEditText";
      TextInputEditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_input;
      name = "passwordInput";
      TextInputLayout passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      // Also taken from help.get.gethelp.city.la.R, so the same rule applies: the lookup succeeds
      // only if a view in this tree has that integer id.
      id = help.get.gethelp.city.la.R.id.progress;
      name = "progress";
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.save_button;
      name = "saveButton";
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title;
      name = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verify_password_edit_text;
      name = "verifyPasswordEditText";
      TextInputEditText verifyPasswordEditText = rootView.findViewById(id);
      if (verifyPasswordEditText == null) {
        break missingId;
      }

      id = R.id.verify_password_input;
      name = "verifyPasswordInput";
      TextInputLayout verifyPasswordInput = rootView.findViewById(id);
      if (verifyPasswordInput == null) {
        break missingId;
      }

      // Reached only after all eleven views were found; the NestedScrollView cast is the last
      // check and throws ClassCastException for any other root type.
      return new FragmentChangePasswordBinding((NestedScrollView) rootView, guidelineLeft,
          guidelineRight, oldPasswordEditText, oldPasswordInput, passwordEditText, passwordInput,
          progress, saveButton, title, verifyPasswordEditText, verifyPasswordInput);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
