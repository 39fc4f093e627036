/*
 * Shows the detail screen for one facility and handles the actions a user can take from it.
 * onCreate inflates the binding, injects the institution config, styles the toolbar, wires
 * dropdowns, recyclers and click listeners, and only then subscribes to the FacilityViewModel.
 * Each non-null facility emission goes through bindStates, which rebinds every section; progress
 * emissions swap a spinner for the scroll content, and toast events show a message. The share
 * sheet is a panel inside the layout whose open state lives in isShareDialog, and a back press
 * checks that flag before finishing with the favorite flag as the result. Outgoing actions
 * (website, map, phone, SMS, email, social links, referral) are built as intents, most of them
 * after an analytics event is logged.
 */
package help.get.gethelp.app.facility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.Html;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.text.util.LinkifyCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cloudinary.android.MediaManager;

import help.get.gethelp.R;
import help.get.gethelp.api.response.Facility;
import help.get.gethelp.api.response.InstitutionResponse;
import help.get.gethelp.api.response.Insurance;
import help.get.gethelp.api.response.Service;
import help.get.gethelp.app.GetHelpApp;
import help.get.gethelp.app.GlideApp;
import help.get.gethelp.app.facility.adapter.AccreditationAdapter;
import help.get.gethelp.app.facility.adapter.DetailsTextAdapter;
import help.get.gethelp.app.facility.adapter.DetailsWithHeaderAdapter;
import help.get.gethelp.app.facility.adapter.HoursAdapter;
import help.get.gethelp.app.facility.details.DetailsItem;
import help.get.gethelp.app.facility.details.HeaderItem;
import help.get.gethelp.app.facility.details.LicenseItem;
import help.get.gethelp.app.facility.details.TextItem;
import help.get.gethelp.app.facility.layout_manager.DetailsLayoutManager;
import help.get.gethelp.app.referral.SendReferralActivity;
import help.get.gethelp.databinding.ActivityFacilityDetailsBinding;
import help.get.gethelp.databinding.RowFacilityMoreContactInfoBinding;
import help.get.gethelp.mvp.facility.FacilityViewModel;
import help.get.gethelp.mvp.facility.MoreContactInfo;
import help.get.gethelp.utils.InstitutionConfigStorage;
import help.get.gethelp.utils.MixMap;
import help.get.gethelp.utils.ThemeUtils;
import help.get.gethelp.utils.ViewUtils;
import help.get.gethelp.views.Dropdown;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the click listener for link items in the details adapters and for accreditation rows, so
 * taps in those lists come back to this activity.
 */
public class FacilityActivity extends AppCompatActivity implements DetailsTextAdapter.OnLinkClickListener, AccreditationAdapter.OnAccreditationClickListener {
    /**
     * Key under which getActivityIntent stores the facility id as an int extra.
     */
    public static final String EXTRA_FACILITY_ID = "facility_id";
    /**
     * Key of the boolean extra in the result intent built by onBackPressed, carrying whether the
     * facility is currently a favorite.
     */
    public static final String RESULT_IS_FAVORITE = "isFavorite";
    /**
     * Header text placed above insurances whose status equals IN_NETWORK; HEADER_OUT is used for
     * every other status.
     */
    private static final String HEADER_IN = "In Network";
    private static final String HEADER_OUT = "Out of Network";
    /**
     * Status value that processInsurance compares against; any other number, not only OUT_NETWORK,
     * lands under the out-of-network header.
     */
    private static final int IN_NETWORK = 1;
    /**
     * Origin value sent with the map and share-screen analytics events.
     */
    private static final String ORIGIN_DETAIL = "Detail";
    private static final int OUT_NETWORK = 2;
    /**
     * Length in milliseconds of the share panel's slide-up and slide-down animations.
     */
    private static final int DURATION = 300;

