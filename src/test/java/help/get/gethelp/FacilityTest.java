/*
 * Exercises the facility details screen and the favorites tab against TestApp's backend. It covers
 * what the details show, the intents their links start, favoriting from either place, sharing,
 * paging, refresh and failure handling. Helpers open screens and wait for asynchronous loads with
 * waitUntil, read started intents through Robolectric shadows, and fire a swipe refresh by calling
 * the layout's stored listener directly. Favorites needed as preconditions are posted straight to
 * the backend with the signed-in user's stored token, so each test starts from a known list
 * without going through the UI.
 */
package help.get.gethelp;

import static help.get.gethelp.TestApp.app;
import static help.get.gethelp.TestApp.backend;
import static help.get.gethelp.TestApp.texts;
import static help.get.gethelp.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import help.get.gethelp.app.facility.FacilityActivity;
import help.get.gethelp.app.home.MainActivity;
import help.get.gethelp.app.home.favorites.FavoriteViewModel;
import help.get.gethelp.databinding.ActivityFacilityDetailsBinding;
import help.get.gethelp.databinding.FragmentFavoritesBinding;
import help.get.gethelp.databinding.ItemSearchBinding;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class FacilityTest {

    static ActivityFacilityDetailsBinding details(FacilityActivity activity) {
        // Binds to the first child of the content frame, the layout root the activity set.
        return ActivityFacilityDetailsBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Opens the details screen and waits for the facility to show. */
    static FacilityActivity open(int facilityId) {
        // setup runs the lifecycle through resume. The name is only filled once the facility
        // arrives, so waiting on it means the load has finished.
        FacilityActivity activity = Robolectric.buildActivity(FacilityActivity.class,
                FacilityActivity.getActivityIntent(app(), facilityId)).setup().get();
        waitUntil(() -> details(activity).facilityName.getText().length() > 0);
        return activity;
    }

    /** The next activity started, skipping what earlier screens queued (permission requests). */
    static Intent nextStarted(Activity activity) {
        Intent next;
        // Skips any number of queued permission requests, and returns null once the queue is
        // empty.
        do next = shadowOf(activity).getNextStartedActivity();
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /** Does what a pull on the list ends in: the layout's refresh listener. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // Reflection reaches the private field because the layout offers no getter for it; with no
        // listener set, the call below throws NullPointerException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Favorites a facility for the signed-in user straight on the backend, as setup. */
    static void addFavorite(int facilityId) throws Exception {
        // The path is appended without a leading slash, so baseUrl must end with one.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "v1/users/current/favorites").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // Uses the bearer token the app stored at sign-in, so the favorite goes to that user.
        c.setRequestProperty("Authorization", "Bearer " + app().getSharedPreferences(app().getString(R.string.pref_name), Context.MODE_PRIVATE).getString("access_token", ""));
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // The body is ASCII only, so the platform charset used by getBytes does not matter.
            out.write(("{\"facilityId\":" + facilityId + "}").getBytes());
        }
        // Any status other than 200 fails the test at setup, before the screen under test opens.
        assertEquals(200, c.getResponseCode());
    }

    static FragmentFavoritesBinding favoritesTab(MainActivity main) {
        // Selecting the tab swaps the fragment in container_fragment, and its view is created
        // later, so the wait comes before the bind.
        StartTest.binding(main).bottomNav.setSelectedItemId(R.id.favorites);
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_fragment).getView() != null);
        return FragmentFavoritesBinding.bind(main.getSupportFragmentManager().findFragmentById(R.id.container_fragment).requireView());
    }

    static ItemSearchBinding row(RecyclerView list, int position) {
        // Only holders currently laid out are found; a row off screen or not yet bound gives null,
        // and a NullPointerException here.
        return ItemSearchBinding.bind(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void detailsShowFacilityContactsLinksAndAccreditation() {
        FacilityActivity activity = open(10);
        ActivityFacilityDetailsBinding b = details(activity);
        // Each dropdown is expanded so that its section's texts are collected below, and settle
        // lets the expansions finish.
        for (View dropdown : new View[]{b.ddOverview, b.ddServices, b.ddInsurance, b.ddLicensing, b.ddMoreContactInfo}) {
            dropdown.performClick();
        }
        TestApp.settle(100);

        // containsAll ignores order and extra entries, so other texts on screen do not matter.
        List<String> shown = texts(activity);
        assertTrue(shown.containsAll(Arrays.asList("Valley Recovery House", "14540 Sylvan St, CA 91411", "(818) 555-0110",
                "Every day", "12 am - 11:59 pm", "Substance Use Treatment", "In Network", "Medi-Cal", "Out of Network",
                "#190370-AP - Licensed by the California Department of Health Care Services", "(818) 555-0210",
                "info@valleyrecoveryhouse.example.org", "intake@valleyrecoveryhouse.example.org",
                "https://volunteer.valleyrecoveryhouse.example.org", "https://donate.valleyrecoveryhouse.example.org")));

        b.ddAccreditation.performClick();
        TestApp.settle(100);
        // The first accreditation badge opens a popup holding its short name and its full name.
        b.rvAccreditation.getChildAt(0).performClick();
        assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing());
        assertEquals(Arrays.asList("CARF", "Commission on Accreditation of Rehabilitation Facilities"),
                texts(shadowOf(app()).getLatestPopupWindow().getContentView()));

        b.facilityUrl.performClick();
        assertEquals(Uri.parse("https://valleyrecoveryhouse.example.org"), nextStarted(activity).getData());
        ((Spanned) b.facilityPhone.getText()).getSpans(0, b.facilityPhone.length(), URLSpan.class)[0].onClick(b.facilityPhone);
        assertEquals("tel:8185550110", nextStarted(activity).getDataString());
    }

    @Test
    public void favoriteOnDetailsAddsAndRemovesOnBackend() {
        // signIn returns the user's id, which keys the backend's favorites.
        String user = TestApp.signIn("Fay", "Vo");
        FacilityActivity activity = open(4);
        ActivityFacilityDetailsBinding b = details(activity);

        b.btnFavorite.performClick();
        // The backend list must be exactly the one facility, nothing more.
        waitUntil(() -> backend.favorites(user).equals(List.of(4)));
        // Leaving sets a result telling the caller that the facility is now a favorite.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(FacilityActivity.RESULT_IS_FAVORITE, false));

        // Opened again, the screen shows the facility as a favorite, so a second click empties the
        // backend list.
        FacilityActivity again = open(4);
        details(again).btnFavorite.performClick();
        waitUntil(() -> backend.favorites(user).isEmpty());
    }

    @Test
    public void directionsFromDetailsAndFavoritesOpenMaps() throws Exception {
        TestApp.signIn("Dee", "Ruiz");
        addFavorite(4);
        FacilityActivity activity = open(4);
        // Tapping the distance starts a view intent with the facility's coordinates, pinned to the
        // Google Maps package.
        details(activity).distance.performClick();
        Intent map = nextStarted(activity);
        assertEquals("http://maps.google.com/maps?q=loc:34.0946, -118.3299", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getPackage());

        // The favorites row for the same facility also opens Maps, from the list.
        MainActivity main = (MainActivity) StartTest.launch();
        FragmentFavoritesBinding favorites = favoritesTab(main);
        waitUntil(() -> favorites.rvFavorites.findViewHolderForAdapterPosition(0) != null);
        row(favorites.rvFavorites, 0).distance.performClick();
        assertEquals("http://maps.google.com/maps?q=loc:34.0946,-118.3299", nextStarted(main).getDataString());
    }

    @Test
    public void shareFacilityBySmsAndEmail() {
        String user = TestApp.signIn("Sam", "Lin");
        // Robolectric's package manager resolves nothing unless told, so an app is registered for
        // sms: and the phone option finds a handler.
        ResolveInfo sms = new ResolveInfo();
        sms.activityInfo = new ActivityInfo();
        sms.activityInfo.packageName = "sms.app";
        sms.activityInfo.name = "sms.app.Compose";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("sms:")), sms);
        FacilityActivity activity = open(4);
        ActivityFacilityDetailsBinding b = details(activity);

        b.btnShare.performClick();
        // The share dialog is an included layout toggled by visibility, and it is hidden again
        // after a choice.
        assertEquals(View.VISIBLE, b.dialogShare.getRoot().getVisibility());
        b.dialogShare.btnPhone.performClick();
        Intent sent = nextStarted(activity);
        assertEquals("sms:", sent.getDataString());
        // The shared link carries the user's id, the facility and the channel as the via
        // parameter.
        assertEquals("A facility from GetHelp: https://gethelp.example/share/" + user + "/facility/4?via=sms", sent.getStringExtra("sms_body"));
        assertEquals(View.GONE, b.dialogShare.getRoot().getVisibility());

        b.btnShare.performClick();
        b.dialogShare.btnEmail.performClick();
        // Email goes through a chooser, so the ACTION_SEND intent is the chooser's EXTRA_INTENT.
        Intent email = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertTrue(email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
                .contains("https://gethelp.example/share/" + user + "/facility/4?via=email"));
    }

    @Test
    public void favoritesListRefreshesRemovesAndOpensFacility() throws Exception {
        String user = TestApp.signIn("Kim", "Ng");
        addFavorite(4);
        addFavorite(10);
        MainActivity main = (MainActivity) StartTest.launch();
        FragmentFavoritesBinding favorites = favoritesTab(main);
        waitUntil(() -> texts(favorites.rvFavorites).containsAll(List.of("Hollywood Youth Shelter Collective", "Valley Recovery House")));

        // Added on the backend only, so the list shows it only after the pull.
        addFavorite(1);
        pull(favorites.swipeRefresh);
        waitUntil(() -> texts(favorites.rvFavorites).contains("Harbor Light Community Pantry"));
        assertEquals(3, favorites.rvFavorites.getAdapter().getItemCount());

        // The first row is the favorite added last, so un-favoriting it leaves 4 and 10, and the
        // list drops to two rows.
        row(favorites.rvFavorites, 0).favorites.performClick();
        waitUntil(() -> backend.favorites(user).equals(List.of(4, 10)));
        assertEquals(2, favorites.rvFavorites.getAdapter().getItemCount());

        // Lets the removal's layout pass finish before the new first row is read.
        TestApp.settle(100);
        row(favorites.rvFavorites, 0).container.performClick();
        Intent opened = nextStarted(main);
        assertEquals(FacilityActivity.class.getName(), opened.getComponent().getClassName());
        // The new first row is facility 10, the later of the two remaining additions.
        assertEquals(10, opened.getIntExtra(FacilityActivity.EXTRA_FACILITY_ID, 0));

        // A refresh while the first page still loads lists each favorite once.
        FavoriteViewModel loading = new FavoriteViewModel(app());
        loading.refresh();
        waitUntil(() -> Boolean.FALSE.equals(loading.getProgressLiveData().getValue()));
        TestApp.settle(300);
        assertEquals(2, loading.getFavoriteAdapter().getItemCount());
    }

    @Test
    public void favoritesLoadTheNextPageAtTheEndAndShowEmptyState() throws Exception {
        String user = TestApp.signIn("Pat", "Oh");
        // Twenty-five favorites exceed the first page, which holds 20.
        for (int id = 1; id <= 25; id++) addFavorite(id);
        MainActivity main = (MainActivity) StartTest.launch();
        FragmentFavoritesBinding favorites = favoritesTab(main);
        waitUntil(() -> favorites.rvFavorites.getAdapter().getItemCount() == 20);

        // Scrolling to the last loaded row fetches the next page with the remaining 5.
        favorites.rvFavorites.scrollToPosition(19);
        waitUntil(() -> favorites.rvFavorites.getAdapter().getItemCount() == 25);

        // Another user with no favorites sees the empty-state text, while the first user's 25 stay
        // on the backend.
        TestApp.signIn("Lee", "Ma");
        MainActivity empty = (MainActivity) StartTest.launch();
        FragmentFavoritesBinding none = favoritesTab(empty);
        waitUntil(() -> none.tvNoFavorites.getVisibility() == View.VISIBLE);
        assertEquals(25, backend.favorites(user).size());
    }

    @Test
    public void failuresShowAToastAndUndoTheFavorite() {
        // Loading this id fails, which shows a toast and hides the download spinner.
        FacilityActivity unknown = Robolectric.buildActivity(FacilityActivity.class,
                FacilityActivity.getActivityIntent(app(), 9999)).setup().get();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Facility download error"));
        assertEquals(View.GONE, details(unknown).pbDownloading.getVisibility());

        // Signed out, the backend refuses the favorite: the mark goes back.
        FacilityActivity activity = open(4);
        details(activity).btnFavorite.performClick();
        // The toast is awaited before leaving, so the result reflects the mark after it was
        // undone.
        waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("Favorite processing"));
        activity.onBackPressed();
        // The default of true means a missing extra fails this check too.
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra(FacilityActivity.RESULT_IS_FAVORITE, true));
    }
}
