/*
 * Dagger member injector that fills a FacilityViewModel's userStorage and getHelpApi fields.
 * injectMembers takes one value from each provider per call, storage first and then the API. The
 * static inject methods do the same assignments with values already at hand. Direct field
 * assignment needs both fields to be visible from this package.
 */
package help.get.gethelp.mvp.facility;

import dagger.MembersInjector;

import help.get.gethelp.api.GetHelpAPI;
import help.get.gethelp.utils.UserStorage;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacilityViewModel_MembersInjector implements MembersInjector<FacilityViewModel> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<GetHelpAPI> getHelpApiProvider;

  public FacilityViewModel_MembersInjector(Provider<UserStorage> userStorageProvider,
      Provider<GetHelpAPI> getHelpApiProvider) {
    this.userStorageProvider = userStorageProvider;
    this.getHelpApiProvider = getHelpApiProvider;
  }

  // Wraps the two providers without resolving them; nothing is fetched until injectMembers runs.
  public static MembersInjector<FacilityViewModel> create(
      Provider<UserStorage> userStorageProvider, Provider<GetHelpAPI> getHelpApiProvider) {
    return new FacilityViewModel_MembersInjector(userStorageProvider, getHelpApiProvider);
  }

  @Override
  public void injectMembers(FacilityViewModel instance) {
    // The providers are queried on every injection. Whether the same objects come back each time
    // depends on how those bindings are scoped.
    injectUserStorage(instance, userStorageProvider.get());
    injectGetHelpApi(instance, getHelpApiProvider.get());
  }

  public static void injectUserStorage(FacilityViewModel instance, UserStorage userStorage) {
    instance.userStorage = userStorage;
  }

  public static void injectGetHelpApi(FacilityViewModel instance, GetHelpAPI getHelpApi) {
    instance.getHelpApi = getHelpApi;
  }
}