    /**
     * One adapter per section. Each is created with the activity, attached in setDetailsSettings
     * and given new items by bindStates on every facility emission.
     */
    private final DetailsWithHeaderAdapter adapterServices = new DetailsWithHeaderAdapter();
    private final DetailsWithHeaderAdapter adapterInsurance = new DetailsWithHeaderAdapter();
    /**
     * Constructed with this activity as its listener, so accreditation taps arrive in
     * onAccreditationClick.
     */
    private final AccreditationAdapter accreditationAdapter = new AccreditationAdapter(this);
    private final DetailsWithHeaderAdapter adapterLicensing = new DetailsWithHeaderAdapter();
    private final HoursAdapter hoursAdapter = new HoursAdapter();

    /**
     * Binding of the included more-contact-info block, taken from viewBinding in onCreate and
     * filled by bindMoreContactInfo.
     */
    RowFacilityMoreContactInfoBinding moreContactInfoBinding;
    ActivityFacilityDetailsBinding viewBinding;

    /**
     * Filled by the injection call in onCreate. setToolbar reads it, so setToolbar must run after
     * injection.
     */
    @Inject
    InstitutionConfigStorage institutionConfigStorage;
    private FacilityViewModel viewModel;

    /**
     * True while the share panel is shown. showShareDialog sets it, hideShareDialog clears it and
     * returns early when it is already false, and onBackPressed uses it to close the panel instead
     * of leaving the screen.
     */
    private boolean isShareDialog = false;

