/*
 * Handles Firebase Cloud Messaging events. Each incoming message's title and body data entries are
 * forwarded as a local ACTION_USER_FEEDBACK broadcast. If no in-app receiver takes that broadcast,
 * a system broadcast asks UserFeedbackBroadcastReceiver to make a notification instead. A new
 * token is first stored in FCMTokenPreference, and only then is AWSRegistrationIntentService
 * started.
 */
package help.get.gethelp.fcm;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import help.get.gethelp.app.feedback.UserFeedbackBroadcastReceiver;
import help.get.gethelp.aws.AWSRegistrationIntentService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String ARG_TITLE = "title";
    public static final String ARG_BODY = "body";

    public static final String ACTION_USER_FEEDBACK = "ACTION_UserFeedback";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        remoteMessage.getData();
        // A data map without these keys yields null, and the null title or body is passed on
        // unchanged as an extra.
        String title = remoteMessage.getData().get(ARG_TITLE);
        String body = remoteMessage.getData().get(ARG_BODY);
        notifyActivity(title, body);
    }

    private void notifyActivity(String title, String body){
        Intent intent = new Intent(ACTION_USER_FEEDBACK);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_BODY, body);
        // A local broadcast reaches only receivers in this app's process registered for
        // ACTION_USER_FEEDBACK. With none, the feedback is asked through a notification.
        if (!LocalBroadcastManager.getInstance(this).sendBroadcast(intent)) {
            // This explicit intent names the receiver class, so it reaches that receiver even
            // though no local listener was registered.
            sendBroadcast(new Intent(this, UserFeedbackBroadcastReceiver.class)
                    .setAction(UserFeedbackBroadcastReceiver.ACTION_MAKE_NOTIFICATION));
        }
    }

    @Override
    public void onNewToken(String token) {
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
        // The token is stored before the service starts, so it is already in preferences when the
        // service runs.
        FCMTokenPreference.storeFCMDeviceToken(this, token);
        AWSRegistrationIntentService.start(this);
    }
}
