package help.get.gethelp.di.modules;

import android.content.SharedPreferences;

import dagger.Provides;

import help.get.gethelp.utils.UserStorage;

import javax.inject.Singleton;

@dagger.Module
public class UserModule {

    /**
     * This method returns UserStorage despite its name. Singleton scope keeps one instance per
     * component.
     */
    @Singleton
    @Provides
    UserStorage provideTokenStorage(SharedPreferences sharedPreferences) {
        return new UserStorage(sharedPreferences);
    }
}