    /**
     * Builds the launch intent, with the id stored as an int under EXTRA_FACILITY_ID.
     */
    public static Intent getActivityIntent(Context context, int facilityId) {
        return new Intent(context, FacilityActivity.class).putExtra(EXTRA_FACILITY_ID, facilityId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated and set before anything touches viewBinding, and the nested
        // contact binding is taken from it.
        viewBinding = ActivityFacilityDetailsBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        moreContactInfoBinding = viewBinding.moreContactInfo;


        // Injection has to come before setToolbar, which reads institutionConfigStorage.
        GetHelpApp.getComponent().inject(this);

        setToolbar();
        setDetailsSettings();
        setupOnClickListeners();

        // Observers are registered last, so every emission finds the views, adapters and listeners
        // already set up.
        viewModel = new ViewModelProvider(this).get(FacilityViewModel.class);
        // A null event, or an event whose getUnhandledContent is null or empty, shows no toast.
        viewModel.toastLiveData.observe(this, event -> {
            if (event == null) return;

            String message = event.getUnhandledContent();
            if (TextUtils.isEmpty(message)) return;

            showToast(message);
        });
        viewModel.progressLiveData.observe(this, isDownloading -> {
            if (isDownloading == null) return;
            updateDownloading(isDownloading);
        });
        // Each non-null facility rebinds the whole screen through bindStates.
        viewModel.facilityLiveData.observe(this, facility -> {
            if (facility == null) return;
            bindStates(facility);
        });
    }

    /**
     * The spinner and the content are never shown together: while downloading only the progress
     * bar is visible, otherwise only the scroll view.
     */
    private void updateDownloading(boolean downloading) {
        viewBinding.pbDownloading.setVisibility(downloading ? View.VISIBLE : View.GONE);
        viewBinding.parentScroll.setVisibility(downloading ? View.GONE : View.VISIBLE);
    }

    private void setToolbar() {
        // The navigation icon calls onBackPressed, so it goes through the same panel check and
        // result logic as the system back button.
        viewBinding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        InstitutionResponse institution = institutionConfigStorage.getDefault();
        ThemeUtils.setStatusBarColors(this, institution);
        ThemeUtils.setHeaderColors(viewBinding.toolbar, institution);
        if (institution != null) {
            // Uses the institution's header foreground color and falls back to the
            // header_foreground resource. A result of 0 leaves the button tints untouched.
            int headerForegroundColor = InstitutionResponse.getColor(institution.headerForeground, ContextCompat.getColor(this, R.color.header_foreground));
            if (headerForegroundColor != 0) {
                viewBinding.btnFavorite.setImageTintList(ColorStateList.valueOf(headerForegroundColor));
                viewBinding.btnShare.setImageTintList(ColorStateList.valueOf(headerForegroundColor));
            }
        }

        // With no institution, or with the FAVORITE feature off, the favorite button is hidden.
        // Nothing here shows it when the feature is on, so it keeps its layout visibility.
        boolean favoriteEnabled = institution != null && institution.isFeatureEnabled("FAVORITE");
        if (!favoriteEnabled) {
            viewBinding.btnFavorite.setVisibility(View.GONE);
        }

        // Referral visibility is set both ways. bindStates later reads this visibility to decide
        // whether to show the referral warning.
        boolean referralEnabled = institution != null && institution.isFeatureEnabled("REFERRAL");
        viewBinding.referFacility.setVisibility(referralEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Pairs each Dropdown with the view it expands and collapses, then gives every list a
     * DetailsLayoutManager and its adapter. The hours list gets a layout manager and an adapter
     * but no dropdown.
     */
    private void setDetailsSettings() {
        initDropdown(viewBinding.ddServices, viewBinding.rvServices);
        initDropdown(viewBinding.ddInsurance, viewBinding.rvInsurances);
        initDropdown(viewBinding.ddAccreditation, viewBinding.rvAccreditation);
        initDropdown(viewBinding.ddOverview, viewBinding.tvOverview);
        initDropdown(viewBinding.ddLicensing, viewBinding.rvLicensing);
        initDropdown(viewBinding.ddMoreContactInfo, viewBinding.moreContactInfo.getRoot());

        initRecycler(viewBinding.rvServices, adapterServices);
        initRecycler(viewBinding.rvInsurances, adapterInsurance);
        initRecycler(viewBinding.rvLicensing, adapterLicensing);
        initRecycler(viewBinding.rvHours, hoursAdapter);
        initRecycler(viewBinding.rvAccreditation, accreditationAdapter);
    }

    private void setupOnClickListeners() {
        viewBinding.facilityUrl.setOnClickListener(view -> {
            GetHelpApp.getMixpanel().sendEvent("Facility Website", new MixMap("Facility", viewModel.getFacility().name));

            Uri uri = Uri.parse(viewBinding.facilityUrl.getText().toString());
            boolean missingScheme = TextUtils.isEmpty(uri.getScheme());
            String link = missingScheme ? "http://" + viewBinding.facilityUrl.getText().toString() : viewBinding.facilityUrl.getText().toString();
            Intent openWebpage = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(openWebpage);
        });
        // Reads the facility straight from the LiveData and ignores taps until one has arrived.
        // The map query is the coordinates joined as "latitude, longitude".
        viewBinding.distance.setOnClickListener(view -> {
            Facility facility = viewModel.facilityLiveData.getValue();
            if (facility == null) return;

            GetHelpApp.getMixpanel().sendEvent("Map Facility", new MixMap(
                    "Facility", facility.name,
                    "Origin", ORIGIN_DETAIL
            ));
            openMap(facility.latitude + ", " + facility.longitude);
        });
        viewBinding.btnFavorite.setOnClickListener(view -> viewModel.onFavoriteClick());
        // The phone text is linkified in showPhone; this listener only records the analytics
        // event.
        viewBinding.facilityPhone.setOnClickListener(view -> GetHelpApp.getMixpanel().sendEvent("Phone Facility", new MixMap(
                "Facility", viewModel.getFacility().name
        )));
        // Passes the current facility's id, name and referralsAllowed flag to the referral screen.
        viewBinding.referFacility.setOnClickListener(view -> {
            startActivity(SendReferralActivity.Companion.getActivityIntent(view.getContext(), viewModel.getFacility().id, viewModel.getFacility().name, viewModel.getFacility().referralsAllowed));
        });
        viewBinding.btnShare.setOnClickListener(view -> showShareDialog());
        viewBinding.dialogShare.dialogBack.setOnClickListener(view -> hideShareDialog());
        // Closes the panel first, then opens an SMS compose view with the share text in sms_body.
        // The default SMS app is pinned when the system reports one, and nothing starts if no
        // activity can handle the intent.
        viewBinding.dialogShare.btnPhone.setOnClickListener(view -> {
            hideShareDialog();

            GetHelpApp.getMixpanel().sendEvent("Share Facility", new MixMap(
                    "Facility", viewModel.getFacility().name,
                    "Type", "Phone"
            ));

            Intent smsIntent = new Intent(Intent.ACTION_VIEW);
            String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(this);
            if (defaultSmsPackageName != null && !defaultSmsPackageName.isEmpty())
                smsIntent.setPackage(defaultSmsPackageName);

            smsIntent.putExtra("sms_body", getString(R.string.sms_single_facility) + " " + getShareUrl(false));
            smsIntent.setData(Uri.parse("sms:"));
            if (smsIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(smsIntent);
            }
        });
        // Sends an HTML body built from the title string, the email share URL and the closing
        // string, through a chooser so the user picks the mail app.
        viewBinding.dialogShare.btnEmail.setOnClickListener(view -> {
            hideShareDialog();

            GetHelpApp.getMixpanel().sendEvent("Share Facility", new MixMap(
                    "Facility", viewModel.getFacility().name,
                    "Type", "Email"
            ));

            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/html");
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_single_facility_subject));
            emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(getString(R.string.email_single_facility_title) + getShareUrl(true) + "<br/><br/> " + getString(R.string.email_end)));
            startActivity(Intent.createChooser(emailIntent, "Email:"));
        });
    }

