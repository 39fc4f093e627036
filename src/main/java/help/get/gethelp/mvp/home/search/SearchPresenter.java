/*
 * Loads every page of services into TermsStorage on first attach, then reacts to term selection,
 * typed text and location changes by restarting a paged facility search whose pages go to the view
 * state. Location answers come back through the two LocateStorage listener interfaces the
 * presenter implements. queryString, useLocation, nextPage, isLastPage, isLoadingFacilities and
 * searchDisposable are the state these methods share. restartSearch resets the paging state before
 * it calls searchFacilities. Each subscription is added to compositeDisposable so that onDestroy
 * can end it.
 */
package help.get.gethelp.mvp.home.search;

import android.location.Address;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.google.android.libraries.places.api.model.Place;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import help.get.gethelp.api.response.Facility;
import help.get.gethelp.api.response.InstitutionResponse;
import help.get.gethelp.api.response.PageResult;
import help.get.gethelp.api.response.Service;
import help.get.gethelp.app.AppBackground;
import help.get.gethelp.app.GetHelpApp;
import help.get.gethelp.utils.FavoriteStorage;
import help.get.gethelp.utils.InstitutionConfigStorage;
import help.get.gethelp.utils.KotlinUtils;
import help.get.gethelp.utils.LocateStorage;
import help.get.gethelp.utils.MixMap;
import help.get.gethelp.utils.MixpanelHelper;
import help.get.gethelp.utils.TermsStorage;
import help.get.gethelp.utils.TokenStorage;
import help.get.gethelp.utils.UserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Drives the search tab: the terms (services) to choose from, the selected terms and typed query,
 * the search location, and the paged facility results with their favorite flags.
 */
