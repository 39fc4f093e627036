/*
 * Opens an SMS composer prefilled with a share text resource followed by a URL.
 */
package help.get.gethelp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;

import help.get.gethelp.R;

public class IntentUtils {

    public static void launchSmsShareActivity(Context context, String url) {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);

        String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context);
        // Targeting the default SMS app skips the chooser; without one, any handler of sms: links
        // may answer.
        if (defaultSmsPackage != null && !defaultSmsPackage.isEmpty())
            smsIntent.setPackage(defaultSmsPackage);

        smsIntent.putExtra("sms_body", context.getString(R.string.sms_text) + " " + url);

        smsIntent.setData(Uri.parse("sms:"));
        // With no resolving activity, nothing starts instead of throwing
        // ActivityNotFoundException.
        if (smsIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(smsIntent);
        }
    }

}