    /**
     * Formats the email or SMS share URL resource with two arguments, the user id first and then
     * the facility id.
     */
    private String getShareUrl(boolean email) {
        return getString(email ? R.string.email_single_facility_share_url : R.string.sms_single_facility_share_url, viewModel.getUserId(), viewModel.getFacility().id);
    }

    /**
     * The Dropdown is given the target view to animate, with this activity passed along.
     */
    private void initDropdown(Dropdown dropdown, View target) {
        dropdown.setViewForAnimation(target, this);
    }

    private void initRecycler(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new DetailsLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Back first closes an open share panel and stays on the screen. Only a later back finishes,
     * returning RESULT_OK with the current favorite state under RESULT_IS_FAVORITE.
     */
    @Override
    public void onBackPressed() {
        if (isShareDialog) {
            hideShareDialog();
        } else {
            Bundle res = new Bundle();
            res.putBoolean(RESULT_IS_FAVORITE, viewModel.isFacilityFavorite());

            Intent resultIntent = new Intent();
            resultIntent.putExtras(res);

            setResult(Activity.RESULT_OK, resultIntent);
            super.onBackPressed();
        }
    }

    /**
     * Tries the Google Maps app first by pinning its package. If that app is absent, the same web
     * map URL goes to any handler, and a toast appears only when that also fails.
     */
    private void openMap(String location) {
        String geoUri = "http://maps.google.com/maps?q=loc:" + location;
        Intent mapCall = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
        mapCall.setPackage("com.google.android.apps.maps");

        try {
            startActivity(mapCall);
        } catch (ActivityNotFoundException ex) {
            try {
                Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                startActivity(unrestrictedIntent);
            } catch (ActivityNotFoundException innerEx) {
                showToast("Cannot open map");
            }
        }
    }

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    private void showName(String name) {
        viewBinding.facilityName.setText(name);
    }

    private void showAddress(String address) {
        viewBinding.facilityAddress.setText(address);
    }

    /**
     * Linkify turns the recognised phone numbers in the text into tappable links, and those links
     * start the call.
     */
    private void showPhone(String phone) {
        viewBinding.facilityPhone.setText(phone);
        LinkifyCompat.addLinks(viewBinding.facilityPhone, Linkify.PHONE_NUMBERS);
    }

    /**
     * The text is set even when the view is hidden, so the click listener always reads the value
     * from the latest bind.
     */
    private void showWeb(String url) {
        viewBinding.facilityUrl.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        viewBinding.facilityUrl.setText(url);
    }

    /**
     * An empty photo hides the image. Otherwise the Cloudinary media manager turns the stored
     * photo reference into a URL, which Glide loads center-cropped into the view.
     */
    private void showPhoto(String photo) {
        if (TextUtils.isEmpty(photo)) {
            viewBinding.photo.setVisibility(View.GONE);
        } else {
            viewBinding.photo.setVisibility(View.VISIBLE);

            String url = MediaManager.get()
                    .url()
                    .generate(photo);

            GlideApp.with(this)
                    .load(url)
                    .centerCrop()
                    .into(viewBinding.photo);
        }
    }

    /**
     * A distance of exactly 0 leaves the text as it was. The pattern keeps at most one decimal and
     * drops a trailing zero, so 12.0 becomes "12 Miles" and 3.46 becomes "3.5 Miles".
     */
    private void setDistance(double distance) {
        if (distance != 0) {
            DecimalFormat df = new DecimalFormat("#.#");
            String miles = df.format(distance) + " Miles";
            viewBinding.distance.setText(miles);
        }
    }

    /**
     * The bookmark icon reflects the favorite flag from each emission, so it follows the view
     * model rather than the tap.
     */
    private void setFavorite(boolean favorite) {
        viewBinding.btnFavorite.setImageResource(favorite ? R.drawable.ic_bookmark_on : R.drawable.ic_bookmark_off);
    }

    /**
     * Hidden when the summary is null or empty; the text is still set in either case.
     */
    private void setShortDescription(String description) {
        viewBinding.facilityDescription.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        viewBinding.facilityDescription.setText(description);
    }

    /**
     * A null or empty list hides the whole dropdown and does not touch the adapter, which keeps
     * its earlier items. setInsurance, setAccreditation and setLicensing follow the same pattern.
     */
    private void setServices(List<DetailsItem> services) {
        if (services == null || services.isEmpty()) {
            viewBinding.ddServices.setVisibility(View.GONE);
        } else {
            viewBinding.ddServices.setVisibility(View.VISIBLE);
            adapterServices.setItems(services);
        }
    }

    private void setInsurance(List<DetailsItem> insurance) {
        if (insurance == null || insurance.isEmpty()) {
            viewBinding.ddInsurance.setVisibility(View.GONE);
        } else {
            viewBinding.ddInsurance.setVisibility(View.VISIBLE);
            adapterInsurance.setItems(insurance);
        }
    }

    private void setAccreditation(List<Facility.Accreditation> accreditations) {
        if (accreditations == null || accreditations.isEmpty()) {
            viewBinding.ddAccreditation.setVisibility(View.GONE);
        } else {
            viewBinding.ddAccreditation.setVisibility(View.VISIBLE);
            accreditationAdapter.setItems(accreditations);
        }
    }

    @Override
    public void onAccreditationClick(Facility.Accreditation accreditation) {
        AccreditationPopUp accreditationPopUp = new AccreditationPopUp(AccreditationPopUp.getView(viewBinding.container), viewBinding.container);
        accreditationPopUp.setTitle(accreditation.name);
        accreditationPopUp.setDescription(accreditation.description);
        accreditationPopUp.show(viewBinding.container);
    }

    /**
     * The overview text sits inside its dropdown, so hiding the dropdown removes the section when
     * the description is empty.
     */
    private void setOverview(String overview) {
        viewBinding.tvOverview.setText(overview);
        viewBinding.ddOverview.setVisibility(TextUtils.isEmpty(overview) ? View.GONE : View.VISIBLE);
    }

    /**
     * Same pattern as setServices, except that the adapter is attached to the list again after its
     * items are set.
     */
    private void setLicensing(List<DetailsItem> licensing) {
        if (licensing == null || licensing.isEmpty()) {
            viewBinding.ddLicensing.setVisibility(View.GONE);
        } else {
            viewBinding.ddLicensing.setVisibility(View.VISIBLE);
            adapterLicensing.setItems(licensing);
            viewBinding.rvLicensing.setAdapter(adapterLicensing);
        }
    }

    @Override
    public void onLinkClick(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        startActivity(intent);
    }

    /**
     * Starts the panel 1000 pixels below its resting place and slides it up over DURATION, then
     * shows the dim background. The share-screen event is logged on every opening.
     */
    public void showShareDialog() {
        isShareDialog = true;

        TranslateAnimation slideUp = new TranslateAnimation(0, 0, 1000, 0);
        slideUp.setDuration(DURATION);
        viewBinding.dialogShare.getRoot().startAnimation(slideUp);
        viewBinding.blurBG.setVisibility(View.VISIBLE);
        viewBinding.dialogShare.getRoot().setVisibility(View.VISIBLE);

        GetHelpApp.getMixpanel().sendEvent("Share Screen", new MixMap("Origin", ORIGIN_DETAIL));
    }

    /**
     * Mirrors showShareDialog: it slides the panel down by 1000 pixels, hides the panel and the
     * background, and clears the flag. Calling it while the panel is closed does nothing.
     */
    public void hideShareDialog() {
        if (!isShareDialog) return;

        TranslateAnimation slideDown = new TranslateAnimation(0, 0, 0, 1000);
        slideDown.setDuration(DURATION);
        viewBinding.dialogShare.getRoot().startAnimation(slideDown);
        viewBinding.blurBG.setVisibility(View.GONE);
        viewBinding.dialogShare.getRoot().setVisibility(View.GONE);
        isShareDialog = false;
    }

    private void openFacebook(String url) {
        Uri uri = Uri.parse(url);
        PackageManager pm = getPackageManager();
        try {
            uri = pm.getApplicationInfo("com.facebook.katana", 0).enabled
                    ? Uri.parse("fb://facewebmodal/f?href=" + url) : Uri.parse(url);
        } catch (PackageManager.NameNotFoundException e) {
            // Facebook app not installed: open the plain link
        }

        Intent facebookIntent = new Intent(Intent.ACTION_VIEW, uri);

        startActivity(facebookIntent);
    }

    /**
     * Lists every activity that can view the URL and pins the intent to a package whose lowercased
     * name starts with "com.twitter". With several matches the last one wins; with none, the
     * system picks a handler as usual.
     */
    private void openTwitter(String url) {
        Intent share = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(share, 0);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            if (packageName.toLowerCase().startsWith("com.twitter")) {
                share.setPackage(packageName);
            }
        }

        startActivity(share);
    }

