package help.get.gethelp.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Identifies this device to the backend.
 */
public class DeviceUtils {

    private static final String DEVICE_TYPE = "ANDROID";

    public static String getDeviceType() {
        return DEVICE_TYPE;
    }

    /**
     * The platform's ANDROID_ID, fixed for this app on this device.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
