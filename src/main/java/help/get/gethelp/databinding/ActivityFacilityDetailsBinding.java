/*
 * Holds typed references to every view of the facility details layout so callers can reach each
 * view without looking it up again. Callers get an instance from inflate, which builds
 * R.layout.activity_facility_details and passes the root to bind, or they call bind directly on a
 * view that is already inflated. bind looks up each ID in a fixed order and wraps the two included
 * sections in their own binding classes. It then either returns a fully filled object or throws on
 * the first view it cannot find. Every field is final and set once in the private constructor, so
 * an instance never changes which views it points to.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;
import help.get.gethelp.views.Dropdown;

/**
 * Implementing ViewBinding lets code that only knows the interface get the layout root through
 * getRoot.
 */
public final class ActivityFacilityDetailsBinding implements ViewBinding {
  /**
   * The exact view bind was given, cast to ConstraintLayout; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availability;

  @NonNull
  public final View blurBG;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ConstraintLayout card1;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Dropdown ddAccreditation;

  @NonNull
  public final Dropdown ddInsurance;

  @NonNull
  public final Dropdown ddLicensing;

  @NonNull
  public final Dropdown ddMoreContactInfo;

  @NonNull
  public final Dropdown ddOverview;

  @NonNull
  public final Dropdown ddServices;

  /**
   * Nested binding for the included share dialog, built from the view at R.id.dialog_share; its
   * own fields lead to that dialog's children.
   */
  @NonNull
  public final DialogShareBinding dialogShare;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView facilityAddress;

  @NonNull
  public final AppCompatTextView facilityDescription;

  @NonNull
  public final TextView facilityName;

  @NonNull
  public final TextView facilityPhone;

  @NonNull
  public final TextView facilityUrl;

  @NonNull
  public final TextView hoursOperationLabel;

  /**
   * Nested binding for the included contact info row, built from the view at
   * R.id.more_contact_info in the same way as dialogShare.
   */
  @NonNull
  public final RowFacilityMoreContactInfoBinding moreContactInfo;

  @NonNull
  public final ScrollView parentScroll;

  @NonNull
  public final ProgressBar pbDownloading;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final Button referFacility;

  @NonNull
  public final TextView referFacilityWarning;

  @NonNull
  public final RecyclerView rvAccreditation;

  @NonNull
  public final RecyclerView rvHours;

  @NonNull
  public final RecyclerView rvInsurances;

  @NonNull
  public final RecyclerView rvLicensing;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOverview;

