/*
 * Exercises push handling, device registration, background search reports and analytics events
 * under Robolectric. push hands a data-only RemoteMessage straight to the messaging service and
 * drains the main looper. With the main screen in front, the result is an intent that the screen
 * starts for itself, which deliverToMain passes back to it to show the feedback dialog. In the
 * background, the result is a notification instead. Backend records are filtered by the id that
 * signIn returns, and each answer is checked by its stored feedback value.
 */
package help.get.gethelp;

import static android.os.Looper.getMainLooper;
import static help.get.gethelp.TestApp.app;
import static help.get.gethelp.TestApp.backend;
import static help.get.gethelp.TestApp.signIn;
import static help.get.gethelp.TestApp.texts;
import static help.get.gethelp.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;

import help.get.gethelp.app.feedback.UserFeedbackBroadcastReceiver;
import help.get.gethelp.app.feedback.UserFeedbackDialog;
import help.get.gethelp.app.home.MainActivity;
import help.get.gethelp.aws.AWSRegistrationIntentService;
import help.get.gethelp.fcm.FCMTokenPreference;
import help.get.gethelp.fcm.MyFirebaseMessagingService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(AppTestRunner.class)
public class PushTest {

    /**
     * Runs the main screen through setup and returns its controller, so tests can pause, stop,
     * restart or recreate it.
     */
    private static ActivityController<MainActivity> main() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup();
    }

    private static void push(String title, String body) {
        Bundle data = new Bundle();
        data.putString("title", title);
        // A null body leaves the key out entirely, which is how the no-body case is produced.
        if (body != null) data.putString("body", body);
        // The service method is called directly, without any Firebase delivery. idle then runs the
        // work it posted to the main thread.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Hands the main screen the intent it started for itself, as the system does for a singleTop
     * activity on top. A device recreates it with the intent given to setIntent; Robolectric
     * reuses the first one, so the new extras are copied there.
     */
    private static AlertDialog deliverToMain(ActivityController<MainActivity> main) {
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        // The intent is consumed here and must target the main screen itself.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main.getIntent().replaceExtras(next);
        main.newIntent(next);
        shadowOf(getMainLooper()).idle();
        // The cast assumes the newest dialog is the feedback AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static List<String> feedback(String userId) {
        // Keeps only this user's records and returns their feedback values in backend order.
        return backend.feedback().stream().filter(f -> userId.equals(f.get("userId")))
                .map(f -> f.get("feedback")).collect(Collectors.toList());
    }

    private static long reports(String userId) {
        return backend.backgroundReports().stream().filter(r -> userId.equals(r.get("userId"))).count();
    }

    private static void toBackground(ActivityController<?> activity) {
        activity.pause().stop();
        // idleFor moves the paused clock ahead one second, so tasks delayed after onStop also run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(app().getSystemService(NotificationManager.class));
    }

    /** The events Mixpanel's library queued in its database, as {"event", "properties"} JSON. */
    private static List<JSONObject> mixpanelEvents() {
        List<JSONObject> events = new ArrayList<>();
        // Returns an empty list until the library has created its database, so callers can poll
        // before the first event is stored.
        if (!app().getDatabasePath("mixpanel").exists()) return events;
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("mixpanel").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor rows = db.rawQuery("SELECT data FROM events", null)) {
            while (rows.moveToNext()) events.add(new JSONObject(rows.getString(0)));
        } catch (Exception e) {
            // JSONException is checked; wrapping it, and any SQL error, makes the test fail with
            // the cause.
            throw new AssertionError(e);
        }
        return events;
    }

    private static Intent startedService(Class<?> service) {
        // Each getNextStartedService call removes one intent from the queue, so intents for other
        // services are dropped on the way. If the queue runs out first, this throws.
        for (Intent next; (next = shadowOf(app()).getNextStartedService()) != null; ) {
            if (next.getComponent().getClassName().equals(service.getName())) return next;
        }
        throw new AssertionError("not started: " + service.getName());
    }

    @Test
    public void supportOpensChatWithSignedInUser() {
        signIn("Maya", "Chen");
        Activity main = StartTest.launch();
        // Fires the toolbar's support item as if it were tapped; the chat's first text must carry
        // the user's full name.
        StartTest.binding(main).toolbar.toolbar.getMenu().performIdentifierAction(R.id.btn_support, 0);
        Activity chat = StartTest.follow(main);
        assertTrue(texts(chat).get(0).contains("Maya Chen"));
    }

    @Test
    public void registrationAtStartRecordsDeviceTokenForSignedInUser() {
        String user = signIn("Ravi", "Das");
        StartTest.launch();
        // Launching only queues the registration service; the test runs its handleIntent itself
        // with the queued intent.
        Robolectric.buildIntentService(AWSRegistrationIntentService.class, startedService(AWSRegistrationIntentService.class))
                .create().handleIntent();
        waitUntil(() -> backend.mobileDevices().stream().anyMatch(d -> user.equals(d.get("userId"))));
        Map<String, String> device = backend.mobileDevices().stream().filter(d -> user.equals(d.get("userId"))).findFirst().get();
        // The backend must hold the same non-empty token that the app stored locally.
        assertEquals(FCMTokenPreference.retrieveFCMDeviceToken(app()), device.get("token"));
        assertFalse(device.get("token").isEmpty());
    }

    @Test
    public void pushOnMainScreenOpensFeedbackDialogAndStoresAnswer() {
        String user = signIn("Lena", "Park");
        ActivityController<MainActivity> main = main();
        push("Feedback", "Did you reach the shelter?");
        AlertDialog dialog = deliverToMain(main);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Did you reach the shelter?"));
        // Turning the phone brings back the one dialog, not a second beside it.
        main.recreate();
        // Rotation recreates the activity; the assertion requires exactly one feedback dialog
        // fragment afterwards.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, main.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserFeedbackDialog).count());
        // The dialog is fetched again because recreation builds a new dialog for the restored
        // fragment.
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> feedback(user).contains("CONNECTED_TO_SERVICE"));
    }

    @Test
    public void pushInBackgroundPostsNotificationWhoseAnswerIsStored() throws Exception {
        String user = signIn("Omar", "Haddad");
        // The screen is backgrounded before the push, so a notification is posted instead of a
        // dialog.
        toBackground(main());
        push("Feedback", "Did you reach the shelter?");
        waitUntil(() -> notifications().getNotification(UserFeedbackBroadcastReceiver.NOTIFICATION_ID_FEEDBACK) != null);
        Notification notification = notifications().getNotification(UserFeedbackBroadcastReceiver.NOTIFICATION_ID_FEEDBACK);
        assertEquals(3, notification.actions.length);
        // The second of the three actions answers NOT_CONNECTED_TO_SERVICE; answering must also
        // clear the notification.
        notification.actions[1].actionIntent.send();
        waitUntil(() -> feedback(user).contains("NOT_CONNECTED_TO_SERVICE"));
        assertEquals(0, notifications().size());
    }

    @Test
    public void backgroundAfterSearchReportsOncePerSearch() {
        String user = signIn("Ines", "Roy");
        ActivityController<MainActivity> main = main();
        EditText search = main.get().findViewById(R.id.et_search);
        search.setText("shelter");
        // The first background after typing a query sends one report for that search.
        toBackground(main);
        waitUntil(() -> reports(user) == 1);
        main.restart().resume();
        toBackground(main);
        // Backgrounding again with the same query must add no report, even after a second of
        // settling.
        TestApp.settle(1000);
        assertEquals(1, reports(user));
        main.restart().resume();
        // A new query counts as a new search, so the next background makes the second report.
        search.setText("food");
        toBackground(main);
        waitUntil(() -> reports(user) == 2);
    }

    @Test
    public void searchEventsReachMixpanelWithProperties() throws Exception {
        EditText search = main().get().findViewById(R.id.et_search);
        // Focus comes before typing; both Start Search and Submit Search events are expected.
        search.requestFocus();
        search.setText("shelter");
        waitUntil(() -> mixpanelEvents().stream().anyMatch(e -> "Submit Search".equals(e.optString("event"))));
        List<JSONObject> events = mixpanelEvents();
        assertTrue(events.stream().anyMatch(e -> "Start Search".equals(e.optString("event"))));
        JSONObject submit = events.stream().filter(e -> "Submit Search".equals(e.optString("event"))).findFirst().get();
        // The submitted event carries the typed text as its Query property.
        assertEquals("shelter", submit.getJSONObject("properties").getString("Query"));
    }

    @Test
    public void feedbackRulesAndErrorPaths() {
        // Signed out: no notification, and registration is refused without a crash.
        ActivityController<MainActivity> main = main();
        // The device count is taken before a signed-out registration attempt, to show that no
        // record was added.
        int devices = backend.mobileDevices().size();
        Robolectric.buildIntentService(AWSRegistrationIntentService.class, startedService(AWSRegistrationIntentService.class))
                .create().handleIntent();
        main.pause().stop();
        push("Feedback", "Did you reach the shelter?");
        // The wait gives the push time to act; with no user signed in, no feedback notification
        // appears.
        TestApp.settle(500);
        assertNull(notifications().getNotification(UserFeedbackBroadcastReceiver.NOTIFICATION_ID_FEEDBACK));
        assertEquals(devices, backend.mobileDevices().size());

        // A message without a body opens an untitled dialog; cancelling it reports CLOSED_APP.
        String user = signIn("Tom", "Berg");
        // Back in the foreground and signed in, the next push takes the dialog path.
        main.restart().resume();
        push("Feedback", null);
        AlertDialog dialog = deliverToMain(main);
        assertTrue(dialog.isShowing());
        // Cancelling rather than pressing a button is what reports CLOSED_APP.
        dialog.cancel();
        shadowOf(getMainLooper()).idle();
        waitUntil(() -> feedback(user).contains("CLOSED_APP"));
    }
}
