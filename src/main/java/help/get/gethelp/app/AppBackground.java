package help.get.gethelp.app;

import android.content.Context;

import help.get.gethelp.utils.TokenStorage;

import java.util.Objects;

import timber.log.Timber;

/**
 * Keeps the latest search name and the token storage given to its constructor. The application
 * calls it each time the whole process goes to the background.
 */
public class AppBackground {

    private String newSearch;
    private String oldSearch = "";

    private TokenStorage tokenStorage;

    public AppBackground(TokenStorage tokenStorage) {
        this.tokenStorage = tokenStorage;
    }

    public void setNewValue(String searchName) {
        Timber.d("setNewValue() called with: newValue = [%s]", searchName);
        newSearch = searchName;
    }

    private boolean isUserSignedIn() {
        return tokenStorage.isTokenExist();
    }

    private boolean searchIsNotSame() {
        if (Objects.equals(oldSearch, newSearch)) {
            return false;
        }
        oldSearch = newSearch;
        return true;
    }

    void callAppToBackgroundApi(Context context) {}
}
