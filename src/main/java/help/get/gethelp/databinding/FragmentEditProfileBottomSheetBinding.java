/*
 * Holds typed references to the views of the edit-profile bottom sheet, so callers do not look
 * each one up. Either inflate overload creates the layout and passes its root to bind. Callers can
 * also call bind on a view inflated elsewhere. bind finds thirteen child views by ID, in field
 * order, and builds the object only when every one is present. Each field is set once by the
 * private constructor and never reassigned.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import help.get.gethelp.R;

public final class FragmentEditProfileBottomSheetBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot. bind casts whatever root it receives to
   * NestedScrollView before storing it here.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView changePhoto;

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
  public final Barrier nameBarrier;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInput;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton save;

  private FragmentEditProfileBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView avatar, @NonNull TextView changePhoto,
      @NonNull TextInputEditText firstNameEditText, @NonNull TextInputLayout firstNameInput,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull TextInputEditText lastNameEditText, @NonNull TextInputLayout lastNameInput,
      @NonNull Barrier nameBarrier, @NonNull TextInputEditText phoneEditText,
      @NonNull TextInputLayout phoneInput, @NonNull ProgressBar progress,
      @NonNull MaterialButton save) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.changePhoto = changePhoto;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInput = firstNameInput;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInput = lastNameInput;
    this.nameBarrier = nameBarrier;
    this.phoneEditText = phoneEditText;
    this.phoneInput = phoneInput;
    this.progress = progress;
    this.save = save;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and is left
   * unattached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentEditProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attaching. With true, inflate would return parent
    // instead of the layout root, and bind would then search and cast the wrong view. Passing
    // parent still lets the root take layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_edit_profile_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. findViewById searches rootView and all of its
   * descendants, so a child nested at any depth is found.
   */
  @NonNull
  public static FragmentEditProfileBottomSheetBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup, so the first missing one is reported.
    int id;
    String missingId;
    // A failed check breaks out of this labelled block, which skips the return and falls through
    // to the throw. Reaching the end of the block always returns. For example, if avatar is found
    // but change_photo is not, the block exits with missingId set to changePhoto.
    missingId: {
      id = R.id.avatar;
      missingId = "avatar";
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.change_photo;
      missingId = "changePhoto";
      TextView changePhoto = rootView.findViewById(id);
      if (changePhoto == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      missingId = "firstNameEditText";
      TextInputEditText firstNameEditText = rootView.findViewById(id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.first_name_input;
      missingId = "firstNameInput";
      TextInputLayout firstNameInput = rootView.findViewById(id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      missingId = "guidelineLeft";
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      missingId = "guidelineRight";
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      missingId = "lastNameEditText";
      TextInputEditText lastNameEditText = rootView.findViewById(id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.last_name_input;
      missingId = "lastNameInput";
      TextInputLayout lastNameInput = rootView.findViewById(id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.name_barrier;
      missingId = "nameBarrier";
      Barrier nameBarrier = rootView.findViewById(id);
      if (nameBarrier == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      missingId = "phoneEditText";
      TextInputEditText phoneEditText = rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phone_input;
      missingId = "phoneInput";
      TextInputLayout phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.progress;
      missingId = "progress";
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.save;
      missingId = "save";
      MaterialButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, even when all
      // thirteen children were found.
      return new FragmentEditProfileBottomSheetBinding((NestedScrollView) rootView, avatar,
          changePhoto, firstNameEditText, firstNameInput, guidelineLeft, guidelineRight,
          lastNameEditText, lastNameInput, nameBarrier, phoneEditText, phoneInput, progress, save);
    }
    // Reached only through a break. The message ends with the field name, such as changePhoto, not
    // the numeric resource ID held in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
