/*
 * Persists a single email string in SharedPreferences under the key "email"; getEmail returns an
 * empty string when none is saved.
 */
package help.get.gethelp.utils;

import android.content.SharedPreferences;

import javax.inject.Inject;

public class EmailStorage {

    private static final String EMAIL = "email";

    private SharedPreferences sharedPreferences;

    @Inject
    public EmailStorage(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void saveEmail(String email) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(EMAIL, email);
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public String getEmail() {
        return sharedPreferences.getString(EMAIL, "");
    }
}
