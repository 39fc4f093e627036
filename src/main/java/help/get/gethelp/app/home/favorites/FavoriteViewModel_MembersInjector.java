/*
 * Writes a GetHelpAPI into a FavoriteViewModel's getHelpAPI field, using a Dagger provider. The
 * provider is read only when injectMembers runs.
 */
package help.get.gethelp.app.home.favorites;

import dagger.MembersInjector;

import help.get.gethelp.api.GetHelpAPI;

import javax.inject.Provider;

public final class FavoriteViewModel_MembersInjector implements MembersInjector<FavoriteViewModel> {
  private final Provider<GetHelpAPI> getHelpAPIProvider;

  public FavoriteViewModel_MembersInjector(Provider<GetHelpAPI> getHelpAPIProvider) {
    this.getHelpAPIProvider = getHelpAPIProvider;
  }

  public static MembersInjector<FavoriteViewModel> create(Provider<GetHelpAPI> getHelpAPIProvider) {
    return new FavoriteViewModel_MembersInjector(getHelpAPIProvider);
  }

  @Override
  public void injectMembers(FavoriteViewModel instance) {
    injectGetHelpAPI(instance, getHelpAPIProvider.get());
  }

  public static void injectGetHelpAPI(FavoriteViewModel instance, GetHelpAPI getHelpAPI) {
    // A direct field write, so getHelpAPI must be accessible from this package.
    instance.getHelpAPI = getHelpAPI;
  }
}
