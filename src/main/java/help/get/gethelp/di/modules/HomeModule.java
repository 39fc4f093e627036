/*
 * Provides the home-screen objects that are built on the main API client. SearchModel is unscoped,
 * so each injection gets a new one, while FavoriteStorage is @Singleton and shared across the
 * component.
 */
package help.get.gethelp.di.modules;

import dagger.Module;
import dagger.Provides;

import help.get.gethelp.api.GetHelpAPI;
import help.get.gethelp.mvp.home.search.SearchModel;
import help.get.gethelp.utils.FavoriteStorage;

import javax.inject.Singleton;

@Module
public class HomeModule {

    @Provides
    SearchModel provideSearchModel(GetHelpAPI api) {
        return new SearchModel(api);
    }

    @Singleton
    @Provides
    FavoriteStorage provideFavoriteStorage(GetHelpAPI api) {
        return new FavoriteStorage(api);
    }

}