    private void openEmail(String email) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/html");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        startActivity(Intent.createChooser(emailIntent, "Email:"));
    }

    /**
     * A null or empty contact bundle hides the whole section. Otherwise each value and its label
     * hide when the value is null or empty. Each group label (phone, email, website) hides only
     * when both values in its group are hidden, so an intake phone with no toll-free number keeps
     * the phone label visible.
     */
    private void bindMoreContactInfo(MoreContactInfo moreContactInfo) {
        if (moreContactInfo == null || moreContactInfo.isEmpty()) {
            viewBinding.ddMoreContactInfo.setVisibility(View.GONE);
            return;
        }

        viewBinding.ddMoreContactInfo.setVisibility(View.VISIBLE);

        moreContactInfoBinding.intakePhone.setText(moreContactInfo.getIntakePhone());
        int intakePhoneVisibility = moreContactInfo.getIntakePhone() == null || TextUtils.isEmpty(moreContactInfo.getIntakePhone()) ? View.GONE : View.VISIBLE;
        moreContactInfoBinding.intakePhoneLabel.setVisibility(intakePhoneVisibility);
        moreContactInfoBinding.intakePhone.setVisibility(intakePhoneVisibility);

        moreContactInfoBinding.tollFreePhone.setText(moreContactInfo.getTollFreePhone());
        int tollFreePhoneVisibility = moreContactInfo.getTollFreePhone() == null || TextUtils.isEmpty(moreContactInfo.getTollFreePhone()) ? View.GONE : View.VISIBLE;
        moreContactInfoBinding.tollFreePhoneLabel.setVisibility(tollFreePhoneVisibility);
        moreContactInfoBinding.tollFreePhone.setVisibility(tollFreePhoneVisibility);

        int phoneLabelVisibility = intakePhoneVisibility == View.GONE && tollFreePhoneVisibility == View.GONE ? View.GONE : View.VISIBLE;
        moreContactInfoBinding.phoneLabel.setVisibility(phoneLabelVisibility);

        moreContactInfoBinding.mainEmail.setText(moreContactInfo.getMainEmail());
        int mainEmailVisibility = moreContactInfo.getMainEmail() == null || TextUtils.isEmpty(moreContactInfo.getMainEmail()) ? View.GONE : View.VISIBLE;
        moreContactInfoBinding.mainEmailLabel.setVisibility(mainEmailVisibility);
        moreContactInfoBinding.mainEmail.setVisibility(mainEmailVisibility);

        moreContactInfoBinding.admissionsEmail.setText(moreContactInfo.getAdmissionsEmail());
        int admissionsEmailVisibility = moreContactInfo.getAdmissionsEmail() == null || TextUtils.isEmpty(moreContactInfo.getAdmissionsEmail()) ? View.GONE : View.VISIBLE;
        moreContactInfoBinding.admissionsEmailLabel.setVisibility(admissionsEmailVisibility);
        moreContactInfoBinding.admissionsEmail.setVisibility(admissionsEmailVisibility);

        int emailLabelVisibility = mainEmailVisibility == View.GONE && admissionsEmailVisibility == View.GONE ? View.GONE : View.VISIBLE;
        moreContactInfoBinding.emailLabel.setVisibility(emailLabelVisibility);

        moreContactInfoBinding.website1.setText(moreContactInfo.getWebsite());
        int website1Visibility = moreContactInfo.getWebsite() == null || TextUtils.isEmpty(moreContactInfo.getWebsite()) ? View.GONE : View.VISIBLE;
        moreContactInfoBinding.website1.setVisibility(website1Visibility);

        moreContactInfoBinding.website2.setText(moreContactInfo.getWebsite2());
        int website2Visibility = moreContactInfo.getWebsite2() == null || TextUtils.isEmpty(moreContactInfo.getWebsite2()) ? View.GONE : View.VISIBLE;
        moreContactInfoBinding.website2.setVisibility(website2Visibility);

        int websiteLabelVisibility = website1Visibility == View.GONE && website2Visibility == View.GONE ? View.GONE : View.VISIBLE;
        moreContactInfoBinding.websiteLabel.setVisibility(websiteLabelVisibility);


        // Social buttons show only for non-empty values, but their click listeners are set either
        // way. Each listener captures the MoreContactInfo from this bind.
        boolean showFacebook = !TextUtils.isEmpty(moreContactInfo.getFacebook());
        moreContactInfoBinding.socialFacebook.setVisibility(showFacebook ? View.VISIBLE : View.GONE);
        moreContactInfoBinding.socialFacebook.setOnClickListener(view -> openFacebook(moreContactInfo.getFacebook()));


        boolean showInstagram = !TextUtils.isEmpty(moreContactInfo.getInstagram());
        moreContactInfoBinding.socialInstagram.setVisibility(showInstagram ? View.VISIBLE : View.GONE);
        moreContactInfoBinding.socialInstagram.setOnClickListener(view -> onLinkClick(moreContactInfo.getInstagram()));

        boolean showLinkedIn = !TextUtils.isEmpty(moreContactInfo.getLinkedIn());
        moreContactInfoBinding.socialLinkedin.setVisibility(showLinkedIn ? View.VISIBLE : View.GONE);
        moreContactInfoBinding.socialLinkedin.setOnClickListener(view -> onLinkClick(moreContactInfo.getLinkedIn()));

        boolean showTwitter = !TextUtils.isEmpty(moreContactInfo.getTwitter());
        moreContactInfoBinding.socialTwitter.setVisibility(showTwitter ? View.VISIBLE : View.GONE);
        moreContactInfoBinding.socialTwitter.setOnClickListener(view -> openTwitter(moreContactInfo.getTwitter()));


        // The social label stays visible while at least one of the four buttons is shown.
        int socialLabelVisibility = showFacebook || showInstagram || showLinkedIn || showTwitter ? View.VISIBLE : View.GONE;
        moreContactInfoBinding.socialLabel.setVisibility(socialLabelVisibility);
    }

    /**
     * The adapter is cleared before any hours are added, so after a rebind it holds only the
     * latest list. A null or empty list hides both the label and the list.
     */
    private void bindHours(@Nullable List<Facility.TimePeriodSet> hours) {
        hoursAdapter.clear();
        if (hours == null || hours.isEmpty()) {
            viewBinding.hoursOperationLabel.setVisibility(View.GONE);
            viewBinding.rvHours.setVisibility(View.GONE);
        } else {
            viewBinding.hoursOperationLabel.setVisibility(View.VISIBLE);
            viewBinding.rvHours.setVisibility(View.VISIBLE);
            hoursAdapter.addHours(hours);
        }
    }

    /**
     * Runs on every facility emission and rewrites each section in a fixed order. The referral
     * warning is decided last because it reads the refer button's visibility, which setToolbar
     * set.
     */
    private void bindStates(Facility facility) {
        ViewUtils.bindAvailability(viewBinding.availability, facility.status);
        showName(facility.name);
        // The address is assembled as address1, a comma, the state, a space and the zip code; null
        // parts appear as the text "null".
        showAddress(facility.address1 + ", " + facility.state + " " + facility.zipCode);
        showPhone(facility.phone);
        showWeb(facility.website);
        setDistance(facility.getDistance());
        setFavorite(facility.favorite);
        bindHours(facility.hours);
        showPhoto(facility.thumbnailUrl);
        setShortDescription(facility.summary);
        setOverview(facility.description);
        setServices(getServicesList(facility.serviceCategories));
        setAccreditation(facility.accreditations);
        setInsurance(processInsurance(facility.insurances));
        setLicensing(processLicensing(facility.licenses));
        bindMoreContactInfo(new MoreContactInfo(facility));
        // The button reads send_referral when referrals are allowed and track_referral otherwise.
        // The warning appears only when referrals are not allowed and the button is visible, which
        // means the REFERRAL feature is on.
        viewBinding.referFacility.setText(facility.referralsAllowed ? R.string.send_referral : R.string.track_referral);
        viewBinding.referFacilityWarning.setVisibility(!facility.referralsAllowed && viewBinding.referFacility.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * Flattens categories into one list: a header for each category, followed by a text item for
     * each of its services. Category A with two services and B with one give Header A, Text, Text,
     * Header B, Text.
     */
    private List<DetailsItem> getServicesList(List<Facility.ServiceCategory> servicesCategories) {
        List<DetailsItem> services = new ArrayList<>();
        for (Facility.ServiceCategory item : servicesCategories) {
            services.add(new HeaderItem(item.name));
            for (Service service : item.services)
                services.add(new TextItem(service.name));
        }
        return services;
    }

    /**
     * Sorts the list it is given in place by state, which here is the facility's licenses list. It
     * adds a header whenever the state changes and one license item per entry, so states NY, CA,
     * CA become Header CA, License, License, Header NY, License.
     */
    private List<DetailsItem> processLicensing(List<Facility.Licensing> licensing) {
        List<DetailsItem> licensingList = new ArrayList<>();
        Collections.sort(licensing, (o1, o2) -> o1.state.compareTo(o2.state));
        String state = "";
        for (Facility.Licensing item : licensing) {
            if (state.isEmpty() || !state.equals(item.state)) {
                state = item.state;
                licensingList.add(new HeaderItem(item.state));
            }
            licensingList.add(new LicenseItem(item));
        }
        return licensingList;
    }

    /**
     * Each insurance gets its own header before its name, so headers repeat instead of grouping.
     * Two in-network plans give "In Network", the first name, "In Network", the second name.
     */
    private List<DetailsItem> processInsurance(List<Insurance> insurances) {
        List<DetailsItem> insuranceList = new ArrayList<>();
        for (Insurance insurance : insurances) {
            insuranceList.add(new HeaderItem(insurance.status == IN_NETWORK ? HEADER_IN : HEADER_OUT));
            insuranceList.add(new TextItem(insurance.name));
        }
        return insuranceList;
    }
}
