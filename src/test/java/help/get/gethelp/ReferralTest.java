/*
 * Drives the referral flow from a facility's details: the send form, the confirmation screen, the
 * referrals tab, the view screen and deep links, checking both screen texts and the backend's
 * referral records. The static helpers chain together: form opens the facility and follows it to
 * the form, fill types the client's details and picks a gender from the dropdown, and send submits
 * and waits until the confirmation has loaded. backend.referrals lists a user's referrals newest
 * first, which is why index 1 is the earlier one in several tests.
 */
package help.get.gethelp;

import static help.get.gethelp.FacilityTest.nextStarted;
import static help.get.gethelp.TestApp.app;
import static help.get.gethelp.TestApp.backend;
import static help.get.gethelp.TestApp.texts;
import static help.get.gethelp.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import help.get.gethelp.app.facility.FacilityActivity;
import help.get.gethelp.app.home.MainActivity;
import help.get.gethelp.app.referral.MyReferralsFragment;
import help.get.gethelp.app.referral.MyReferralsViewModel;
import help.get.gethelp.app.referral.ReferralConfirmationActivity;
import help.get.gethelp.app.referral.view.ViewReferralActivity;
import help.get.gethelp.app.splash.SplashActivity;
import help.get.gethelp.databinding.ActivityReferralConfirmationBinding;
import help.get.gethelp.databinding.ActivitySendReferralBinding;
import help.get.gethelp.databinding.ActivityViewReferralBinding;
import help.get.gethelp.databinding.FragmentMyReferralsBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class ReferralTest {

    static View root(Activity activity) {
        // The first child of the content frame is the layout's root, which the generated bind
        // methods expect.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** From the facility's details, opens the referral form. */
    static ActivitySendReferralBinding form(int facilityId) {
        FacilityActivity facility = FacilityTest.open(facilityId);
        FacilityTest.details(facility).referFacility.performClick();
        return ActivitySendReferralBinding.bind(root(StartTest.follow(facility)));
    }

    static void fill(ActivitySendReferralBinding form, String first, String last, String dob) {
        form.firstNameEditText.setText(first);
        form.lastNameEditText.setText(last);
        // The date field is checked when it loses focus, so focus moves on to notes after the date
        // is typed.
        form.birthDateEditText.requestFocus();
        form.birthDateEditText.setText(dob);
        form.notesEditText.requestFocus();
        form.genderEditText.showDropDown();
        // The newest list popup is the gender dropdown just shown.
        ListView genders = shadowOf(app()).getLatestListPopupWindow().getListView();
        // Position 1 is sent to the backend as FEMALE, as the first test asserts.
        genders.performItemClick(genders.getAdapter().getView(1, null, genders), 1, 1);
        form.notesEditText.setText("Needs a bed");
    }

    /** Sends a referral from the facility's details and returns the confirmation screen. */
    static Activity send(int facilityId, String first, String last) {
        ActivitySendReferralBinding form = form(facilityId);
        // The date is typed as M/D/YYYY; this one reaches the backend as 1990-01-02.
        fill(form, first, last, "1/2/1990");
        form.sendButton.performClick();
        // The form's root context is the form activity, which has just started the confirmation
        // screen.
        Activity confirmation = StartTest.follow((Activity) form.getRoot().getContext());
        ActivityReferralConfirmationBinding b = ActivityReferralConfirmationBinding.bind(root(confirmation));
        // An empty facility text means the confirmation has not finished loading.
        waitUntil(() -> b.facilityText.getText().length() > 0);
        return confirmation;
    }

    static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static RecyclerView referralsTab(MainActivity main) {
        // Selecting the item runs the same tab switch as a tap.
        StartTest.binding(main).bottomNav.setSelectedItemId(R.id.referrals);
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof MyReferralsFragment);
        nextStarted(main); // drops the search tab's permission request
        View view = main.getSupportFragmentManager().findFragmentById(R.id.container_fragment).requireView();
        return FragmentMyReferralsBinding.bind(view).recyclerView;
    }

    static TextView row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so only visible
        // positions work here.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.referral_name);
    }

    static boolean bold(TextView text) {
        // A missing typeface counts as not bold, and only plain BOLD matches, not BOLD_ITALIC.
        return text.getTypeface() != null && text.getTypeface().getStyle() == Typeface.BOLD;
    }

    @Test
    public void sendReferralFromFacilityOpensConfirmationWithStatusOpen() {
        String user = TestApp.signIn("Rita", "Moreno");
        Activity confirmation = send(10, "Ann", "Lee");

        assertTrue(texts(confirmation).containsAll(List.of("Referral sent", "Valley Recovery House", "Ann Lee", "Rita Moreno", "Needs a bed")));
        Map<String, String> sent = backend.referrals(user).get(0);
        assertEquals("OPEN", sent.get("status"));
        assertEquals("10", sent.get("facilityId"));
        // The typed date arrives reformatted, and the gender arrives as its enum name.
        assertEquals("1990-01-02", sent.get("clientDob"));
        assertEquals("FEMALE", sent.get("clientGender"));
        assertEquals("Needs a bed", sent.get("requestNotes"));
    }

    @Test
    public void confirmationCancelsReopensAndGoesToReferralsOrSearch() {
        String user = TestApp.signIn("Rita", "Moreno");
        Activity confirmation = send(10, "Ann", "Lee");
        ActivityReferralConfirmationBinding b = ActivityReferralConfirmationBinding.bind(root(confirmation));

        b.cancelReferral.performClick();
        // Cancelling asks for confirmation first; the status line then appears with a cancelled
        // text.
        confirmDialog();
        waitUntil(() -> b.statusText.getVisibility() == View.VISIBLE);
        assertEquals("Referral cancelled", b.toolbar.getTitle());
        assertTrue(b.statusText.getText().toString().startsWith("Cancelled"));
        assertEquals("OPEN_CANCEL", backend.referrals(user).get(0).get("status"));

        b.cancelReferral.performClick();
        confirmDialog();
        // Cancelling again reopens the referral: a new OPEN record is created at index 0 and the
        // cancelled one moves to index 1.
        waitUntil(() -> b.statusText.getVisibility() == View.GONE);
        assertEquals("Referral sent", b.toolbar.getTitle());
        assertEquals(List.of("OPEN", "OPEN_CANCEL"), List.of(backend.referrals(user).get(0).get("status"), backend.referrals(user).get(1).get("status")));

        b.seeMyReferrals.performClick();
        // EXTRA_GO_TO carries the tab id that the main screen should open; the confirmation screen
        // finishes itself.
        assertEquals(R.id.referrals, nextStarted(confirmation).getIntExtra(MainActivity.EXTRA_GO_TO, 0));
        assertTrue(confirmation.isFinishing());
        // A second confirmation is built from the same intent, because the first one is already
        // finishing.
        Activity other = Robolectric.buildActivity(ReferralConfirmationActivity.class, confirmation.getIntent()).setup().get();
        ActivityReferralConfirmationBinding.bind(root(other)).returnToSearch.performClick();
        assertEquals(R.id.search, nextStarted(other).getIntExtra(MainActivity.EXTRA_GO_TO, 0));
    }

    @Test
    public void referralsTabListsNewestFirstUnderDateHeaderAndMarksUpdatesUntilOpened() throws Exception {
        String user = TestApp.signIn("Rita", "Moreno");
        send(10, "Ann", "Lee");
        send(12, "Bo", "Diaz");
        // Index 1 is the referral sent first, since the list is newest first.
        backend.setReferralStatus(Integer.parseInt(backend.referrals(user).get(1).get("id")), "ACCEPTED");

        MainActivity main = (MainActivity) StartTest.launch();
        RecyclerView list = referralsTab(main);
        // Four texts: the screen title, one date header and one row for each referral.
        waitUntil(() -> texts(list).size() == 4);
        assertEquals(List.of("My referrals", "Today", "Bo Diaz · Open", "Ann Lee · Accepted"), texts(list));
        assertFalse(bold(row(list, 2)));
        // Only the referral whose status changed is bold, marking an update the user has not
        // opened.
        assertTrue(bold(row(list, 3)));

        ((View) row(list, 3).getParent()).performClick();
        Activity view = StartTest.follow(main);
        ActivityViewReferralBinding vb = ActivityViewReferralBinding.bind(root(view));
        waitUntil(() -> vb.facilityText.getText().length() > 0);
        assertTrue(texts(view).containsAll(List.of("Ann Lee", "Valley Recovery House", "Accepted", "Rita Moreno", "Needs a bed")));
        // Opening the referral clears its bold mark.
        assertFalse(bold(row(list, 3)));

        FragmentMyReferralsBinding tab = FragmentMyReferralsBinding.bind(main.getSupportFragmentManager().findFragmentById(R.id.container_fragment).requireView());
        FacilityTest.pull(tab.swipeRefresh);
        waitUntil(() -> !tab.swipeRefresh.isRefreshing());
        TestApp.settle(500);
        assertEquals("Ann Lee · Accepted", row(list, 3).getText().toString());
        // After a pull-to-refresh the row still shows as read, so the opened state outlives a
        // reload.
        assertFalse(bold(row(list, 3)));

        // A refresh while the first page still loads lists each referral once.
        MyReferralsViewModel loading = new MyReferralsViewModel();
        loading.refresh();
        waitUntil(() -> Boolean.FALSE.equals(loading.getProgressLiveData().getValue()));
        TestApp.settle(300);
        // A second, fresh view model checks that a refresh during the first load does not
        // duplicate rows: with two referrals the count must stay at 3.
        assertEquals(3, loading.getAdapter().getItemCount());
    }

    @Test
    public void viewReferralUpdatesItsStatusOnBackend() {
        String user = TestApp.signIn("Rita", "Moreno");
        send(10, "Ann", "Lee");
        int id = Integer.parseInt(backend.referrals(user).get(0).get("id"));
        // The second argument is passed as null; the screen loads the referral by id alone.
        Activity view = Robolectric.buildActivity(ViewReferralActivity.class, ViewReferralActivity.Companion.getActivityIntent(app(), id, null)).setup().get();
        ActivityViewReferralBinding b = ActivityViewReferralBinding.bind(root(view));
        waitUntil(() -> b.statusText.getText().length() > 0);

        b.statusText.performClick();
        ListView statuses = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Accepted, waiting for arrival", statuses.getAdapter().getItem(1).toString());
        // Choosing item 1 sends ACCEPTED_PENDING to the backend, and the screen then shows its
        // label.
        statuses.performItemClick(null, 1, 1);
        waitUntil(() -> "ACCEPTED_PENDING".equals(backend.referrals(user).get(0).get("status")));
        waitUntil(() -> b.statusText.getText().toString().equals("Accepted, waiting for arrival"));
    }

    @Test
    public void deepLinkOpensReferralsTabAndReferralAndUnknownIdCloses() {
        String user = TestApp.signIn("Rita", "Moreno");
        send(10, "Ann", "Lee");
        String id = backend.referrals(user).get(0).get("id");

        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://gethelp.example/x/ref/y/" + id))).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        List<Intent> started = new ArrayList<>();
        // add(0) reverses the order in which nextStarted yields the intents; the test expects the
        // main screen first and the referral view second.
        for (Intent next; (next = nextStarted(splash)) != null; ) started.add(0, next);
        assertEquals(2, started.size());
        // The first intent opens the main screen on the referrals tab; the second opens the
        // referral itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started.get(0)).setup().get();
        assertEquals(R.id.referrals, StartTest.binding(main).bottomNav.getSelectedItemId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof MyReferralsFragment);
        ActivityViewReferralBinding b = ActivityViewReferralBinding.bind(root(Robolectric.buildActivity(ViewReferralActivity.class, started.get(1)).setup().get()));
        waitUntil(() -> "Valley Recovery House".equals(b.facilityText.getText().toString()));
        assertEquals("Ann Lee", b.toolbar.getTitle());

        // An id the backend does not know makes the view screen finish and show a toast starting
        // with the HTTP 404 status.
        Activity unknown = StartTest.follow(Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://gethelp.example/x/ref/y/99999"))).setup().get());
        waitUntil(unknown::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("HTTP 404"));
    }

    @Test
    public void formRefusesMissingLastNameAndBadDateAndTracksWhereReferralsAreNotTaken() {
        TestApp.signIn("Rita", "Moreno");
        ActivitySendReferralBinding form = form(10);
        // Send stays disabled until every required field is valid, including a non-empty last
        // name.
        assertFalse(form.sendButton.isEnabled());
        fill(form, "Ann", "", "1/2/1990");
        assertFalse(form.sendButton.isEnabled());
        form.lastNameEditText.setText("Lee");
        assertTrue(form.sendButton.isEnabled());

        form.birthDateEditText.requestFocus();
        // A date without a year is refused with the format error.
        form.birthDateEditText.setText("31/12");
        form.notesEditText.requestFocus();
        assertFalse(form.sendButton.isEnabled());
        assertEquals("Enter a date as M/D/YYYY.", form.birthDateInput.getError().toString());
        form.birthDateEditText.requestFocus();
        // Month 13 and day 45 are out of range, so send stays disabled.
        form.birthDateEditText.setText("13/45/1990");
        form.notesEditText.requestFocus();
        assertFalse(form.sendButton.isEnabled());

        ActivitySendReferralBinding track = form(12);
        // This facility's form offers tracking instead of sending and shows the manual-tracking
        // warning. A fresh form shows no date error.
        assertEquals("Track referral", track.sendButton.getText().toString());
        assertEquals(View.VISIBLE, track.manualTrackWarning.getVisibility());
        assertNull(track.birthDateInput.getError());
    }
}
