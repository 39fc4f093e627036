/*
 * Binds the referral detail layout to typed references for twenty-one child views under a
 * ConstraintLayout root. Most come in label and text pairs, such as statusLabel and statusText,
 * and callers fill in the text half. The layout also holds a Toolbar, a progress bar, two
 * guidelines and a barrier. inflate builds activity_view_referral and passes its root to bind,
 * which looks up every view in a fixed order and throws on the first one that is absent.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class ActivityViewReferralBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its concrete ConstraintLayout type so callers need
   * no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields named ...Label hold the captions and fields named ...Text hold the values beside them.
   * Both halves are plain TextViews, so nothing in the types stops writing to the wrong one.
   */
  @NonNull
  public final TextView acceptedByLabel;

  @NonNull
  public final TextView acceptedByText;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView facilityLabel;

  @NonNull
  public final TextView facilityText;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * A ConstraintLayout Barrier that only positions other views; it is held like the widgets and
   * draws nothing itself.
   */
  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final TextView notesLabel;

  @NonNull
  public final TextView notesText;

  /**
   * One ProgressBar, bound like the rest; this class sets no visibility on it.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView referrerLabel;

  @NonNull
  public final TextView referrerText;

  @NonNull
  public final TextView responseNotesLabel;

  @NonNull
  public final TextView responseNotesText;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusText;

  /**
   * The androidx.appcompat Toolbar class. If the toolbar ID resolves to a view of another Toolbar
   * class, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView updatedDateLabel;

  @NonNull
  public final TextView updatedDateText;

  /**
   * Private; bind is its only caller and passes arguments in field order. Most are TextViews, so a
   * swapped pair would still compile and would bind the wrong view to a field.
   */
  private ActivityViewReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptedByLabel, @NonNull TextView acceptedByText,
      @NonNull TextView dateLabel, @NonNull TextView dateText, @NonNull TextView facilityLabel,
      @NonNull TextView facilityText, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Barrier labelBarrier,
      @NonNull TextView notesLabel, @NonNull TextView notesText, @NonNull ProgressBar progress,
      @NonNull TextView referrerLabel, @NonNull TextView referrerText,
      @NonNull TextView responseNotesLabel, @NonNull TextView responseNotesText,
      @NonNull TextView statusLabel, @NonNull TextView statusText, @NonNull Toolbar toolbar,
      @NonNull TextView updatedDateLabel, @NonNull TextView updatedDateText) {
    this.rootView = rootView;
    this.acceptedByLabel = acceptedByLabel;
    this.acceptedByText = acceptedByText;
    this.dateLabel = dateLabel;
    this.dateText = dateText;
    this.facilityLabel = facilityLabel;
    this.facilityText = facilityText;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.labelBarrier = labelBarrier;
    this.notesLabel = notesLabel;
    this.notesText = notesText;
    this.progress = progress;
    this.referrerLabel = referrerLabel;
    this.referrerText = referrerText;
    this.responseNotesLabel = responseNotesLabel;
    this.responseNotesText = responseNotesText;
    this.statusLabel = statusLabel;
    this.statusText = statusText;
    this.toolbar = toolbar;
    this.updatedDateLabel = updatedDateLabel;
    this.updatedDateText = updatedDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attachment is done by hand, so the returned root is the
    // inflated view in every case.
    View root = inflater.inflate(R.layout.activity_view_referral, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewReferralBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is not found.
    String name;
    // name is set before each lookup, so after a break it names the view that failed. With
    // notes_text and toolbar both absent, the message names notesText, since it is checked first.
    missingId: {
      name = "acceptedByLabel";
      // findViewById searches rootView and its descendants. A match of the wrong class throws
      // ClassCastException at this assignment instead of producing null.
      TextView acceptedByLabel = rootView.findViewById(R.id.accepted_by_label);
      if (acceptedByLabel == null) {
        break missingId;
      }

      name = "acceptedByText";
      TextView acceptedByText = rootView.findViewById(R.id.accepted_by_text);
      if (acceptedByText == null) {
        break missingId;
      }

      name = "dateLabel";
      TextView dateLabel = rootView.findViewById(R.id.date_label);
      if (dateLabel == null) {
        break missingId;
      }

      name = "dateText";
      TextView dateText = rootView.findViewById(R.id.date_text);
      if (dateText == null) {
        break missingId;
      }

      name = "facilityLabel";
      TextView facilityLabel = rootView.findViewById(R.id.facility_label);
      if (facilityLabel == null) {
        break missingId;
      }

      name = "facilityText";
      TextView facilityText = rootView.findViewById(R.id.facility_text);
      if (facilityText == null) {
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

      name = "labelBarrier";
      Barrier labelBarrier = rootView.findViewById(R.id.label_barrier);
      if (labelBarrier == null) {
        break missingId;
      }

      name = "notesLabel";
      TextView notesLabel = rootView.findViewById(R.id.notes_label);
      if (notesLabel == null) {
        break missingId;
      }

      name = "notesText";
      TextView notesText = rootView.findViewById(R.id.notes_text);
      if (notesText == null) {
        break missingId;
      }

      name = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      name = "referrerLabel";
      TextView referrerLabel = rootView.findViewById(R.id.referrer_label);
      if (referrerLabel == null) {
        break missingId;
      }

      name = "referrerText";
      TextView referrerText = rootView.findViewById(R.id.referrer_text);
      if (referrerText == null) {
        break missingId;
      }

      name = "responseNotesLabel";
      TextView responseNotesLabel = rootView.findViewById(R.id.response_notes_label);
      if (responseNotesLabel == null) {
        break missingId;
      }

      name = "responseNotesText";
      TextView responseNotesText = rootView.findViewById(R.id.response_notes_text);
      if (responseNotesText == null) {
        break missingId;
      }

      name = "statusLabel";
      TextView statusLabel = rootView.findViewById(R.id.status_label);
      if (statusLabel == null) {
        break missingId;
      }

      name = "statusText";
      TextView statusText = rootView.findViewById(R.id.status_text);
      if (statusText == null) {
        break missingId;
      }

      name = "toolbar";
      // The assignment to the appcompat Toolbar type is where a different toolbar class would
      // fail, before any null check.
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      name = "updatedDateLabel";
      TextView updatedDateLabel = rootView.findViewById(R.id.updated_date_label);
      if (updatedDateLabel == null) {
        break missingId;
      }

      name = "updatedDateText";
      TextView updatedDateText = rootView.findViewById(R.id.updated_date_text);
      if (updatedDateText == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The ConstraintLayout cast of the root
      // is the last step that can throw.
      return new ActivityViewReferralBinding((ConstraintLayout) rootView, acceptedByLabel,
          acceptedByText, dateLabel, dateText, facilityLabel, facilityText, guidelineLeft,
          guidelineRight, labelBarrier, notesLabel, notesText, progress, referrerLabel, referrerText,
          responseNotesLabel, responseNotesText, statusLabel, statusText, toolbar, updatedDateLabel,
          updatedDateText);
    }
    // The message carries the field name, e.g. "Missing required view with ID: updatedDateText",
    // not the resource name updated_date_text.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