  /**
   * Private, so the only way to build an instance is bind, which has already checked that each
   * argument exists before this constructor runs.
   */
  private ActivityFacilityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availability, @NonNull View blurBG, @NonNull ImageButton btnFavorite,
      @NonNull ImageButton btnShare, @NonNull ConstraintLayout card1,
      @NonNull ConstraintLayout container, @NonNull Dropdown ddAccreditation,
      @NonNull Dropdown ddInsurance, @NonNull Dropdown ddLicensing,
      @NonNull Dropdown ddMoreContactInfo, @NonNull Dropdown ddOverview,
      @NonNull Dropdown ddServices, @NonNull DialogShareBinding dialogShare,
      @NonNull TextView distance, @NonNull TextView facilityAddress,
      @NonNull AppCompatTextView facilityDescription, @NonNull TextView facilityName,
      @NonNull TextView facilityPhone, @NonNull TextView facilityUrl,
      @NonNull TextView hoursOperationLabel,
      @NonNull RowFacilityMoreContactInfoBinding moreContactInfo, @NonNull ScrollView parentScroll,
      @NonNull ProgressBar pbDownloading, @NonNull ImageView photo,
      @NonNull Button referFacility, @NonNull TextView referFacilityWarning,
      @NonNull RecyclerView rvAccreditation, @NonNull RecyclerView rvHours,
      @NonNull RecyclerView rvInsurances, @NonNull RecyclerView rvLicensing,
      @NonNull RecyclerView rvServices, @NonNull Toolbar toolbar, @NonNull TextView tvOverview) {
    this.rootView = rootView;
    this.availability = availability;
    this.blurBG = blurBG;
    this.btnFavorite = btnFavorite;
    this.btnShare = btnShare;
    this.card1 = card1;
    this.container = container;
    this.ddAccreditation = ddAccreditation;
    this.ddInsurance = ddInsurance;
    this.ddLicensing = ddLicensing;
    this.ddMoreContactInfo = ddMoreContactInfo;
    this.ddOverview = ddOverview;
    this.ddServices = ddServices;
    this.dialogShare = dialogShare;
    this.distance = distance;
    this.facilityAddress = facilityAddress;
    this.facilityDescription = facilityDescription;
    this.facilityName = facilityName;
    this.facilityPhone = facilityPhone;
    this.facilityUrl = facilityUrl;
    this.hoursOperationLabel = hoursOperationLabel;
    this.moreContactInfo = moreContactInfo;
    this.parentScroll = parentScroll;
    this.pbDownloading = pbDownloading;
    this.photo = photo;
    this.referFacility = referFacility;
    this.referFacilityWarning = referFacilityWarning;
    this.rvAccreditation = rvAccreditation;
    this.rvHours = rvHours;
    this.rvInsurances = rvInsurances;
    this.rvLicensing = rvLicensing;
    this.rvServices = rvServices;
    this.toolbar = toolbar;
    this.tvOverview = tvOverview;
  }

  /**
   * Returns the view that bind received, so for inflate callers it is the newly inflated root,
   * which stays detached unless attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not added to
   * any view group.
   */
  @NonNull
  public static ActivityFacilityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacilityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the parent only supplies layout params; attaching by hand below keeps
    // the inflated root as the view bind receives, where attaching through inflate would return
    // the parent instead.
    View root = inflater.inflate(R.layout.activity_facility_details, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view beneath rootView in field order and builds the binding only once all
   * of them exist; a failed lookup jumps to the throw at the end of the method.
   */
  @NonNull
  public static ActivityFacilityDetailsBinding bind(@NonNull View rootView) {
    // id holds the resource ID of the current lookup. missingId is assigned just before each
    // break, so it is always set when control reaches the throw.
    int id;
    String missingId;
    // Any break leaves this labeled block and skips the return, so the method can only end by
    // returning a complete binding or by throwing.
    missingId: {
      id = R.id.availability;
      // The result is checked against the local's declared type, so a view of another class at
      // this ID throws ClassCastException instead of being reported as missing.
      TextView availability = rootView.findViewById(id);
      if (availability == null) {
        // Only the first missing view is reported; lookups after it never run.
        missingId = "availability";
        break missingId;
      }

      id = R.id.blurBG;
      View blurBG = rootView.findViewById(id);
      if (blurBG == null) {
        missingId = "blurBG";
        break missingId;
      }

      id = R.id.btn_favorite;
      ImageButton btnFavorite = rootView.findViewById(id);
      if (btnFavorite == null) {
        // The message uses the field name rather than the resource name, so a missing
        // R.id.btn_favorite is reported as btnFavorite.
        missingId = "btnFavorite";
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        missingId = "btnShare";
        break missingId;
      }

      id = R.id.card1;
      ConstraintLayout card1 = rootView.findViewById(id);
      if (card1 == null) {
        missingId = "card1";
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        missingId = "container";
        break missingId;
      }

      id = R.id.dd_accreditation;
      Dropdown ddAccreditation = rootView.findViewById(id);
      if (ddAccreditation == null) {
        missingId = "ddAccreditation";
        break missingId;
      }

      id = R.id.dd_insurance;
      Dropdown ddInsurance = rootView.findViewById(id);
      if (ddInsurance == null) {
        missingId = "ddInsurance";
        break missingId;
      }

      id = R.id.dd_licensing;
      Dropdown ddLicensing = rootView.findViewById(id);
      if (ddLicensing == null) {
        missingId = "ddLicensing";
        break missingId;
      }

      id = R.id.dd_more_contact_info;
      Dropdown ddMoreContactInfo = rootView.findViewById(id);
      if (ddMoreContactInfo == null) {
        missingId = "ddMoreContactInfo";
        break missingId;
      }

      id = R.id.dd_overview;
      Dropdown ddOverview = rootView.findViewById(id);
      if (ddOverview == null) {
        missingId = "ddOverview";
        break missingId;
      }

      id = R.id.dd_services;
      Dropdown ddServices = rootView.findViewById(id);
      if (ddServices == null) {
        missingId = "ddServices";
        break missingId;
      }

      id = R.id.dialog_share;
      // Looked up as a plain View because it is the root of an included layout; its nested binding
      // is built from it right after the null check.
      View dialogShare = rootView.findViewById(id);
      if (dialogShare == null) {
        missingId = "dialogShare";
        break missingId;
      }
      // This call is not caught here, so any exception it throws for the dialog's own contents
      // passes straight out of bind.
      DialogShareBinding binding_dialogShare = DialogShareBinding.bind(dialogShare);

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        missingId = "distance";
        break missingId;
      }

      id = R.id.facility_address;
      TextView facilityAddress = rootView.findViewById(id);
      if (facilityAddress == null) {
        missingId = "facilityAddress";
        break missingId;
      }

      id = R.id.facility_description;
      AppCompatTextView facilityDescription = rootView.findViewById(id);
      if (facilityDescription == null) {
        missingId = "facilityDescription";
        break missingId;
      }

      id = R.id.facility_name;
      TextView facilityName = rootView.findViewById(id);
      if (facilityName == null) {
        missingId = "facilityName";
        break missingId;
      }

      id = R.id.facility_phone;
      TextView facilityPhone = rootView.findViewById(id);
      if (facilityPhone == null) {
        missingId = "facilityPhone";
        break missingId;
      }

      id = R.id.facility_url;
      TextView facilityUrl = rootView.findViewById(id);
      if (facilityUrl == null) {
        missingId = "facilityUrl";
        break missingId;
      }

      id = R.id.hours_operation_label;
      TextView hoursOperationLabel = rootView.findViewById(id);
      if (hoursOperationLabel == null) {
        missingId = "hoursOperationLabel";
        break missingId;
      }

      id = R.id.more_contact_info;
      View moreContactInfo = rootView.findViewById(id);
      if (moreContactInfo == null) {
        missingId = "moreContactInfo";
        break missingId;
      }
      // As with the share dialog, a failure inside this nested bind passes out of this method
      // unchanged.
      RowFacilityMoreContactInfoBinding binding_moreContactInfo = RowFacilityMoreContactInfoBinding.bind(moreContactInfo);

      id = R.id.parent_scroll;
      ScrollView parentScroll = rootView.findViewById(id);
      if (parentScroll == null) {
        missingId = "parentScroll";
        break missingId;
      }

      id = R.id.pb_downloading;
      ProgressBar pbDownloading = rootView.findViewById(id);
      if (pbDownloading == null) {
        missingId = "pbDownloading";
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        missingId = "photo";
        break missingId;
      }

      id = R.id.refer_facility;
      Button referFacility = rootView.findViewById(id);
      if (referFacility == null) {
        missingId = "referFacility";
        break missingId;
      }

      id = R.id.refer_facility_warning;
      TextView referFacilityWarning = rootView.findViewById(id);
      if (referFacilityWarning == null) {
        missingId = "referFacilityWarning";
        break missingId;
      }

      id = R.id.rv_accreditation;
      RecyclerView rvAccreditation = rootView.findViewById(id);
      if (rvAccreditation == null) {
        missingId = "rvAccreditation";
        break missingId;
      }

      id = R.id.rv_hours;
      RecyclerView rvHours = rootView.findViewById(id);
      if (rvHours == null) {
        missingId = "rvHours";
        break missingId;
      }

      id = R.id.rv_insurances;
      RecyclerView rvInsurances = rootView.findViewById(id);
      if (rvInsurances == null) {
        missingId = "rvInsurances";
        break missingId;
      }

      id = R.id.rv_licensing;
      RecyclerView rvLicensing = rootView.findViewById(id);
      if (rvLicensing == null) {
        missingId = "rvLicensing";
        break missingId;
      }

      id = R.id.rv_services;
      RecyclerView rvServices = rootView.findViewById(id);
      if (rvServices == null) {
        missingId = "rvServices";
        break missingId;
      }

      id = help.get.gethelp.city.la.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      id = R.id.tv_overview;
      TextView tvOverview = rootView.findViewById(id);
      if (tvOverview == null) {
        missingId = "tvOverview";
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityFacilityDetailsBinding((ConstraintLayout) rootView, availability, blurBG,
          btnFavorite, btnShare, card1, container, ddAccreditation, ddInsurance, ddLicensing,
          ddMoreContactInfo, ddOverview, ddServices, binding_dialogShare, distance, facilityAddress,
          facilityDescription, facilityName, facilityPhone, facilityUrl, hoursOperationLabel,
          binding_moreContactInfo, parentScroll, pbDownloading, photo, referFacility,
          referFacilityWarning, rvAccreditation, rvHours, rvInsurances, rvLicensing, rvServices,
          toolbar, tvOverview);
    }
    // Reached only through a break. For example, if R.id.rv_hours is absent, the message reads
    // "Missing required view with ID: rvHours".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
