/*
 * Posts a feedback notification with three answer buttons, then handles a button press by sending
 * the answer and dismissing the notification. Both steps reach this same receiver as broadcasts.
 * ACTION_MAKE_NOTIFICATION builds the notification, and only when a token is stored. Each button
 * carries a PendingIntent back here with ACTION_FEEDBACK_CHOSEN and its answer string in
 * EXTRA_FEEDBACK_CHOICE. The answer goes to UserFeedbackModel on an io thread, and failures are
 * only logged and recorded in Crashlytics.
 */
package help.get.gethelp.app.feedback;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import help.get.gethelp.R;
import help.get.gethelp.app.GetHelpApp;
import help.get.gethelp.mvp.feedback.UserFeedbackModel;
import help.get.gethelp.utils.DeviceUtils;
import help.get.gethelp.utils.TokenStorage;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Handles two broadcasts. One posts the feedback notification, and the other sends the chosen
 * answer and removes that notification. The system creates receivers through the no-argument
 * constructor, so the app component fills the fields in onReceive.
 */
public class UserFeedbackBroadcastReceiver extends BroadcastReceiver {

    @Inject
    UserFeedbackModel model;
    @Inject
    TokenStorage tokenStorage;

    public final static String ACTION_MAKE_NOTIFICATION = "ACTION:Make_notification";
    public final static String ACTION_FEEDBACK_CHOSEN = "ACTION:Feedback_Chosen";

    /**
     * The same id is used to post and to cancel, so the cancel in onReceive removes exactly this
     * notification, and a repeated post replaces the earlier one instead of adding another.
     */
    public static final int NOTIFICATION_ID_FEEDBACK = 1;

    public static final String EXTRA_FEEDBACK_CHOICE = "feedback_choice";

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override public void onReceive(Context context, Intent intent) {
        // Injected here rather than in the constructor: a receiver declared in the manifest may
        // be created before the application has built its component.
        GetHelpApp.getComponent().inject(this);
        String action = intent.getAction();
        // A null or empty action, or one that matches neither case, is ignored.
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case ACTION_MAKE_NOTIFICATION:
                    // Without a stored token nothing is shown, so a user who lacks one never sees
                    // the buttons.
                    if (!tokenStorage.isTokenExist()) {
                        return;
                    }
                    buildFeedbackNotification(context);
                    break;
                case ACTION_FEEDBACK_CHOSEN:
                    // If the intent lacks the extra, the choice is null and is passed on as is.
                    String feedbackChoice = intent.getStringExtra(EXTRA_FEEDBACK_CHOICE);
                    sendFeedback(DeviceUtils.getDeviceId(context), feedbackChoice);
                    // The cancel runs right after the send is started, not after it completes, so
                    // the notification disappears even if the request later fails.
                    NotificationManager notificationManager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notificationManager == null){
                        return;
                    }
                    notificationManager.cancel(NOTIFICATION_ID_FEEDBACK);
                    break;
            }
        }
    }

    private void buildFeedbackNotification(Context context) {
        String channelId = context.getString(R.string.notification_channel_id_user_feedback);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(R.drawable.ic_get_help_brandmark);
        builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        builder.setContentTitle("Title");
        builder.setContentText("Content?");
        // Action icon 0 means the button has no icon. Each button gets its own PendingIntent
        // carrying one of the three answer strings.
        builder.addAction(
                0, context.getString(R.string.yes),
                buildFeedbackIntent(context, "CONNECTED_TO_SERVICE"));
        builder.addAction(
                0, context.getString(R.string.no),
                buildFeedbackIntent(context, "NOT_CONNECTED_TO_SERVICE"));
        builder.addAction(
                0, context.getString(R.string.person_was_service_resistant),
                buildFeedbackIntent(context, "SERVICE_RESISTANT"));

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        notificationManager.notify(NOTIFICATION_ID_FEEDBACK, builder.build());
    }

    private PendingIntent buildFeedbackIntent(Context context, String feedback) {
        Intent intent = new Intent(context, UserFeedbackBroadcastReceiver.class);
        intent.setAction(ACTION_FEEDBACK_CHOSEN);
        intent.putExtra(EXTRA_FEEDBACK_CHOICE, feedback);
        // Extras do not count when PendingIntents are matched. With one shared request code, the
        // three buttons would resolve to a single PendingIntent, and FLAG_UPDATE_CURRENT would
        // leave every button sending the last answer. Using the answer's hash code as the request
        // code keeps them apart, as long as the three hash codes differ.
        return PendingIntent.getBroadcast(context, feedback.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void sendFeedback(String deviceId, String feedbackChoice) {
        // subscribe returns at once and the request runs on an io thread, so onReceive does not
        // wait for it. A successful result is ignored.
        Disposable disposable = model.sendFeedback(deviceId, feedbackChoice)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(result -> {
                }, throwable -> {
                    Timber.e(throwable);
                    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                    crashlytics.recordException(throwable);
                });
        compositeDisposable.add(disposable);
    }
}
