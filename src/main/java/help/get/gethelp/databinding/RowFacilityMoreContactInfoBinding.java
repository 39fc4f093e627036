/*
 * Binds the eighteen child views of the row_facility_more_contact_info layout, a ConstraintLayout
 * holding phone, email, website and social-media entries alongside their label text views. inflate
 * produces the view tree and delegates to bind, which resolves every id in alphabetical field
 * order and throws a NullPointerException naming the first one absent; the private constructor
 * then stores the references unchanged. The object keeps nothing beyond these fields and the root
 * returned by getRoot, and it sets no text or listeners itself.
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

public final class RowFacilityMoreContactInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView admissionsEmail;

  @NonNull
  public final TextView admissionsEmailLabel;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView intakePhone;

  @NonNull
  public final TextView intakePhoneLabel;

  @NonNull
  public final TextView mainEmail;

  @NonNull
  public final TextView mainEmailLabel;

  @NonNull
  public final TextView phoneLabel;

  /**
   * The four social entries are ImageButtons rather than TextViews; social_facebook,
   * social_instagram, social_linkedin and social_twitter must resolve to ImageButton instances or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton socialFacebook;

  @NonNull
  public final ImageButton socialInstagram;

  @NonNull
  public final TextView socialLabel;

  @NonNull
  public final ImageButton socialLinkedin;

  @NonNull
  public final ImageButton socialTwitter;

  @NonNull
  public final TextView tollFreePhone;

  @NonNull
  public final TextView tollFreePhoneLabel;

  /**
   * website1 and website2 are two distinct text views and both are required; a layout with only
   * one of them fails bind.
   */
  @NonNull
  public final TextView website1;

  @NonNull
  public final TextView website2;

  @NonNull
  public final TextView websiteLabel;

  /**
   * The constructor is private, so instances come only from bind, which ensures none of the
   * eighteen arguments is null.
   */
  private RowFacilityMoreContactInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView admissionsEmail, @NonNull TextView admissionsEmailLabel,
      @NonNull TextView emailLabel, @NonNull TextView intakePhone,
      @NonNull TextView intakePhoneLabel, @NonNull TextView mainEmail,
      @NonNull TextView mainEmailLabel, @NonNull TextView phoneLabel,
      @NonNull ImageButton socialFacebook, @NonNull ImageButton socialInstagram,
      @NonNull TextView socialLabel, @NonNull ImageButton socialLinkedin,
      @NonNull ImageButton socialTwitter, @NonNull TextView tollFreePhone,
      @NonNull TextView tollFreePhoneLabel, @NonNull TextView website1, @NonNull TextView website2,
      @NonNull TextView websiteLabel) {
    this.rootView = rootView;
    this.admissionsEmail = admissionsEmail;
    this.admissionsEmailLabel = admissionsEmailLabel;
    this.emailLabel = emailLabel;
    this.intakePhone = intakePhone;
    this.intakePhoneLabel = intakePhoneLabel;
    this.mainEmail = mainEmail;
    this.mainEmailLabel = mainEmailLabel;
    this.phoneLabel = phoneLabel;
    this.socialFacebook = socialFacebook;
    this.socialInstagram = socialInstagram;
    this.socialLabel = socialLabel;
    this.socialLinkedin = socialLinkedin;
    this.socialTwitter = socialTwitter;
    this.tollFreePhone = tollFreePhone;
    this.tollFreePhoneLabel = tollFreePhoneLabel;
    this.website1 = website1;
    this.website2 = website2;
    this.websiteLabel = websiteLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent and leaves attaching to the caller.
   */
  @NonNull
  public static RowFacilityMoreContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFacilityMoreContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; it only decides whether addView runs
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_facility_more_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFacilityMoreContactInfoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Every block sets id and missingId before searching, so the throw after the labeled block
    // names the view that broke out; if intake_phone is missing while the admissions and email
    // views exist, the message is "Missing required view with ID: intakePhone".
    missingId: {
      id = R.id.admissions_email;
      missingId = "admissionsEmail";
      TextView admissionsEmail = rootView.findViewById(id);
      if (admissionsEmail == null) {
        break missingId;
      }

      id = R.id.admissions_email_label;
      missingId = "admissionsEmailLabel";
      TextView admissionsEmailLabel = rootView.findViewById(id);
      if (admissionsEmailLabel == null) {
        break missingId;
      }

      id = R.id.email_label;
      missingId = "emailLabel";
      TextView emailLabel = rootView.findViewById(id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.intake_phone;
      missingId = "intakePhone";
      TextView intakePhone = rootView.findViewById(id);
      if (intakePhone == null) {
        break missingId;
      }

      id = R.id.intake_phone_label;
      missingId = "intakePhoneLabel";
      TextView intakePhoneLabel = rootView.findViewById(id);
      if (intakePhoneLabel == null) {
        break missingId;
      }

      id = R.id.main_email;
      missingId = "mainEmail";
      TextView mainEmail = rootView.findViewById(id);
      if (mainEmail == null) {
        break missingId;
      }

      id = R.id.main_email_label;
      missingId = "mainEmailLabel";
      TextView mainEmailLabel = rootView.findViewById(id);
      if (mainEmailLabel == null) {
        break missingId;
      }

      id = R.id.phone_label;
      missingId = "phoneLabel";
      TextView phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      // Social buttons are looked up after the phone label, so a missing social button is only
      // reported once all eight earlier views were found.
      id = R.id.social_facebook;
      missingId = "socialFacebook";
      ImageButton socialFacebook = rootView.findViewById(id);
      if (socialFacebook == null) {
        break missingId;
      }

      id = R.id.social_instagram;
      missingId = "socialInstagram";
      ImageButton socialInstagram = rootView.findViewById(id);
      if (socialInstagram == null) {
        break missingId;
      }

      id = R.id.social_label;
      missingId = "socialLabel";
      TextView socialLabel = rootView.findViewById(id);
      if (socialLabel == null) {
        break missingId;
      }

      id = R.id.social_linkedin;
      missingId = "socialLinkedin";
      ImageButton socialLinkedin = rootView.findViewById(id);
      if (socialLinkedin == null) {
        break missingId;
      }

      id = R.id.social_twitter;
      missingId = "socialTwitter";
      ImageButton socialTwitter = rootView.findViewById(id);
      if (socialTwitter == null) {
        break missingId;
      }

      id = R.id.toll_free_phone;
      missingId = "tollFreePhone";
      TextView tollFreePhone = rootView.findViewById(id);
      if (tollFreePhone == null) {
        break missingId;
      }

      id = R.id.toll_free_phone_label;
      missingId = "tollFreePhoneLabel";
      TextView tollFreePhoneLabel = rootView.findViewById(id);
      if (tollFreePhoneLabel == null) {
        break missingId;
      }

      id = R.id.website1;
      missingId = "website1";
      TextView website1 = rootView.findViewById(id);
      if (website1 == null) {
        break missingId;
      }

      id = R.id.website2;
      missingId = "website2";
      TextView website2 = rootView.findViewById(id);
      if (website2 == null) {
        break missingId;
      }

      id = R.id.website_label;
      missingId = "websiteLabel";
      TextView websiteLabel = rootView.findViewById(id);
      if (websiteLabel == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the argument order must match the
      // constructor's parameter list, which does no checks of its own.
      return new RowFacilityMoreContactInfoBinding((ConstraintLayout) rootView, admissionsEmail,
          admissionsEmailLabel, emailLabel, intakePhone, intakePhoneLabel, mainEmail, mainEmailLabel,
          phoneLabel, socialFacebook, socialInstagram, socialLabel, socialLinkedin, socialTwitter,
          tollFreePhone, tollFreePhoneLabel, website1, website2, websiteLabel);
    }
    // Only the field name appears in the message; the numeric id held in id is not included.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
