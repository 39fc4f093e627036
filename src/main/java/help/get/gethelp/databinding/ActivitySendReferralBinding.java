/*
 * Binds the send-referral form's views to typed fields: the name, birth date, gender and notes
 * inputs, facility name, warning text, progress bar, send button and toolbar. inflate creates the
 * layout and forwards its root to bind, or a caller binds an already inflated view directly. bind
 * checks seventeen required ids in a fixed order and builds the instance only when all of them
 * resolve, so every public field is non-null. The first absent view aborts binding with an
 * exception naming its field. The root must be a RelativeLayout.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import help.get.gethelp.R;

public final class ActivitySendReferralBinding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout, so changing the layout's outer element also
   * requires changing this field's type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each text input comes as a pair: the inner edit text and the TextInputLayout around it. Both
   * ids of a pair are required separately.
   */
  @NonNull
  public final TextInputEditText birthDateEditText;

  @NonNull
  public final TextInputLayout birthDateInput;

  @NonNull
  public final TextView facilityName;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameInput;

  /**
   * Declared as AutoCompleteTextView, unlike the TextInputEditText inputs. If the layout gives
   * gender_edit_text some other type, the assignment in bind throws ClassCastException instead of
   * the missing-view exception.
   */
  @NonNull
  public final AutoCompleteTextView genderEditText;

  @NonNull
  public final TextInputLayout genderInput;

  /**
   * findViewById searches the whole subtree, so these guidelines are found even when they sit in a
   * nested container rather than directly under the RelativeLayout root.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameInput;

  @NonNull
  public final TextView manualTrackWarning;

  @NonNull
  public final TextInputEditText notesEditText;

  @NonNull
  public final TextInputLayout notesInput;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind, after each of the seventeen views has been confirmed non-null.
   */
  private ActivitySendReferralBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText birthDateEditText, @NonNull TextInputLayout birthDateInput,
      @NonNull TextView facilityName, @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameInput, @NonNull AutoCompleteTextView genderEditText,
      @NonNull TextInputLayout genderInput, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull TextInputEditText lastNameEditText,
      @NonNull TextInputLayout lastNameInput, @NonNull TextView manualTrackWarning,
      @NonNull TextInputEditText notesEditText, @NonNull TextInputLayout notesInput,
      @NonNull ProgressBar progress, @NonNull Button sendButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.birthDateEditText = birthDateEditText;
    this.birthDateInput = birthDateInput;
    this.facilityName = facilityName;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInput = firstNameInput;
    this.genderEditText = genderEditText;
    this.genderInput = genderInput;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInput = lastNameInput;
    this.manualTrackWarning = manualTrackWarning;
    this.notesEditText = notesEditText;
    this.notesInput = notesInput;
    this.progress = progress;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root gets no container layout params until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, which bind
    // casts. Attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.activity_send_referral, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendReferralBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Any break leaves this block and lands on the throw, so the constructor runs only if no
    // lookup failed.
    missingId: {
      // Lookups stop at the first failure: with both first_name_input and send_button absent, the
      // exception names firstNameInput and never reaches sendButton.
      missingId = "birthDateEditText";
      TextInputEditText birthDateEditText = rootView.findViewById(R.id.birth_date_edit_text);
      if (birthDateEditText == null) {
        break missingId;
      }

      missingId = "birthDateInput";
      TextInputLayout birthDateInput = rootView.findViewById(R.id.birth_date_input);
      if (birthDateInput == null) {
        break missingId;
      }

      missingId = "facilityName";
      TextView facilityName = rootView.findViewById(R.id.facility_name);
      if (facilityName == null) {
        break missingId;
      }

      missingId = "firstNameEditText";
      TextInputEditText firstNameEditText = rootView.findViewById(R.id.first_name_edit_text);
      if (firstNameEditText == null) {
        break missingId;
      }

      missingId = "firstNameInput";
      TextInputLayout firstNameInput = rootView.findViewById(R.id.first_name_input);
      if (firstNameInput == null) {
        break missingId;
      }

      missingId = "genderEditText";
      AutoCompleteTextView genderEditText = rootView.findViewById(R.id.gender_edit_text);
      if (genderEditText == null) {
        break missingId;
      }

      missingId = "genderInput";
      TextInputLayout genderInput = rootView.findViewById(R.id.gender_input);
      if (genderInput == null) {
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

      missingId = "lastNameEditText";
      TextInputEditText lastNameEditText = rootView.findViewById(R.id.last_name_edit_text);
      if (lastNameEditText == null) {
        break missingId;
      }

      missingId = "lastNameInput";
      TextInputLayout lastNameInput = rootView.findViewById(R.id.last_name_input);
      if (lastNameInput == null) {
        break missingId;
      }

      missingId = "manualTrackWarning";
      TextView manualTrackWarning = rootView.findViewById(R.id.manual_track_warning);
      if (manualTrackWarning == null) {
        break missingId;
      }

      missingId = "notesEditText";
      TextInputEditText notesEditText = rootView.findViewById(R.id.notes_edit_text);
      if (notesEditText == null) {
        break missingId;
      }

      missingId = "notesInput";
      TextInputLayout notesInput = rootView.findViewById(R.id.notes_input);
      if (notesInput == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(help.get.gethelp.city.la.R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "sendButton";
      Button sendButton = rootView.findViewById(R.id.send_button);
      if (sendButton == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(help.get.gethelp.city.la.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast can still fail with ClassCastException after every lookup has
      // succeeded, if the root is some other view type.
      return new ActivitySendReferralBinding((RelativeLayout) rootView, birthDateEditText,
          birthDateInput, facilityName, firstNameEditText, firstNameInput, genderEditText,
          genderInput, guidelineLeft, guidelineRight, lastNameEditText, lastNameInput,
          manualTrackWarning, notesEditText, notesInput, progress, sendButton, toolbar);
    }
    // missingId holds the camelCase field name of the first absent view, for example notesInput,
    // not the resource id notes_input.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
