package help.get.gethelp.app;

import android.content.Context;

import help.get.gethelp.api.GetHelpAPI;
import help.get.gethelp.api.request.AppToBackgroundRequest;
import help.get.gethelp.utils.DeviceUtils;
import help.get.gethelp.utils.TokenStorage;

import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import timber.log.Timber;

/**
 * Keeps the latest search name, and the token storage and API given to its constructor. The
 * application calls it each time the whole process goes to the background.
 */
public class AppBackground {

    private String newSearch;
    private String oldSearch = "";

    private TokenStorage tokenStorage;
    private GetHelpAPI api;

    public AppBackground(TokenStorage tokenStorage, GetHelpAPI api) {
        this.tokenStorage = tokenStorage;
        this.api = api;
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

    /**
     * Reports the move to the background for a signed-in user whose search changed since the last
     * report. Failures are only logged.
     */
    void callAppToBackgroundApi(Context context) {
        if (!isUserSignedIn() || !searchIsNotSame()) {
            return;
        }
        AppToBackgroundRequest request = new AppToBackgroundRequest();
        request.deviceId = DeviceUtils.getDeviceId(context);
        api.sendAppToBackground(request)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                }, Timber::e);
    }
}