@InjectViewState
public class SearchPresenter extends MvpPresenter<SearchView>
        implements LocateStorage.GpsEnabledListener, LocateStorage.LocationEventListener {

    /**
     * Services are fetched in pages of 100 until the server marks one as last, so 250 services
     * take pages 0, 1 and 2.
     */
    private static final int SERVICES_PAGE_SIZE = 100;
    /**
     * After pages 0 and 1 have arrived, nextPage is 2, and the next call asks for page 2 of size
     * 20.
     */
    private static final int FACILITIES_PAGE_SIZE = 20;

    @Inject
    SearchModel model;

    @Inject
    TokenStorage tokenStorage;

    @Inject
    UserStorage userStorage;

    @Inject
    TermsStorage termsStorage;

    @Inject
    LocateStorage locateStorage;

    @Inject
    FavoriteStorage favoriteStorage;

    @Inject
    InstitutionConfigStorage institutionConfigStorage;

    @Inject
    AppBackground appBackground;

    /**
     * Public so that the view can observe it. It is true from the start of a page request until
     * that request succeeds or fails, and searchFacilities uses it to refuse overlapping requests.
     */
    public final MutableLiveData<Boolean> isLoadingFacilities = new MutableLiveData<>(false);

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The running facility request, disposed when the search restarts so that an older answer
     * never lands in a newer search.
     */
    private Disposable searchDisposable;
    /**
     * An empty query together with no selected terms means there is nothing to search.
     */
    private String queryString = "";
    /**
     * setLocationUsage(false) turns this off, and either setUserLocation turns it back on.
     */
    private boolean useLocation = true;
    /**
     * The zero-based page that the next searchFacilities asks for. It moves on only when a page
     * arrives.
     */
    private int nextPage = 0;
    /**
     * Copied from the server's last flag. It stops further paging until restartSearch clears it.
     */
    private boolean isLastPage = false;

    public SearchPresenter() {
        GetHelpApp.getComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Page 0 starts the chain, and each loaded page asks for the next.
        loadServices(0);
        getViewState().checkLocationPermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any running services, search or favorite request, so no callback reaches the
        // view after destroy.
        compositeDisposable.dispose();
    }

    /**
     * Reads every page of services into the terms storage, then shows the high-priority ones as
     * the terms to choose from.
     */
    private void loadServices(int page) {
        // Each page is fetched on the io scheduler and delivered on the main thread. A failure on
        // any page ends the chain through onError, and pages already added stay in storage.
        compositeDisposable.add(model.getServices(page, SERVICES_PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    termsStorage.addTermsList(result.content);
                    if (result.last) {
                        // Runs only after the last page, so the priority filter sees the full
                        // list.
                        getViewState().showTerms(KotlinUtils.INSTANCE.getHighPriorityServices(termsStorage.getCurrentTerms()));
                    } else {
                        loadServices(page + 1);
                    }
                }, this::onError));
    }

    public InstitutionConfigStorage getInstitutionConfigStorage() {
        return institutionConfigStorage;
    }

    public LocateStorage getLocateStorage() {
        return locateStorage;
    }

    public String getUserFirstName() {
        String firstName = userStorage.getFirstName();
        // A null first name becomes an empty string, so callers never get null.
        return firstName == null ? "" : firstName;
    }

    // Terms

    /**
     * Returns false when the term is already selected, and nothing changes.
     */
    public boolean selectTerm(Service term) {
        if (termsStorage.isSelectedTerm(term)) return false;
        termsStorage.selectItem(term);
        // The view is given a copy, not the storage's own collection.
        getViewState().showSelectedTerms(new ArrayList<>(termsStorage.getSelectedTerms()));
        restartSearch();
        return true;
    }

    /**
     * With no term and no query left, the screen returns to the main page.
     */
    public boolean unselectTerm(Service term) {
        // unselectItem gives false when the term was not selected, and then nothing else happens.
        if (!termsStorage.unselectItem(term)) return false;
        if (termsStorage.isSelectedTermsEmpty() && queryString.isEmpty()) {
            getViewState().showMainPage();
        } else {
            restartSearch();
        }
        return true;
    }

    public int getSelectedTermCount() {
        return termsStorage.getSelectedTerms().size();
    }

    public String getSelectedTermNames() {
        List<String> names = new ArrayList<>();
        for (Service term : termsStorage.getSelectedTerms()) {
            names.add(term.name);
        }
        // Two terms named Food and Shelter give "Food, Shelter".
        return TextUtils.join(", ", names);
    }

    /**
     * Typed text narrows the offered terms to those whose names contain it, and searches the
     * facilities by it. Clearing it searches by the selected terms alone, or returns to the main
     * page when there are none.
     */
    public void setQueryString(String text) {
        // Repeating the current text does nothing, so no duplicate search or analytics event
        // happens.
        if (text.equals(queryString)) return;
        queryString = text;
        if (!text.isEmpty()) {
            List<Service> matching = new ArrayList<>();
            for (Service term : termsStorage.getCurrentTerms()) {
                if (KotlinUtils.INSTANCE.containsIgnoreCase(term.name, text)) matching.add(term);
            }
            getViewState().showSearchingTerms(matching);
            // One analytics event is sent for each new non-empty text.
            GetHelpApp.getMixpanel().sendEvent(MixpanelHelper.SEARCH_BY_NAME, new MixMap("Query", text));
            restartSearch();
            return;
        }
        // An empty list clears the term suggestions.
        getViewState().showSearchingTerms(new ArrayList<>());
        if (termsStorage.isSelectedTermsEmpty()) {
            getViewState().showMainPage();
        } else {
            restartSearch();
        }
    }

    // Facilities

    /**
     * Starts again from the first page with the current terms, query and location.
     */
    public void restartSearch() {
        // CompositeDisposable.remove also disposes the request, so the old search's callbacks
        // never run.
        if (searchDisposable != null) compositeDisposable.remove(searchDisposable);
        // The cancelled request never clears this flag itself, so it is cleared here. Otherwise
        // the guard in searchFacilities would skip the new search.
        isLoadingFacilities.setValue(false);
        nextPage = 0;
        isLastPage = false;
        // The selected names and the query are joined by a space, for example "Food, Shelter
        // night". With no terms selected, the text starts with the space.
        appBackground.setNewValue(getSelectedTermNames() + " " + queryString);
        searchFacilities();
    }

    /**
     * Asks for the next page. Does nothing while a page is loading or after the last one.
     */
    public void searchFacilities() {
        if (Boolean.TRUE.equals(isLoadingFacilities.getValue()) || isLastPage) return;
        // With neither terms nor query there is nothing to ask for, and the loading flag stays
        // false.
        if (termsStorage.isSelectedTermsEmpty() && queryString.isEmpty()) return;
        isLoadingFacilities.setValue(true);
        // The page is kept in a local variable so that the callback records the page it asked for,
        // even if nextPage changes meanwhile.
        int page = nextPage;
        searchDisposable = model.searchFacilities(page, FACILITIES_PAGE_SIZE, getSearchOptions())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    isLoadingFacilities.setValue(false);
                    // nextPage moves on only on success, so a failed page is asked for again on
                    // the next call.
                    nextPage = page + 1;
                    isLastPage = result.last;
                    showFacilitiesPage(page, result);
                }, throwable -> {
                    // The flag is cleared on failure too; otherwise paging would stay blocked for
                    // good.
                    isLoadingFacilities.setValue(false);
                    onError(throwable);
                });
        // The request is kept both in searchDisposable, so restartSearch can cancel it, and in the
        // composite, so onDestroy can cancel it.
        compositeDisposable.add(searchDisposable);
    }

    private void showFacilitiesPage(int page, PageResult<Facility> result) {
        // Later pages are appended, so an empty later page adds nothing. Only an empty first page
        // shows the empty result.
        if (page > 0) {
            getViewState().showNextFacilitiesPage(result.content);
        } else if (result.content.isEmpty()) {
            getViewState().showEmptySearchResult();
        } else {
            getViewState().showFacilities(result.content);
        }
    }

    /**
     * The query keys of the facility search: the selected services' ids, the typed text, and the
     * location when it is known and in use.
     */
    private Map<String, Object> getSearchOptions() {
        Map<String, Object> options = new HashMap<>();
        if (!termsStorage.isSelectedTermsEmpty()) {
            List<String> ids = new ArrayList<>();
            for (Service term : termsStorage.getSelectedTerms()) {
                ids.add(String.valueOf(term.id));
            }
            // Service ids 3 and 7 are sent as "3,7".
            options.put("serviceIds", TextUtils.join(",", ids));
        }
        if (!queryString.isEmpty()) {
            options.put("query", queryString);
        }
        if (isLocationKnown()) {
            options.put("latitude", locateStorage.getLatitude());
            options.put("longitude", locateStorage.getLongitude());
        }
        return options;
    }

    private boolean isLocationKnown() {
        // Location counts only when it is in use and an address is stored. The same test guards
        // the search options and the URL, so both describe the same search.
        return useLocation && !TextUtils.isEmpty(locateStorage.getCurrentAddress());
    }

    /**
     * A link to the same search on the institution's site.
     */
    public String getSearchUrl() {
        InstitutionResponse institution = institutionConfigStorage.getDefault();
        // With no default institution, the authority is null.
        Uri.Builder builder = new Uri.Builder()
                .scheme("https")
                .authority(institution == null ? null : institution.domain)
                .path("search");
        if (!termsStorage.isSelectedTermsEmpty()) {
            // Terms, query and location are appended as encoded query parameters in that order,
            // each one only when it is present.
            builder.appendQueryParameter("terms", getSelectedTermNames());
        }
        if (!queryString.isEmpty()) {
            builder.appendQueryParameter("query", queryString);
        }
        if (isLocationKnown()) {
            builder.appendQueryParameter("location", locateStorage.getCurrentAddress());
        }
        return builder.build().toString();
    }

    // Favorites

    public void favoriteFacility(int position, int facilityId) {
        // The row position is passed through unchanged, so the view marks the same row once the
        // call succeeds.
        compositeDisposable.add(favoriteStorage.favoriteFacility(facilityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favorite -> getViewState().favoriteItem(position), this::onError));
    }

    public void deleteFavoriteFacility(int position, int facilityId) {
        compositeDisposable.add(favoriteStorage.removeFacility(facilityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only a successful response removes the row. An unsuccessful one leaves the
                    // row and shows nothing, and a thrown error goes to onError.
                    if (response.isSuccessful()) getViewState().removeFavoriteItem(position);
                }, this::onError));
    }

    // Location

    public void setLocationUsage(boolean useLocation) {
        // Takes effect at the next search; no search is restarted here.
        this.useLocation = useLocation;
    }

    public void resetUserLocation() {
        locateStorage.resetCurrentAddress();
    }

    public void setUserLocation(Place place) {
        locateStorage.setPlace(place);
        // Choosing a place turns location use back on but does not restart the search.
        useLocation = true;
    }

    public void setUserLocation(double latitude, double longitude) {
        locateStorage.setLatLng(latitude, longitude);
        useLocation = true;
    }

    /**
     * Shows the stored location, or, with none stored, finds the current one once GPS is on.
     */
    public void updateUserLocation() {
        // With no stored address, GPS is checked first, and the answer arrives in noGps or
        // enableGps.
        if (TextUtils.isEmpty(locateStorage.getCurrentAddress())) {
            locateStorage.checkGpsEnabled(this);
        } else {
            // With an address stored, findCurrentLocation runs without the GPS check.
            locateStorage.findCurrentLocation(this);
        }
    }

    /**
     * Opens directions to the facility: its address looked up by the geocoder, or its own
     * coordinates when the lookup finds nothing.
     */
    public void getLatLon(Facility facility) {
        // The lookup is given the facility's full location name, and either callback opens the
        // map.
        locateStorage.getCoordinates(new LocateStorage.MapEventListener() {
            @Override
            public void openMap(@NonNull String latlng) {
                getViewState().openMap(latlng);
            }

            @Override
            public void openMapError() {
                // The fallback is "latitude,longitude", so 40.7 and -74.0 give "40.7,-74.0".
                getViewState().openMap(facility.latitude + "," + facility.longitude);
            }
        }, facility.getFullLocationName());
    }

    @Override
    public void noGps() {
        // The GPS-off answer to checkGpsEnabled.
        getViewState().showNoGpsMessage();
    }

    @Override
    public void enableGps() {
        // With GPS on, locating goes ahead with this presenter as the listener again.
        locateStorage.findCurrentLocation(this);
    }

    @Override
    public void showUserLocation(String address, boolean isAddressFromLocation) {
        getViewState().showCurrentLocation(address, isAddressFromLocation);
    }

    @Override
    public void showErrorOnLocationProcessing(Throwable exception) {
        // Only this overload logs the cause; both show the same message.
        Timber.e(exception);
        getViewState().showErrorGpsMessage();
    }

    @Override
    public void showErrorOnLocationProcessing() {
        getViewState().showErrorGpsMessage();
    }

    @Override
    public void showLocation(@NonNull List<Address> addressList) {
        // An empty list leaves the stored address unchanged and shows nothing.
        if (!addressList.isEmpty()) {
            locateStorage.saveAddress(addressList.get(0));
            // Only the first address is saved, and the view is shown the stored address string
            // rather than the raw Address.
            getViewState().showCurrentLocation(locateStorage.getCurrentAddress(), false);
        }
    }

    private void onError(Throwable throwable) {
        // Every failure, whatever its cause, is logged, recorded to Crashlytics and shown as an
        // internet error.
        Timber.e(throwable);
        FirebaseCrashlytics.getInstance().recordException(throwable);
        getViewState().internetError();
    }
}
