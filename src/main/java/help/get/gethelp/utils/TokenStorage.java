/*
 * Stores an AuthResponse's five fields under fixed keys in an injected SharedPreferences and reads
 * them back. saveAuthResponse and clear each handle all five keys in one editor batch committed
 * with apply. isTokenExist treats a missing access token and an empty one alike, while getString
 * returns null for a missing key.
 */
package help.get.gethelp.utils;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import help.get.gethelp.api.response.AuthResponse;

import javax.inject.Inject;

public class TokenStorage {
    private SharedPreferences sharedPreferences;
    public static final String ACCESS_TOKEN = "access_token";
    public static final String TOKEN_TYPE = "token_type";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String SCOPE = "scope";
    public static final String USER_ID = "user_id";

    @Inject
    public TokenStorage(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public String getToken() {
        // Returns the empty string rather than null when no token is stored, which is the value
        // isTokenExist checks for.
        return sharedPreferences.getString(ACCESS_TOKEN, "");
    }

    public boolean isTokenExist() {
        return !sharedPreferences.getString(ACCESS_TOKEN, "").isEmpty();
    }

    /**
     * A null field removes its key, because putString with a null value acts as remove.
     */
    public void saveAuthResponse(AuthResponse authResponse) {
        sharedPreferences.edit()
                .putString(ACCESS_TOKEN, authResponse.access_token)
                .putString(TOKEN_TYPE, authResponse.token_type)
                .putString(REFRESH_TOKEN, authResponse.refresh_token)
                .putString(SCOPE, authResponse.scope)
                .putString(USER_ID, authResponse.user_id)
                .apply();
    }

    /**
     * Accepts any key, so the token type, refresh token, scope and user id are read through it
     * with the constants above.
     */
    public String getString(@NonNull String key) {
        return sharedPreferences.getString(key, null);
    }

    /**
     * Removes only the five auth keys, so other entries in the same SharedPreferences remain.
     */
    public void clear() {
        sharedPreferences.edit()
                .remove(ACCESS_TOKEN)
                .remove(TOKEN_TYPE)
                .remove(REFRESH_TOKEN)
                .remove(SCOPE)
                .remove(USER_ID)
                .apply();
    }
}
