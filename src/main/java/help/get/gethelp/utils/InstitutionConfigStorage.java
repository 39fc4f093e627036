/*
 * Caches the default institution as Gson JSON in SharedPreferences under one key; saveDefault
 * writes it, getDefault parses it back, and clear removes it.
 */
package help.get.gethelp.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import help.get.gethelp.api.response.InstitutionResponse;

import javax.inject.Inject;

public class InstitutionConfigStorage {
    public static final String DEFAULT_INSTITUTION = "defaultInstitution";
    private SharedPreferences sharedPreferences;

    @Inject
    public InstitutionConfigStorage(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void saveDefault(InstitutionResponse institution) {
        sharedPreferences.edit().putString(DEFAULT_INSTITUTION, new Gson().toJson(institution)).apply();
    }

    public InstitutionResponse getDefault() {
        // A missing key and an empty string both map to null, so callers must handle having no
        // default institution.
        final String defaultConfigJson = sharedPreferences.getString(DEFAULT_INSTITUTION, null);
        if (TextUtils.isEmpty(defaultConfigJson)) {
            return null;
        } else {
            // Parsing a malformed stored value throws Gson's JsonSyntaxException to the caller.
            return new Gson().fromJson(defaultConfigJson, InstitutionResponse.class);
        }
    }

    public void clear() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(DEFAULT_INSTITUTION);
        editor.apply();
    }

}
