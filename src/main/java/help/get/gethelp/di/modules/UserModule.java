/*
 * Dagger module that builds UserStorage from SharedPreferences.
 */
package help.get.gethelp.di.modules;

import android.content.SharedPreferences;

import dagger.Provides;

import help.get.gethelp.utils.UserStorage;

import javax.inject.Singleton;

@dagger.Module
public class UserModule {

    /**
     * Singleton scope keeps one instance per component.
     */
    @Singleton
    @Provides
    UserStorage provideUserStorage(SharedPreferences sharedPreferences) {
        // Each call wraps the given preferences in a new UserStorage.
        return new UserStorage(sharedPreferences);
    }
}
