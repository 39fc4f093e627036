/*
 * Builds the component's single AppBackground from the token storage and the main API client, both
 * of which it receives once, at the first request.
 */
package help.get.gethelp.di.modules;

import dagger.Module;
import dagger.Provides;

import help.get.gethelp.api.GetHelpAPI;
import help.get.gethelp.app.AppBackground;
import help.get.gethelp.utils.TokenStorage;

import javax.inject.Singleton;

@Module
public class AppBackgroundModule {

    @Singleton
    @Provides
    public AppBackground provideAppBackground(TokenStorage tokenStorage, GetHelpAPI api) {
        return new AppBackground(tokenStorage, api);
    }

}
