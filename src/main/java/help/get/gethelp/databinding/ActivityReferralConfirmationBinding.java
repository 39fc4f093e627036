/*
 * Binds the views of the referral confirmation layout to typed fields so an activity can reach
 * them without repeated lookups. A caller either calls inflate, which builds the layout and hands
 * its root to bind, or calls bind directly on a view it has already inflated. bind looks up each
 * required view by id in a fixed order and throws on the first one it cannot find. Only when all
 * twenty-one resolve does it run the private constructor, so every public field of a returned
 * instance is non-null. An instance holds no other state, and nothing is checked again after
 * construction.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class ActivityReferralConfirmationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the supplied
   * view to ConstraintLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelReferral;

  @NonNull
  public final TextView clientLabel;

  @NonNull
  public final TextView clientText;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView facilityLabel;

  @NonNull
  public final TextView facilityText;

  /**
   * The guidelines and the barrier below are ConstraintLayout positioning helpers, yet they are
   * required like visible widgets: removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final TextView manualTrackWarning;

  @NonNull
  public final TextView notesLabel;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView referrerLabel;

  @NonNull
  public final TextView referrerText;

  @NonNull
  public final Button returnToSearch;

  @NonNull
  public final Button seeMyReferrals;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private ActivityReferralConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelReferral, @NonNull TextView clientLabel, @NonNull TextView clientText,
      @NonNull TextView dateLabel, @NonNull TextView dateText, @NonNull TextView facilityLabel,
      @NonNull TextView facilityText, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Barrier labelBarrier,
      @NonNull TextView manualTrackWarning, @NonNull TextView notesLabel,
      @NonNull TextView notesText, @NonNull ProgressBar progress, @NonNull TextView referrerLabel,
      @NonNull TextView referrerText, @NonNull Button returnToSearch, @NonNull Button seeMyReferrals,
      @NonNull TextView statusLabel, @NonNull TextView statusText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancelReferral = cancelReferral;
    this.clientLabel = clientLabel;
    this.clientText = clientText;
    this.dateLabel = dateLabel;
    this.dateText = dateText;
    this.facilityLabel = facilityLabel;
    this.facilityText = facilityText;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.labelBarrier = labelBarrier;
    this.manualTrackWarning = manualTrackWarning;
    this.notesLabel = notesLabel;
    this.notesText = notesText;
    this.progress = progress;
    this.referrerLabel = referrerLabel;
    this.referrerText = referrerText;
    this.returnToSearch = returnToSearch;
    this.seeMyReferrals = seeMyReferrals;
    this.statusLabel = statusLabel;
    this.statusText = statusText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false instead of attachToParent because LayoutInflater returns the parent itself when
    // it attaches. Inflating detached keeps root as the layout's own top view, which bind needs to
    // cast, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_referral_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Labelled block: each failed lookup breaks out to the throw below and skips construction.
    // Reaching the return means that every lookup succeeded.
    missingId: {
      // Lookups stop at the first failure. If both client_label and date_text were absent, the
      // exception would name only clientLabel.
      missingId = "cancelReferral";
      Button cancelReferral = rootView.findViewById(R.id.cancel_referral);
      if (cancelReferral == null) {
        break missingId;
      }

      missingId = "clientLabel";
      TextView clientLabel = rootView.findViewById(R.id.client_label);
      if (clientLabel == null) {
        break missingId;
      }

      missingId = "clientText";
      TextView clientText = rootView.findViewById(R.id.client_text);
      if (clientText == null) {
        break missingId;
      }

      missingId = "dateLabel";
      TextView dateLabel = rootView.findViewById(R.id.date_label);
      if (dateLabel == null) {
        break missingId;
      }

      missingId = "dateText";
      TextView dateText = rootView.findViewById(R.id.date_text);
      if (dateText == null) {
        break missingId;
      }

      missingId = "facilityLabel";
      TextView facilityLabel = rootView.findViewById(R.id.facility_label);
      if (facilityLabel == null) {
        break missingId;
      }

      missingId = "facilityText";
      TextView facilityText = rootView.findViewById(R.id.facility_text);
      if (facilityText == null) {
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

      missingId = "labelBarrier";
      Barrier labelBarrier = rootView.findViewById(R.id.label_barrier);
      if (labelBarrier == null) {
        break missingId;
      }

      missingId = "manualTrackWarning";
      TextView manualTrackWarning = rootView.findViewById(R.id.manual_track_warning);
      if (manualTrackWarning == null) {
        break missingId;
      }

      missingId = "notesLabel";
      TextView notesLabel = rootView.findViewById(R.id.notes_label);
      if (notesLabel == null) {
        break missingId;
      }

      missingId = "notesText";
      TextView notesText = rootView.findViewById(R.id.notes_text);
      if (notesText == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(help.get.gethelp.city.la.R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "referrerLabel";
      TextView referrerLabel = rootView.findViewById(R.id.referrer_label);
      if (referrerLabel == null) {
        break missingId;
      }

      missingId = "referrerText";
      TextView referrerText = rootView.findViewById(R.id.referrer_text);
      if (referrerText == null) {
        break missingId;
      }

      missingId = "returnToSearch";
      Button returnToSearch = rootView.findViewById(R.id.return_to_search);
      if (returnToSearch == null) {
        break missingId;
      }

      missingId = "seeMyReferrals";
      Button seeMyReferrals = rootView.findViewById(R.id.see_my_referrals);
      if (seeMyReferrals == null) {
        break missingId;
      }

      missingId = "statusLabel";
      TextView statusLabel = rootView.findViewById(R.id.status_label);
      if (statusLabel == null) {
        break missingId;
      }

      missingId = "statusText";
      TextView statusText = rootView.findViewById(R.id.status_text);
      if (statusText == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(help.get.gethelp.city.la.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // id was found.
      return new ActivityReferralConfirmationBinding((ConstraintLayout) rootView, cancelReferral,
          clientLabel, clientText, dateLabel, dateText, facilityLabel, facilityText, guidelineLeft,
          guidelineRight, labelBarrier, manualTrackWarning, notesLabel, notesText, progress,
          referrerLabel, referrerText, returnToSearch, seeMyReferrals, statusLabel, statusText,
          toolbar);
    }
    // Reached only through a break. The message carries the field name, for example
    // cancelReferral, not the resource id cancel_referral.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
