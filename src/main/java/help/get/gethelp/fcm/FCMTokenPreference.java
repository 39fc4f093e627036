/*
 * Saves the Firebase Cloud Messaging device token under one fixed preference key and reads it
 * back, using the string-preference helpers inherited from Preferences.
 */
package help.get.gethelp.fcm;

import android.content.Context;

import help.get.gethelp.utils.Preferences;

public class FCMTokenPreference extends Preferences{
    private static final String  FCM_TOKEN = "FCMToken";

    public static void storeFCMDeviceToken(Context context, String value)
    {
        setStringPreference(context, FCM_TOKEN, value);
    }

    public static String retrieveFCMDeviceToken(Context context)
    {
        return getStringPreference(context, FCM_TOKEN, "");
    }
}
