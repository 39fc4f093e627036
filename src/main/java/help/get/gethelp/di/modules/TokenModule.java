/*
 * Dagger module that wraps SharedPreferences in a TokenStorage.
 */
package help.get.gethelp.di.modules;

import android.content.SharedPreferences;

import dagger.Provides;

import help.get.gethelp.utils.TokenStorage;

import javax.inject.Singleton;

@dagger.Module
public class TokenModule {

    /**
     * With this singleton scope, the component reuses the first TokenStorage.
     */
    @Singleton
    @Provides
    TokenStorage provideTokenStorage(SharedPreferences sharedPreferences) {
        return new TokenStorage(sharedPreferences);
    }
}
