/*
 * Drives the search screen: the user picks service terms or types a query, and the fragment
 * forwards each choice to SearchPresenter and shows what comes back through the SearchView
 * callbacks. Content lives in four containers (term grid, loading shimmer, result list, no-results
 * panel). Every switch calls hideView on getCurrentLayout() and then showView, which records the
 * new container in currentLayout through setCurrentState, so that pairing keeps the state true. An
 * optional Google map mirrors the result list with one marker per facility. Picking a place in the
 * autocomplete overlay or panning the map moves the search location and restarts a search that is
 * showing results or no results.
 */
package help.get.gethelp.app.home.search;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import help.get.gethelp.R;
import help.get.gethelp.api.response.Config;
import help.get.gethelp.api.response.Facility;
import help.get.gethelp.api.response.Feature;
import help.get.gethelp.api.response.InstitutionResponse;
import help.get.gethelp.api.response.Service;
import help.get.gethelp.app.GetHelpApp;
import help.get.gethelp.app.facility.FacilityActivity;
import help.get.gethelp.app.home.MainActivity;
import help.get.gethelp.databinding.FragmentSearchBinding;
import help.get.gethelp.mvp.home.search.SearchPresenter;
import help.get.gethelp.mvp.home.search.SearchView;
import help.get.gethelp.utils.MixMap;
import help.get.gethelp.utils.ViewUtils;
import help.get.gethelp.utils.recyclerview.HideKeyboardOnScrollListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class SearchFragment extends MvpAppCompatFragment
    implements SearchView, TermsAdapter.OnTermsClickListener, FacilityAdapter.OnFacilityClickListener,
    CurrentTermsAdapter.OnSelectedTermsClickListener, SearchTermsAdapter.OnSearchTermsClickListener {
    private static final String ORIGIN_SEARCH = "Search";

    /**
     * These four codes are only translated to and from container views by getCurrentLayout and
     * setCurrentState.
     */
    public static final int FACILITY_LAYOUT = 1002;
    private static final int TERMS_LAYOUT = 1001;
    private static final int SEARCHING_LAYOUT = 1003;
    private static final int NO_SEARCH_RESULT_LAYOUT = 1004;

    /**
     * Request codes that let onRequestPermissionsResult and onActivityResult tell apart the
     * permission prompt, the place picker and the facility screen.
     */
    private static final int PERMISSIONS_REQUEST_LOCATION = 10001;
    private static final int ACTIVITY_LOCATION = 2002;
    private static final int ACTIVITY_FACILITY = 2003;

    /**
     * Filled by SearchFragment$$PresentersBinder before the view callbacks run, which is why it is
     * package-visible rather than private.
     */
    @InjectPresenter SearchPresenter presenter;

    private FragmentSearchBinding viewBinding;
    private TermsAdapter termsAdapter;
    public FacilityAdapter facilityAdapter;
    private CurrentTermsAdapter currentTermsAdapter;
    private SearchTermsAdapter searchTermsAdapter;
    public int currentLayout;
    private SupportMapFragment searchMapFragment;
    private GoogleMap mGoogleMap;
    /**
     * Set only by a user gesture on the map and consumed by the next camera-idle event, so camera
     * moves made by code never change the search location.
     */
    private boolean refreshOnIdle = false;
    /**
     * Marker and facility that currently show the selected pin, so the next marker tap can restore
     * their normal pin; both are reset whenever the map is cleared.
     */
    private Marker lastClicked = null;
    private Facility lastFacility = null;
    /**
     * One item view reused for every map info window, created only when the map feature is
     * enabled.
     */
    FacilityAdapter.ViewHolder mapFacilityViewHolder;
    /**
     * Adapter row of the facility screen opened from the list; -1 means none, so a result from a
     * screen opened from the map updates no row.
     */
    private int facilityIndex = -1;
    private boolean isShareDialog = false;
    /**
     * Raised by the current-location button and consumed by showCurrentLocation, which then
     * restarts the search once.
     */
    private boolean reSearchAfterShowLocation = false;

    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        viewBinding = FragmentSearchBinding.inflate(inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The adapters are built before any observer or presenter callback can reach them, and
        // currentLayout starts at the term grid that the layout shows first.
        super.onViewCreated(view, savedInstanceState);
        setTheme();
        setupClickListeners();
        setTermsSettings();
        setFacilitySettings();
        setCurrentTermsSettings();
        setSearchSettings();
        setSearchTermsSettings();
        this.currentLayout = TERMS_LAYOUT;
        // Forgets the stored location, then asks for permission or refreshes at once, and flags
        // that the next location shown should rerun the search.
        viewBinding.btnCurrentLocation.setOnClickListener(view1 -> {
            presenter.resetUserLocation();
            checkLocationPermission();
            presenter.setLocationUsage(true);
            reSearchAfterShowLocation = true;
        });
        setupMap();

        // Shows the shimmer only while the result list is empty, so loading a further page leaves
        // the list on screen.
        presenter.isLoadingFacilities.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null && aBoolean && facilityAdapter.getItemCount() == 0) {
                hideView(getCurrentLayout());
                showView(viewBinding.searchingContainer.getRoot());
            }
        });
    }

    private void setupClickListeners() {
        // Clearing the text goes through searchTextWatcher, which hides this button and sends the
        // empty query to the presenter.
        viewBinding.btnSearchCancel.setOnClickListener(view -> viewBinding.etSearch.setText(""));
        viewBinding.dialogShare.dialogBack.setOnClickListener(view -> hideShareDialog());
        // Leaves typing mode and returns to the result list if any terms are selected, or to the
        // term grid if none are.
        viewBinding.btnSearchBack.setOnClickListener(view -> {
            viewBinding.etSearch.setText("");
            viewBinding.searchScreen.clearFocus();
            ViewUtils.hideKeyboard(viewBinding.getRoot());
            viewBinding.btnSearchBack.setVisibility(View.GONE);
            viewBinding.icSearch.setVisibility(View.VISIBLE);
            if (currentTermsAdapter.getItemCount() == 0) {
                hideSearchTermsList();
                hideView(getCurrentLayout());
                showView(viewBinding.termsContainer.getRoot());

            } else {
                hideSearchTermsList();
                hideView(getCurrentLayout());
                showView(viewBinding.facilitiesContainer.getRoot());
            }
        });
        // Phone sharing is handed to MainActivity with the presenter's search URL; the analytics
        // event records the selected terms and the channel.
        viewBinding.dialogShare.btnPhone.setOnClickListener(view -> {
            hideShareDialog();
            if (getActivity() != null) {
                GetHelpApp.getMixpanel().sendEvent(
                    "Share Results",
                    new MixMap(new String[]{"Terms", presenter.getSelectedTermNames(), "Type", "Phone"})
                );
                ((MainActivity) getActivity()).onPhoneShare(presenter.getSearchUrl());
            }
        });
        // Builds an HTML body from string resources, the user's first name and the search URL, and
        // lets the user choose a mail app.
        viewBinding.dialogShare.btnEmail.setOnClickListener(view -> {
            hideShareDialog();
            GetHelpApp.getMixpanel().sendEvent(
                "Share Results",
                new MixMap(new String[]{"Terms", presenter.getSelectedTermNames(), "Type", "Email"})
            );
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/html");
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT, getString(R.string.email_search_facility_subject)
            );
            emailIntent.putExtra(
                Intent.EXTRA_TEXT,
                Html.fromHtml(
                    getString(R.string.email_title) + presenter.getUserFirstName() + " " +
                        getString(R.string.email_text) + " " + presenter.getSearchUrl() + " " + getString(R.string.email_end)
                )
            );
            startActivity(Intent.createChooser(emailIntent, getString(R.string.title_email)));
        });
        // Opens the Places autocomplete overlay, limited to US addresses, and asks only for the
        // address and coordinates; the result arrives in onActivityResult under ACTIVITY_LOCATION.
        viewBinding.cbLocation.setOnClickListener(view -> {
            GetHelpApp.getMixpanel().sendEvent("Location Screen");
            List<Place.Field> fields = Arrays.asList(Place.Field.ADDRESS, Place.Field.LAT_LNG);
            InstitutionResponse institution = presenter.getInstitutionConfigStorage().getDefault();
            // Places is initialised with the key from the institution's MAP feature config if one
            // exists; otherwise the builder runs on whatever setup Places already has.
            if (institution != null) {
                Feature mapFeature = institution.getFeatureByName("MAP");
                if (mapFeature != null) {
                    Config apiKey = mapFeature.getConfigByName("ANDROID_API_KEY");
                    if (apiKey != null) {
                        Places.initialize(requireContext(), apiKey.value);
                    }
                }
            }
            Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY, fields
            ).setCountry("US")
                .build(getContext());
            startActivityForResult(intent, ACTIVITY_LOCATION);
        });
    }

    private void setTheme() {
        InstitutionResponse institution = presenter.getInstitutionConfigStorage().getDefault();
        if (institution == null) return;
        // A result of 0, which is also the fallback passed in, leaves the layout's own header
        // background.
        int background = InstitutionResponse.getColor(institution.headerBackground, 0);
        if (background != 0) {
            viewBinding.headerBackground.setBackgroundColor(background);
        }
    }

    private void setupMap() {
        // The map starts hidden, and the button that shows it appears only once an enabled MAP
        // feature has produced a ready map.
        searchMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.search_map);
        searchMapFragment.getView().setVisibility(View.GONE);
        InstitutionResponse institution = presenter.getInstitutionConfigStorage().getDefault();
        if (institution != null) {
            Feature mapFeature = institution.getFeatureByName("MAP");
            if (mapFeature != null && mapFeature.enabled) {
                searchMapFragment.getMapAsync(googleMap -> {
                    this.mGoogleMap = googleMap;
                    viewBinding.btnSearchMap.setVisibility(View.VISIBLE);
                    // The first view centres on the stored search location at zoom level 10.
                    mGoogleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            new LatLng(
                                presenter.getLocateStorage().getLatitude(),
                                presenter.getLocateStorage().getLongitude()
                            ),
                            10
                        )
                    );
                    // Returning null from getInfoWindow keeps the default window frame, while
                    // getInfoContents fills it with the shared facility row bound to the marker's
                    // tagged facility; markers without a tag, such as the user pin, get the
                    // default contents.
                    mGoogleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                        @Override
                        public View getInfoWindow(@NonNull Marker marker) {
                            return null;
                        }

                        @Override
                        public View getInfoContents(@NonNull Marker marker) {
                            Facility facility = (Facility) marker.getTag();
                            if (facility == null) return null;
                            mapFacilityViewHolder.bindAll(facility, false);
                            return mapFacilityViewHolder.itemView;
                        }
                    });
                    // Opening from the map leaves facilityIndex at -1, so a favourite change made
                    // there is not copied back into the list.
                    mGoogleMap.setOnInfoWindowClickListener(marker -> {
                        Facility facility = (Facility) marker.getTag();
                        if (facility == null) return;
                        startActivityForResult(
                            FacilityActivity.getActivityIntent(requireContext(), facility.id),
                            ACTIVITY_FACILITY
                        );
                    });
                    // Only gesture-started moves count, because updateMapsPosition also moves the
                    // camera and must not trigger a new location.
                    mGoogleMap.setOnCameraMoveStartedListener(reason -> {
                        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                            refreshOnIdle = true;
                        }
                    });
                    mGoogleMap.setOnCameraIdleListener(() -> {
                        if (refreshOnIdle) {
                            refreshOnIdle = false;
                            LatLng latLng = mGoogleMap.getCameraPosition().target;
                            setUserLocation(latLng.latitude, latLng.longitude);
                        }
                    });
                    // Swaps the previous marker back to its plain pin and gives the tapped one the
                    // highlighted pin. Returning false lets the map still run its default tap
                    // handling, which opens the info window.
                    mGoogleMap.setOnMarkerClickListener(marker -> {
                        Facility facility = (Facility) marker.getTag();
                        if (facility == null) return false;
                        if (lastClicked != null && lastFacility != null) {
                            Bitmap pinOff = getMarker(lastFacility, false);
                            lastClicked.setIcon(BitmapDescriptorFactory.fromBitmap(pinOff));
                        }
                        Bitmap pinOn = getMarker(facility, true);
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(pinOn));
                        lastClicked = marker;
                        lastFacility = facility;
                        return false;
                    });
                });
                // Markers are only added while the map is visible, so showing it re-centres the
                // camera and rebuilds all markers from the current list; hiding it keeps them.
                viewBinding.btnSearchMap.setOnClickListener(view -> {
                    if (searchMapFragment.getView().getVisibility() != View.VISIBLE) {
                        searchMapFragment.getView().setVisibility(View.VISIBLE);
                        viewBinding.btnSearchMap.setImageResource(R.drawable.ic_listview);
                        updateMapsPosition();
                        rebindGoogleMap();
                    } else {
                        searchMapFragment.getView().setVisibility(View.GONE);
                        viewBinding.btnSearchMap.setImageResource(R.drawable.ic_map);
                    }
                });
                // The row is inflated without a parent, so it gets fixed layout params here: a set
                // width from resources and wrap-content height, with no background.
                mapFacilityViewHolder = new FacilityAdapter.ViewHolder(
                    LayoutInflater.from(getContext()).inflate(R.layout.item_search, null),
                    this
                );
                mapFacilityViewHolder.itemView.setBackground(null);
                mapFacilityViewHolder.itemView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                        getResources().getDimensionPixelSize(R.dimen.map_info_width),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                );
            }
        }
    }

    private Bitmap getMarker(Facility facility, boolean isSelected) {
        int icon;

        // Pin drawable by facility status: 1 available, 2 unavailable, 3 call for information
        switch (facility.status) {
            case 1:
                icon = isSelected ? R.drawable.ic_map_pin_on_available : R.drawable.ic_map_pin_available;
                break;
            case 2:
                icon = isSelected ? R.drawable.ic_map_pin_on_unavailable : R.drawable.ic_map_pin_unavailable;
                break;
            case 3:
                icon = isSelected ? R.drawable.ic_map_pin_on_call : R.drawable.ic_map_pin_call;
                break;
            default:
                icon = isSelected ? R.drawable.ic_map_pin_on : R.drawable.ic_map_pin;
        }

        // For example, status 2 with isSelected true gives the highlighted unavailable pin, and an
        // unknown status such as 0 gives the generic pin.
        return getBitmap(icon);
    }

    private void addMapSearchMarker() {
        // Adds the user pin at the stored coordinates, and only while the map exists and is on
        // screen.
        if (mGoogleMap != null && isMapsVisible()) {
            // no user marker without a known address
            if (TextUtils.isEmpty(presenter.getLocateStorage().getCurrentAddress())) return;
            mGoogleMap.addMarker(
                new MarkerOptions()
                    .position(
                        new LatLng(
                            presenter.getLocateStorage().getLatitude(),
                            presenter.getLocateStorage().getLongitude()
                        )
                    )
                    .icon(BitmapDescriptorFactory.fromBitmap(getBitmap(R.drawable.ic_person_pin_circle)))
            );
        }
    }

    private void addMapMarkers(List<Facility> facilities) {
        // Each marker is tagged with its facility, which the info window, info-window click and
        // marker-click handlers read back.
        if (mGoogleMap == null || !isMapsVisible()) return;
        Marker marker;
        for (Facility facility : facilities) {
            marker = mGoogleMap.addMarker(
                new MarkerOptions()
                    .position(new LatLng(facility.latitude, facility.longitude))
                    .title(facility.name)
                    .snippet(facility.website)
                    .icon(BitmapDescriptorFactory.fromBitmap(getMarker(facility, false)))
            );
            marker.setTag(facility);
        }
    }

    /**
     * Rasterises the drawable at its intrinsic size into an ARGB_8888 bitmap, because marker icons
     * need a bitmap rather than a drawable.
     */
    private Bitmap getBitmap(int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(requireContext(), drawableRes);
        Canvas canvas = new Canvas();
        Bitmap bitmap =
            Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private boolean isMapsVisible() {
        return searchMapFragment.getView().getVisibility() == View.VISIBLE;
    }

    private void setTermsSettings() {
        // Terms show in a two-column grid; the scroll listener hides the keyboard when the list is
        // scrolled.
        viewBinding.termsContainer.rvTerms.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        termsAdapter = new TermsAdapter(this);
        viewBinding.termsContainer.rvTerms.setAdapter(termsAdapter);
        viewBinding.termsContainer.rvTerms.addOnScrollListener(
            new HideKeyboardOnScrollListener(viewBinding.termsContainer.rvTerms.getResources())
        );
    }

    private void setFacilitySettings() {
        viewBinding.facilitiesContainer.rvSearchResults.setLayoutManager(new LinearLayoutManager(requireContext()));
        facilityAdapter = new FacilityAdapter(this);
        InstitutionResponse institution = presenter.getInstitutionConfigStorage().getDefault();
        // The favourite control is enabled only when the institution has the FAVORITE feature;
        // with no institution it stays off.
        facilityAdapter.hasFavorites = institution != null && institution.isFeatureEnabled("FAVORITE");
        viewBinding.facilitiesContainer.rvSearchResults.setAdapter(facilityAdapter);
        viewBinding.facilitiesContainer.rvSearchResults.addOnScrollListener(
            new HideKeyboardOnScrollListener(viewBinding.facilitiesContainer.rvSearchResults.getResources())
        );
    }

    private void setCurrentTermsSettings() {
        // Selected terms appear as a horizontal strip above the content.
        viewBinding.rvCurrentTerms.setLayoutManager(
            new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        currentTermsAdapter = new CurrentTermsAdapter(this);
        viewBinding.rvCurrentTerms.setAdapter(currentTermsAdapter);
    }

    private void setSearchTermsSettings() {
        viewBinding.rvSearchTerms.setLayoutManager(
            new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        searchTermsAdapter = new SearchTermsAdapter(this);
        viewBinding.rvSearchTerms.setAdapter(searchTermsAdapter);
    }

    private void setSearchSettings() {
        // Logs a search start each time the field gains focus.
        viewBinding.etSearch.setOnFocusChangeListener((view, b) -> {
            if (b) {
                GetHelpApp.getMixpanel().sendEvent("Start Search");
            }
        });
        // Returning false after hiding the keyboard leaves the editor action to the default
        // handling.
        viewBinding.etSearch.setOnEditorActionListener((view, i, keyEvent) -> {
            ViewUtils.hideKeyboard(view);
            return false;
        });
        viewBinding.etSearch.addTextChangedListener(searchTextWatcher);
    }

    private void showSelectBar() {
        viewBinding.rvCurrentTerms.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers the call until the current main-thread work has finished, so the activity
        // gets the location field and search icon after this resume pass; it stops if the fragment
        // has already left its activity.
        new Handler().post(() -> {
            MainActivity activity = (MainActivity) getActivity();
            if (activity == null) return;
            activity.setShowcaseConstraints(
                viewBinding.cbLocation,
                viewBinding.icSearch
            );
        });
    }

    private void hideSelectBar() {
        viewBinding.rvCurrentTerms.setVisibility(View.GONE);
    }

    private void showSearchTermsList() {
        viewBinding.rvSearchTerms.setVisibility(View.VISIBLE);
    }

    private void hideSearchTermsList() {
        viewBinding.rvSearchTerms.setVisibility(View.GONE);
    }

    private void hideView(View layout) {
        layout.setVisibility(View.GONE);
    }

    private void showView(View layout) {
        // The term grid shows its welcome header when no terms are selected and its suggested
        // header otherwise.
        if (layout.equals(viewBinding.termsContainer.getRoot())) {
            if (currentTermsAdapter.getItemCount() > 0) {
                viewBinding.termsContainer.termsWelcome.setVisibility(View.GONE);
                viewBinding.termsContainer.termsSuggested.setVisibility(View.VISIBLE);
            } else {
                viewBinding.termsContainer.termsWelcome.setVisibility(View.VISIBLE);
                viewBinding.termsContainer.termsSuggested.setVisibility(View.GONE);
            }
        }
        // Keeps the share icon only for the result list, and for the no-results panel while the
        // query is empty; for example, no-results with query "abc" hides it, while no-results with
        // an empty query leaves it as it was.
        if (
            !layout.equals(viewBinding.facilitiesContainer.getRoot()) &&
            (!layout.equals(viewBinding.noSearchResult.getRoot()) ||
                !viewBinding.etSearch.getText().toString().isEmpty())
        ) {
            hideShareIcon();
        }
        // The shimmer runs only while the searching container is visible.
        if (layout.equals(viewBinding.searchingContainer.getRoot())) {
            viewBinding.searchingContainer.shimmerView.startShimmer();
        } else {
            viewBinding.searchingContainer.shimmerView.stopShimmer();
        }
        layout.setVisibility(View.VISIBLE);
        // Records which container is now showing, so the next getCurrentLayout call can hide it.
        setCurrentState(layout);
    }

    private void showShareIcon() {
        // Both share-icon helpers require the host to be MainActivity.
        MainActivity activity = (MainActivity) requireActivity();
        activity.showShareIcon();
    }

    private void hideShareIcon() {
        MainActivity activity = (MainActivity) requireActivity();
        activity.hideShareIcon();
    }

    @Override
    public void onTermsClick(final Service term) {
        // selectTerm returns whether the selection changed; only then does the screen move to the
        // shimmer and show the selected-terms strip. The analytics event is "Results" with all
        // term names when more than one term is selected, otherwise "Quick Search" with this term.
        if (presenter.selectTerm(term)) {
            if (presenter.getSelectedTermCount() > 1) {
                String termNames = presenter.getSelectedTermNames();
                GetHelpApp.getMixpanel().sendEvent("Results", new MixMap(new String[]{"Terms", termNames}));
            } else {
                GetHelpApp.getMixpanel().sendEvent("Quick Search", new MixMap(new String[]{"Term", term.name}));
            }
            ViewUtils.hideKeyboard(viewBinding.getRoot());
            viewBinding.searchScreen.clearFocus();
            hideView(getCurrentLayout());
            showView(viewBinding.searchingContainer.getRoot());
            showSelectBar();
        }
    }

    // Facilities
    @Override
    public void onFacilityClick(int position, final Facility facility) {
        GetHelpApp.getMixpanel().sendEvent(
            "Facility Details",
            new MixMap(new String[]{"Facility", facility.name, "Origin", ORIGIN_SEARCH})
        );
        // Remembered so onActivityResult can update this row's favourite flag.
        this.facilityIndex = position;
        startActivityForResult(FacilityActivity.getActivityIntent(requireContext(), facility.id), ACTIVITY_FACILITY);
    }

    @Override
    public void onMapClick(final Facility facility) {
        GetHelpApp.getMixpanel().sendEvent(
            "Map Facility",
            new MixMap(new String[]{"Facility", facility.name, "Origin", ORIGIN_SEARCH})
        );
        // The presenter resolves coordinates and answers through openMap.
        presenter.getLatLon(facility);
    }

    @Override
    public void openMap(String latLon) {
        // Tries the Google Maps app first, then any app that handles the map link, and shows a
        // toast when neither exists.
        String mapUrl = "http://maps.google.com/maps?q=loc:" + latLon;
        Uri mapUri = Uri.parse(mapUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, mapUri);
        intent.setPackage("com.google.android.apps.maps");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, mapUri));
            } catch (ActivityNotFoundException ex) {
                showToast(getString(R.string.cannot_open_map));
            }
        }
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void internetError() {
        showToast(getString(R.string.internet_not_found));
    }

    @Override
    public void showTerms(@NonNull List<Service> terms) {
        termsAdapter.setItems(terms);
    }

    @Override
    public void showFacilities(List<Facility> facilities) {
        facilityAdapter.setItems(facilities);
        hideView(getCurrentLayout());
        showView(viewBinding.facilitiesContainer.getRoot());
        showShareIcon();
        rebindGoogleMap();
    }

    private void rebindGoogleMap() {
        // Clearing the map removes the marker that lastClicked points to, so both selection fields
        // are reset before the pins are added again.
        if (mGoogleMap != null) {
            mGoogleMap.clear();
            lastClicked = null;
            lastFacility = null;
            addMapSearchMarker();
            addMapMarkers(facilityAdapter.getItems());
        }
    }

    @Override
    public void showNextFacilitiesPage(List<Facility> facilities) {
        // Appends the page and adds only its markers, so earlier markers and the current selection
        // stay on the map.
        facilityAdapter.addItems(facilities);
        addMapMarkers(facilities);
    }

    @Override
    public void downloadNextPage() {
        GetHelpApp.getMixpanel().sendEvent("More Results");
        presenter.searchFacilities();
    }

    @Override
    public void showSelectedTerms(List<Service> terms) {
        viewBinding.rvCurrentTerms.setVisibility(View.VISIBLE);
        currentTermsAdapter.setItems(terms);
    }

    @Override
    public void showEmptySearchResult() {
        // The suggestion strip stays open only while it still holds suggestions.
        if (searchTermsAdapter.getItemCount() == 0) {
            hideSearchTermsList();
        }
        hideView(getCurrentLayout());
        showView(viewBinding.noSearchResult.getRoot());
        hideShareIcon();
    }

    @Override
    public void onSelectedItemClick(final Service selectedItem) {
        // Clearing the text goes through searchTextWatcher and sends an empty query. The analytics
        // event is sent only if at least one term is still selected.
        if (presenter.unselectTerm(selectedItem)) {
            hideSearchTermsList();
            viewBinding.etSearch.setText("");
            currentTermsAdapter.removeItem(selectedItem);
            if (presenter.getSelectedTermCount() > 0) {
                GetHelpApp.getMixpanel().sendEvent("Results", new MixMap(new String[]{"Terms", presenter.getSelectedTermNames()}));
            }
        }
    }

    @Override
    public void showMainPage() {
        // Empties both the list and the map before going back to the term grid.
        facilityAdapter.setItems(Collections.emptyList());
        rebindGoogleMap();
        hideView(getCurrentLayout());
        showView(viewBinding.termsContainer.getRoot());
        hideSelectBar();
    }

    public View getCurrentLayout() {
        // An unknown code falls back to the term grid.
        switch (currentLayout) {
            case FACILITY_LAYOUT:
                return viewBinding.facilitiesContainer.getRoot();
            case SEARCHING_LAYOUT:
                return viewBinding.searchingContainer.getRoot();
            case NO_SEARCH_RESULT_LAYOUT:
                return viewBinding.noSearchResult.getRoot();
            case TERMS_LAYOUT:
            default:
                return viewBinding.termsContainer.getRoot();
        }
    }

    public void setCurrentState(final View newLayout) {
        // Relies on the four container roots having these ids; any other view leaves currentLayout
        // unchanged and shows a toast.
        switch (newLayout.getId()) {
            case R.id.facilities_container:
                this.currentLayout = FACILITY_LAYOUT;
                break;
            case R.id.searching_container:
                this.currentLayout = SEARCHING_LAYOUT;
                break;
            case R.id.no_search_result:
                this.currentLayout = NO_SEARCH_RESULT_LAYOUT;
                break;
            case R.id.terms_container:
                this.currentLayout = TERMS_LAYOUT;
                break;
            default:
                showToast("Wrong layout");
                break;
        }
    }

    @Override
    public void onSearchTermsClick(final Service searchTerm) {
        // Clears the query first, so the watcher sends an empty query before the chosen term is
        // selected.
        ViewUtils.hideKeyboard(viewBinding.getRoot());
        viewBinding.searchScreen.clearFocus();
        viewBinding.etSearch.setText("");
        viewBinding.btnSearchBack.setVisibility(View.GONE);
        viewBinding.icSearch.setVisibility(View.VISIBLE);
        hideView(getCurrentLayout());
        showView(viewBinding.searchingContainer.getRoot());
        presenter.selectTerm(searchTerm);
        hideSearchTermsList();
    }

    @Override
    public void showSearchingTerms(List<Service> terms) {
        searchTermsAdapter.setItems(terms);
        showSearchTermsList();
    }

    @Override
    public void reShowFacilities() {
        hideView(getCurrentLayout());
        showView(viewBinding.facilitiesContainer.getRoot());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTIVITY_LOCATION: {
                if (resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK carries a place, which is stored and may restart the search.
                    // An error status is logged, and a cancelled picker changes nothing.
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    Timber.d("Retrieved Place: %s", place);
                    setUserLocation(place);
                    GetHelpApp.getMixpanel().sendEvent(
                        "Exact Location", new MixMap(new String[]{"Exact Location", place.getAddress()})
                    );
                } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    Status status = Autocomplete.getStatusFromIntent(data);
                    Timber.e("Received error: %s", status);
                }
                break;
            }
            case ACTIVITY_FACILITY: {
                if (resultCode == Activity.RESULT_OK) {
                    if (facilityIndex != -1) {
                        // The facility screen returns its favourite state in the "isFavorite"
                        // extra, with false when the extra is absent.
                        boolean isFavorite = data.getBooleanExtra("isFavorite", false);
                        facilityAdapter.updateFavorite(facilityIndex, isFavorite);
                    }
                }
                // Whatever the result, the row is forgotten, so a later screen opened from the map
                // can't update it.
                this.facilityIndex = -1;
                break;
            }
        }
    }

    /**
     * Both overloads store the location in the presenter, refresh it and rerun a search that is
     * showing results or no results.
     */
    private void setUserLocation(Place place) {
        presenter.setUserLocation(place);
        updateUserLocation();
        updateSearchAfterCheckBoxUsing();
    }

    private void setUserLocation(double lat, double lng) {
        presenter.setUserLocation(lat, lng);
        updateUserLocation();
        updateSearchAfterCheckBoxUsing();
    }

    public boolean isShareDialog() {
        return isShareDialog;
    }

    public void showShareDialog() {
        isShareDialog = true;
        // Slides the panel up from 1000 pixels below its place over 300 ms.
        Animation anim = new TranslateAnimation(0f, 0f, 1000f, 0f);
        anim.setDuration(300);
        viewBinding.dialogShare.getRoot().startAnimation(anim);
        viewBinding.dialogShare.getRoot().setVisibility(View.VISIBLE);
        GetHelpApp.getMixpanel().sendEvent("Share Screen", new MixMap(new String[]{"Origin", ORIGIN_SEARCH}));
    }

    public void hideShareDialog() {
        // Does nothing when the panel is already hidden, so the back button and share actions can
        // call it freely.
        if (isShareDialog) {
            Animation anim = new TranslateAnimation(0f, 0f, 0f, 1000f);
            anim.setDuration(300);
            viewBinding.dialogShare.getRoot().startAnimation(anim);
            viewBinding.dialogShare.getRoot().setVisibility(View.GONE);
            isShareDialog = false;
        }
    }

    @Override
    public void showCurrentLocation(String location, boolean isCurrentLocation) {
        // The current-location label and icon use the current_location colour, while an address
        // typed or picked by the user uses black.
        viewBinding.btnCurrentLocation.setImageResource(R.drawable.ic_my_location);
        if (isCurrentLocation) {
            viewBinding.cbLocation.setText(R.string.current_location);
            int currentLocationColor = ContextCompat.getColor(viewBinding.cbLocation.getContext(), R.color.current_location);
            viewBinding.cbLocation.setTextColor(currentLocationColor);
            viewBinding.btnCurrentLocation.setColorFilter(currentLocationColor);
        } else {
            viewBinding.cbLocation.setText(location);
            int black = ContextCompat.getColor(viewBinding.cbLocation.getContext(), R.color.black);
            viewBinding.cbLocation.setTextColor(black);
            viewBinding.btnCurrentLocation.setColorFilter(black);
        }

        // Restarts the search once after a press on the current-location button, then keeps the
        // camera on the new location.
        if (reSearchAfterShowLocation) {
            reSearchAfterShowLocation = false;
            GetHelpApp.getMixpanel().sendEvent("Current Location", new MixMap(new String[]{"Current Location", location}));
            updateSearchAfterCheckBoxUsing();
        }
        updateMapsPosition();
    }

    private void updateMapsPosition() {
        // Compares the camera target with the stored coordinates exactly, and moves without
        // changing zoom only when either one differs.
        if (mGoogleMap == null || !isMapsVisible()) return;
        if (
            mGoogleMap.getCameraPosition().target.latitude != presenter.getLocateStorage().getLatitude() ||
                mGoogleMap.getCameraPosition().target.longitude != presenter.getLocateStorage().getLongitude()
        ) {
            mGoogleMap.moveCamera(
                CameraUpdateFactory.newLatLng(
                    new LatLng(
                        presenter.getLocateStorage().getLatitude(),
                        presenter.getLocateStorage().getLongitude()
                    )
                )
            );
        }
    }

    public void updateUserLocation() {
        presenter.updateUserLocation();
    }

    @Override
    public void showNoGpsMessage() {
        viewBinding.btnCurrentLocation.setImageResource(R.drawable.ic_no_location);
        viewBinding.cbLocation.setText(getString(R.string.enable_location));
    }

    @Override
    public void showErrorGpsMessage() {
        viewBinding.btnCurrentLocation.setImageResource(R.drawable.ic_no_location);
        viewBinding.cbLocation.setText(getString(R.string.no_location));
    }

    private void updateSearchAfterCheckBoxUsing() {
        // Restarts only when results or the no-results panel are on screen; on the term grid or an
        // active shimmer the new location is simply stored.
        if (getCurrentLayout() == viewBinding.facilitiesContainer.getRoot()) {
            hideView(getCurrentLayout());
            showView(viewBinding.searchingContainer.getRoot());
            presenter.restartSearch();
        } else if (getCurrentLayout() == viewBinding.noSearchResult.getRoot()) {
            hideView(getCurrentLayout());
            showView(viewBinding.searchingContainer.getRoot());
            presenter.restartSearch();
        }
    }

    @Override
    public void onFavoriteClick(int facilityId, String facilityName, int position, boolean isFavorite) {
        // isFavorite is the row's state before the click, so true removes the favourite and false
        // adds it.
        if (isFavorite) {
            presenter.deleteFavoriteFacility(position, facilityId);
            GetHelpApp.getMixpanel().sendEvent(
                "Remove Favorite", new MixMap(new String[]{"Facility", facilityName, "Origin", ORIGIN_SEARCH})
            );
        } else {
            presenter.favoriteFacility(position, facilityId);
            GetHelpApp.getMixpanel().sendEvent(
                "Add Favorite", new MixMap(new String[]{"Facility", facilityName, "Origin", ORIGIN_SEARCH})
            );
        }
    }

    @Override
    public void favoriteItem(int position) {
        facilityAdapter.addFavoriteItem(position);
    }

    @Override
    public void removeFavoriteItem(int position) {
        facilityAdapter.removeFavoriteItem(position);
    }

    @Override
    public void setRemovesIds(List<Integer> removesIds) {
        // The cast holds because setFacilitySettings installs a LinearLayoutManager. The first
        // visible row goes to the adapter with the ids.
        int firstVisible = ((LinearLayoutManager) (viewBinding.facilitiesContainer.rvSearchResults.getLayoutManager()))
            .findFirstVisibleItemPosition();
        facilityAdapter.setRemovesIds(removesIds, firstVisible);
    }

    @Override
    public void checkLocationPermission() {
        // Refreshes the location at once when permission is already granted; otherwise the refresh
        // waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                PERMISSIONS_REQUEST_LOCATION
            );
        } else {
            updateUserLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_LOCATION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    updateUserLocation();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void afterTextChanged(Editable editable) {
            // Non-empty text enters typing mode: cancel and back buttons show, the search icon
            // hides, and the shimmer replaces the current container. Empty text only hides the
            // cancel button. In both cases the query, even an empty one, goes to the presenter.
            String text = viewBinding.etSearch.getText().toString();
            if (!text.isEmpty()) {
                viewBinding.btnSearchCancel.setVisibility(View.VISIBLE);
                viewBinding.btnSearchBack.setVisibility(View.VISIBLE);
                viewBinding.icSearch.setVisibility(View.GONE);
                // switch to the searching layout while typing
                if (getCurrentLayout() != viewBinding.searchingContainer.getRoot()) {
                    hideView(getCurrentLayout());
                    showView(viewBinding.searchingContainer.getRoot());
                }
            } else viewBinding.btnSearchCancel.setVisibility(View.GONE);
            presenter.setQueryString(text);
        }
    };
}
