/*
 * Robolectric tests that drive the search screen of MainActivity through its SearchFragment,
 * acting as a user and reading back what the screen shows. open() launches the app, binds the
 * fragment's view and waits for the term list; the tests then pick terms, type queries, move the
 * location or use the map. Helpers wait for the adapter's items, bound rows, toolbar menu state
 * and intents the activity starts. DeviceGeocoder returns whatever list a test stores in its
 * static field, so each test chooses the place names and coordinates that location lookups yield.
 */
package help.get.gethelp;

import static help.get.gethelp.TestApp.app;
import static help.get.gethelp.TestApp.texts;
import static help.get.gethelp.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import help.get.gethelp.api.response.Facility;
import help.get.gethelp.api.response.InstitutionResponse;
import help.get.gethelp.app.home.MainActivity;
import help.get.gethelp.app.home.search.SearchFragment;
import help.get.gethelp.databinding.FragmentSearchBinding;
import help.get.gethelp.utils.InstitutionConfigStorage;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@RunWith(AppTestRunner.class)
@Config(shadows = SearchTest.DeviceGeocoder.class)
public class SearchTest {

    /**
     * The device's geocoder. Robolectric's own answers a name lookup only through a listener, and a
     * synchronous one (LocateStorage, the Places stand-in) times out after 15 s.
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Shared by every instance of the shadow and kept between tests in the same JVM, so
         * noAddresses empties it before each test.
         */
        static List<Address> addresses = List.of();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Ignores the coordinates and max, so a reverse lookup yields the test's list as it
            // stands.
            return addresses;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // Name lookups get the same list as reverse lookups; an empty list stands for an
            // address that is not found.
            return addresses;
        }
    }

    /**
     * These three are set by open(), or by the recreation test for the rebuilt screen; helpers
     * that read them need one of these to have run first.
     */
    private MainActivity main;
    private SearchFragment fragment;
    private FragmentSearchBinding view;

    @Before
    public void noAddresses() {
        DeviceGeocoder.addresses = List.of();
    }

    private void open() {
        main = (MainActivity) StartTest.launch();
        fragment = (SearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        view = FragmentSearchBinding.bind(fragment.requireView());
        // The term grid fills in asynchronously, so tests only start clicking once at least one
        // term row is laid out.
        waitUntil(() -> !termNames(view.termsContainer.rvTerms).isEmpty());
    }

    private static Address address(String city, String zip, double latitude, double longitude) {
        Address address = new Address(Locale.US);
        address.setLocality(city);
        address.setCountryCode("US");
        address.setPostalCode(zip);
        // This line becomes the location label when a place is picked, e.g. "Pasadena", "91103"
        // gives "Pasadena, CA 91103"; the drag test expects "Los Angeles, US 90013" instead.
        address.setAddressLine(0, city + ", CA " + zip);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    private static List<String> termNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // A hidden list yields an empty result, and only rows currently attached as children are
        // read, not every adapter item.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_term)).getText().toString());
        }
        return names;
    }

    /** Clicks the term, suggestion or chip (its remove button) with the name. */
    private static void clickTerm(RecyclerView list, String name, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are matched by their tv_term text; passing R.id.tv_term clicks the name itself,
            // while R.id.btn_remove clicks the remove button of a chip.
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_term)).getText().toString().equals(name)) {
                list.getChildAt(i).findViewById(id).performClick();
                return;
            }
        }
        // Reached when no attached row has the name, for instance when the list has not been laid
        // out yet.
        throw new AssertionError("no term " + name);
    }

    private void search(String term) {
        clickTerm(view.termsContainer.rvTerms, term, R.id.tv_term);
    }

    private List<Facility> results() {
        // Reads the adapter's data rather than the views, so the count includes rows that are not
        // bound.
        return fragment.facilityAdapter.getItems();
    }

    /** Waits for the result list to show count facilities, the first one named first. */
    private void waitForResults(int count, String first) {
        // Matching both the count and the first name ties the wait to one particular search, not
        // merely to any list being visible.
        waitUntil(() -> view.facilitiesContainer.getRoot().getVisibility() == View.VISIBLE
                && results().size() == count && results().get(0).name.equals(first));
    }

    private View row(int position) {
        RecyclerView list = view.facilitiesContainer.rvSearchResults;
        // A holder exists only after a layout pass binds the row, so the wait gives the list time
        // to lay it out.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int bookmark() {
        // Compared against ic_bookmark_on and ic_bookmark_off to tell which icon the row shows.
        return shadowOf(((ImageView) row(0).findViewById(R.id.favorites)).getDrawable()).getCreatedFromResId();
    }

    private boolean shareIconShown() {
        return StartTest.binding(main).toolbar.toolbar.getMenu().findItem(R.id.mn_share_search_list).isVisible();
    }

    private GoogleMap showMap() {
        waitUntil(() -> view.btnSearchMap.getVisibility() == View.VISIBLE);
        view.btnSearchMap.performClick();
        // The map arrives in a callback, and a lambda cannot assign a local variable, so a
        // one-element array carries it out.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.search_map)).getMapAsync(m -> map[0] = m);
        waitUntil(() -> map[0] != null);
        return map[0];
    }

    @Test
    public void searchByTermShowsChipAndResults() {
        open();
        // The six terms are expected in alphabetical order, before any term has been chosen.
        assertEquals(List.of("Employment", "Food Pantry", "Hot Meals", "Medical Care", "Shelter", "Showers"),
                termNames(view.termsContainer.rvTerms));
        search("Food Pantry");
        waitForResults(7, "Arroyo Food Bank");
        assertEquals(List.of("Food Pantry"), termNames(view.rvCurrentTerms));
        assertTrue(texts(row(0)).contains("Arroyo Food Bank"));
        assertTrue(shareIconShown());
    }

    @Test
    public void currentLocationThenPickedPlaceSetTheSearchLocation() {
        open();
        search("Food Pantry");
        waitForResults(7, "Arroyo Food Bank");
        // Grants the permission, enables GPS and sets a last known fix, so a request for the
        // current location resolves to 34.0459, -118.2431.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.0459);
        fix.setLongitude(-118.2431);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        DeviceGeocoder.addresses = List.of(address("Los Angeles", "90013", 34.0459, -118.2431));
        // The user allows location in the dialog the screen opened, then asks for the current one.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Answers the permission request the screen made earlier with a grant, as if the user had
        // allowed it.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        view.btnCurrentLocation.performClick();
        // Measured from the device fix, the nearest pantry changes and the first row sits 0.9 mi
        // away.
        waitForResults(7, "Harbor Light Community Pantry");
        assertEquals("Current location", view.cbLocation.getText().toString());
        assertEquals("0.9 mi", ((TextView) row(0).findViewById(R.id.distance)).getText().toString());

        DeviceGeocoder.addresses = List.of(address("Pasadena", "91103", 34.1478, -118.1445));
        view.cbLocation.performClick();
        // Tapping the location chip starts the place picker; it is built from that intent and
        // filled in, and its result is handed back to main.
        Intent pick = shadowOf(main).getNextStartedActivity();
        Activity places = Robolectric.buildActivity(AutocompleteActivity.class, pick).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Pasadena");
        form.getChildAt(1).performClick();
        shadowOf(main).receiveResult(pick, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals("Pasadena, CA 91103", view.cbLocation.getText().toString());
        waitForResults(7, "Arroyo Food Bank");
        // From the picked Pasadena point the first row is Arroyo Food Bank again, now 1.1 mi away.
        assertEquals("1.1 mi", ((TextView) row(0).findViewById(R.id.distance)).getText().toString());
    }

    @Test
    public void markerAndInfoWindowOpenDetails() {
        open();
        search("Food Pantry");
        waitForResults(7, "Arroyo Food Bank");
        GoogleMap map = showMap();
        waitUntil(() -> map.getMarkers().size() == 7);
        // Each marker's tag carries its Facility, so the third marker can be matched to Glendale
        // Open Table by name.
        Marker marker = map.getMarkers().get(2);
        assertEquals("Glendale Open Table", ((Facility) marker.getTag()).name);

        map.performMarkerClick(marker);
        View mapView = fragment.getChildFragmentManager().findFragmentById(R.id.search_map).requireView();
        assertTrue(texts(mapView).contains("Glendale Open Table"));
        map.performInfoWindowClick(marker);
        // Clicking the info window starts the facility details, which follow() opens so its texts
        // can be checked.
        Activity details = StartTest.follow(main);
        waitUntil(() -> texts(details).contains("230 N Maryland Ave, CA 91206"));
    }

    @Test
    public void infoWindowMarksOnlyAccreditedFacilitiesAndNoMapFeatureHidesTheMap() {
        open();
        search("Shelter");
        waitUntil(() -> results().size() == 5);
        GoogleMap map = showMap();
        waitUntil(() -> map.getMarkers().size() == 5);
        View mapView = fragment.getChildFragmentManager().findFragmentById(R.id.search_map).requireView();
        for (boolean accredited : new boolean[]{true, false}) {
            // Picks the first marker whose facility has the given flag; get() throws unless the
            // Shelter results include both an accredited and a non-accredited facility.
            map.performMarkerClick(map.getMarkers().stream().filter(m -> ((Facility) m.getTag()).accredited == accredited).findFirst().get());
            assertEquals(accredited ? View.VISIBLE : View.GONE, mapView.findViewById(R.id.accredited).getVisibility());
        }

        InstitutionConfigStorage institutions = new InstitutionConfigStorage(AuthTest.prefs());
        InstitutionResponse institution = institutions.getDefault();
        // Removes MAP from the stored default institution, and a newly built MainActivity reads
        // that config when it is set up.
        institution.features.removeIf(feature -> "MAP".equals(feature.feature));
        institutions.saveDefault(institution);
        MainActivity noMap = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.settle(300);
        assertEquals(View.GONE, noMap.findViewById(R.id.btn_search_map).getVisibility());
    }

    @Test
    public void screenRecreatedWhileSearchingShowsTheSearchThenItsResults() {
        // Launches the app before the second activity is built, and that activity is the one the
        // test then uses.
        StartTest.launch();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentSearchBinding before = FragmentSearchBinding.bind(screen.get().getSupportFragmentManager().findFragmentById(R.id.container_fragment).requireView());
        waitUntil(() -> !termNames(before.termsContainer.rvTerms).isEmpty());
        // The answer is held back until the screen is recreated, as on a slow network.
        TestScheduler network = new TestScheduler();
        // Rx work scheduled on the main thread now runs only when network.triggerActions() is
        // called, so the search answer stays pending across recreate().
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> network);
        try {
            clickTerm(before.termsContainer.rvTerms, "Food Pantry", R.id.tv_term);
            screen.recreate();
            fragment = (SearchFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.container_fragment);
            view = FragmentSearchBinding.bind(fragment.requireView());
            // The rebuilt fragment must show that a search is still running, even though no answer
            // has arrived yet.
            assertEquals(View.VISIBLE, view.searchingContainer.getRoot().getVisibility());
            waitUntil(() -> {
                // Each poll releases the queued work, until the results container becomes visible.
                network.triggerActions();
                return view.facilitiesContainer.getRoot().getVisibility() == View.VISIBLE;
            });
        } finally {
            // Restores the real main-thread scheduler even when an assertion fails, so later tests
            // do not run on the held scheduler.
            RxAndroidPlugins.reset();
        }
        assertEquals(7, results().size());
    }

    @Test
    public void directionsOpenTheMapsAppAtTheFacility() {
        open();
        search("Food Pantry");
        waitForResults(7, "Arroyo Food Bank");
        DeviceGeocoder.addresses = List.of(address("Pasadena", "91103", 34.1633, -118.15));
        row(0).findViewById(R.id.distance).performClick();
        Intent maps = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        // When the geocoder finds an address, the maps query uses that address's coordinates
        // (34.1633, -118.15).
        assertEquals("http://maps.google.com/maps?q=loc:34.1633,-118.15", maps.getDataString());

        // An address the geocoder doesn't find falls back to the facility's own coordinates.
        DeviceGeocoder.addresses = List.of();
        row(0).findViewById(R.id.distance).performClick();
        assertEquals("http://maps.google.com/maps?q=loc:34.1632,-118.1499",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void favoriteFlipsOnTheRowAndOnTheBackend() {
        // Signs in before open() so that favouriting is tied to this user's id on the backend.
        String userId = TestApp.signIn("Ana", "Lopez");
        open();
        search("Food Pantry");
        waitForResults(7, "Arroyo Food Bank");
        row(0).findViewById(R.id.favorites).performClick();
        // Waits for both sides, the backend list holding just 7 and the row showing
        // ic_bookmark_on, since the icon and the backend call finish independently.
        waitUntil(() -> TestApp.backend.favorites(userId).equals(List.of(7)) && bookmark() == R.drawable.ic_bookmark_on);
        assertTrue(results().get(0).favorite);

        row(0).findViewById(R.id.favorites).performClick();
        waitUntil(() -> TestApp.backend.favorites(userId).isEmpty() && bookmark() == R.drawable.ic_bookmark_off);
        assertFalse(results().get(0).favorite);
    }

    @Test
    public void shareResultsBySmsAndEmail() {
        TestApp.signIn("Ana", "Lopez");
        ComponentName sms = new ComponentName("com.example.sms", "com.example.sms.Compose");
        // Registers an activity for VIEW intents on sms: so the phone share can resolve a handler.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(sms);
        IntentFilter smsFilter = new IntentFilter(Intent.ACTION_VIEW);
        smsFilter.addCategory(Intent.CATEGORY_DEFAULT);
        smsFilter.addDataScheme("sms");
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(sms, smsFilter);
        open();
        // The share icon stays hidden until a search has results.
        assertFalse(shareIconShown());
        search("Food Pantry");
        waitForResults(7, "Arroyo Food Bank");
        String url = "https://la.gethelp.example/search?terms=Food%20Pantry";

        StartTest.binding(main).toolbar.toolbar.getMenu().performIdentifierAction(R.id.mn_share_search_list, 0);
        assertEquals(View.VISIBLE, view.dialogShare.getRoot().getVisibility());
        view.dialogShare.btnPhone.performClick();
        Intent text = shadowOf(main).getNextStartedActivity();
        assertEquals("sms:", text.getDataString());
        assertEquals("Search results from GetHelp: " + url, text.getStringExtra("sms_body"));
        assertEquals(View.GONE, view.dialogShare.getRoot().getVisibility());

        StartTest.binding(main).toolbar.toolbar.getMenu().performIdentifierAction(R.id.mn_share_search_list, 0);
        view.dialogShare.btnEmail.performClick();
        // The email share arrives wrapped in a chooser, so the email intent is read from its
        // EXTRA_INTENT.
        Intent email = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Search results from GetHelp", email.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        // The body begins with the signed-in first name and carries the same search link as the
        // SMS.
        assertTrue(body, body.startsWith("Search results shared by Ana through GetHelp.") && body.contains(url));
    }

    @Test
    public void typedQueryNarrowsSuggestionsSearchesAndMayFindNothing() {
        open();
        view.etSearch.setText("sh");
        // Typed text both searches at once (nine facilities) and narrows the term suggestions to
        // those matching "sh".
        waitForResults(9, "El Monte Mission Shelter");
        assertEquals(List.of("Shelter", "Showers"), termNames(view.rvSearchTerms));
        view.etSearch.setText("sho");
        waitUntil(() -> termNames(view.rvSearchTerms).equals(List.of("Showers")));

        clickTerm(view.rvSearchTerms, "Showers", R.id.tv_term);
        waitForResults(6, "El Monte Mission Shelter");
        // Choosing a suggestion clears the typed text, turns the term into a chip and searches
        // with it, finding six.
        assertEquals("", view.etSearch.getText().toString());
        assertEquals(List.of("Showers"), termNames(view.rvCurrentTerms));
        view.etSearch.setText("sh");
        // A term already chosen as a chip drops out of later suggestions, so "sh" now offers only
        // Shelter.
        waitUntil(() -> termNames(view.rvSearchTerms).equals(List.of("Shelter")));

        view.etSearch.setText("zzz");
        waitUntil(() -> view.noSearchResult.getRoot().getVisibility() == View.VISIBLE);
        // A query that finds nothing shows the empty view, hides the list and hides the share
        // icon.
        assertEquals(View.GONE, view.facilitiesContainer.getRoot().getVisibility());
        assertFalse(shareIconShown());
    }

    @Test
    public void unselectingTermsRestartsTheSearchAndTheLastReturnsToTheMainPage() {
        open();
        search("Food Pantry");
        waitForResults(7, "Arroyo Food Bank");
        view.etSearch.setText("meal");
        waitUntil(() -> termNames(view.rvSearchTerms).equals(List.of("Hot Meals")));
        clickTerm(view.rvSearchTerms, "Hot Meals", R.id.tv_term);
        // Terms combine, so Food Pantry with Hot Meals finds twelve facilities, and removing Food
        // Pantry leaves eight.
        waitForResults(12, "Arroyo Food Bank");

        clickTerm(view.rvCurrentTerms, "Food Pantry", R.id.btn_remove);
        waitForResults(8, "Arroyo Food Bank");
        assertEquals(List.of("Hot Meals"), termNames(view.rvCurrentTerms));
        clickTerm(view.rvCurrentTerms, "Hot Meals", R.id.btn_remove);
        // Removing the last chip goes back to the term grid and empties the results.
        waitUntil(() -> view.termsContainer.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view.facilitiesContainer.getRoot().getVisibility());
        assertEquals(View.GONE, view.rvCurrentTerms.getVisibility());
        assertTrue(results().isEmpty());
        assertFalse(shareIconShown());
    }

    @Test
    public void nextPageIsAppendedWhenTheListAsks() {
        open();
        view.etSearch.setText("a");
        waitForResults(20, "Arroyo Food Bank");
        List<String> inserted = new ArrayList<>();
        fragment.facilityAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Records each insertion as start+count, for example "20+10" for ten rows added
                // after the first twenty.
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        RecyclerView list = view.facilitiesContainer.rvSearchResults;
        // Scrolling near the end of the first twenty rows makes the list ask for the next page,
        // which brings the total to 30.
        list.scrollToPosition(17);
        waitUntil(() -> results().size() == 30);
        assertEquals(List.of("20+10"), inserted);
        list.scrollToPosition(29);
        assertTrue(texts(row(29)).contains("Westwood Student Food Closet"));
    }

    @Test
    public void draggedMapPositionRestartsTheSearchThere() {
        open();
        search("Food Pantry");
        waitForResults(7, "Arroyo Food Bank");
        GoogleMap map = showMap();
        // The address names the place; the search keeps the dragged coordinates.
        DeviceGeocoder.addresses = List.of(address("Los Angeles", "90013", 34.0, -118.0));
        map.performDrag(new LatLng(34.0459, -118.2431));
        // The label is built from locality, country code and postal code rather than the address
        // line.
        assertEquals("Los Angeles, US 90013", view.cbLocation.getText().toString());
        waitForResults(7, "Harbor Light Community Pantry");
        // The 0.9 mi distance matches the dragged point, not the geocoder's 34.0, -118.0, so the
        // search runs from the dragged coordinates.
        assertEquals("0.9 mi", ((TextView) row(0).findViewById(R.id.distance)).getText().toString());
        // After the drag the map holds eight markers, one more than the seven results.
        waitUntil(() -> map.getMarkers().size() == 8);
    }
}
