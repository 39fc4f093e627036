/*
 * Static typed getters and setters over one private SharedPreferences file named by the pref_name
 * string resource. Each typed method looks the file up again from the given Context. Getters
 * return the caller's default when the lookup yields null or the key is absent, and setters write
 * with apply. clearPreference empties any named file, and clearAllPreferences applies it to the
 * pref_name file.
 */
package help.get.gethelp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import help.get.gethelp.R;

public class Preferences {

    /**
     * All types share one key namespace; reading a key saved with a different type throws
     * ClassCastException, for example getIntegerPreference on a key written by setLongPreference.
     */
    public static String getStringPreference(Context context, String key, String defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getString(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static void setStringPreference(Context context, String key, String value) {
        SharedPreferences preferences = context
                .getSharedPreferences(context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            // apply updates the in-memory copy at once, so a getter called right after sees the
            // new value before the disk write finishes.
            editor.apply();
        }
    }

    public static float getFloatPreference(Context context, String key, float defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        if (preferences != null) {
            // The default is returned only for a missing key; a stored zero comes back as zero.
            return preferences.getFloat(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static void setFloatPreference(Context context, String key, float value) {
        SharedPreferences preferences = context
                .getSharedPreferences(context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putFloat(key, value);
            editor.apply();
        }
    }

    public static long getLongPreference(Context context, String key, long defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getLong(key, defaultValue);
        }
        else {
            return defaultValue;
        }
    }

    public static void setLongPreference(Context context, String key, long value) {
        SharedPreferences preferences = context
                .getSharedPreferences(context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

    public static int getIntegerPreference(Context context, String key, int defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(
            context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getInt(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static void setIntegerPreference(Context context, String key, int value) {
        SharedPreferences preferences = context
            .getSharedPreferences(context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(
            context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getBoolean(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static void setBooleanPreference(Context context, String key, boolean value) {
        SharedPreferences preferences = context
            .getSharedPreferences(context.getString(R.string.pref_name), Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    /**
     * Works on any file name, not just pref_name, and removes every key of that file in one batch.
     */
    public static void clearPreference(Context context, String name) {
        SharedPreferences preferences = context.getSharedPreferences(
            name, Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
    }

    public static void clearAllPreferences(Context context) {
        // Clears only the file named by pref_name.
        clearPreference(context, context.getString(R.string.pref_name));
    }
}
