/*
 * Fills the four injectable fields of a SplashViewModel from Dagger providers: the token, user and
 * institution-config storages and the API client. injectMembers pulls one value from each provider
 * and hands it to the matching static setter, which writes straight into the field, so
 * SplashViewModel must keep those fields non-private and in this package. The static setters can
 * also be called directly with ready objects, for instance in tests.
 */
package help.get.gethelp.mvp.splash;

import dagger.MembersInjector;

import help.get.gethelp.api.GetHelpAPI;
import help.get.gethelp.utils.InstitutionConfigStorage;
import help.get.gethelp.utils.TokenStorage;
import help.get.gethelp.utils.UserStorage;

import javax.inject.Provider;

public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<InstitutionConfigStorage> institutionConfigStorageProvider;

  private final Provider<GetHelpAPI> getHelpApiProvider;

  public SplashViewModel_MembersInjector(Provider<TokenStorage> tokenStorageProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<InstitutionConfigStorage> institutionConfigStorageProvider,
      Provider<GetHelpAPI> getHelpApiProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
    this.userStorageProvider = userStorageProvider;
    this.institutionConfigStorageProvider = institutionConfigStorageProvider;
    this.getHelpApiProvider = getHelpApiProvider;
  }

  /**
   * Static factory equal to the constructor; the providers are stored unresolved until
   * injectMembers runs.
   */
  public static MembersInjector<SplashViewModel> create(
      Provider<TokenStorage> tokenStorageProvider, Provider<UserStorage> userStorageProvider,
      Provider<InstitutionConfigStorage> institutionConfigStorageProvider,
      Provider<GetHelpAPI> getHelpApiProvider) {
    return new SplashViewModel_MembersInjector(tokenStorageProvider, userStorageProvider, institutionConfigStorageProvider, getHelpApiProvider);
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    injectTokenStorage(instance, tokenStorageProvider.get());
    injectUserStorage(instance, userStorageProvider.get());
    injectInstitutionConfigStorage(instance, institutionConfigStorageProvider.get());
    injectGetHelpApi(instance, getHelpApiProvider.get());
  }

  public static void injectTokenStorage(SplashViewModel instance, TokenStorage tokenStorage) {
    instance.tokenStorage = tokenStorage;
  }

  public static void injectUserStorage(SplashViewModel instance, UserStorage userStorage) {
    instance.userStorage = userStorage;
  }

  public static void injectInstitutionConfigStorage(SplashViewModel instance,
      InstitutionConfigStorage institutionConfigStorage) {
    instance.institutionConfigStorage = institutionConfigStorage;
  }

  public static void injectGetHelpApi(SplashViewModel instance, GetHelpAPI getHelpApi) {
    instance.getHelpApi = getHelpApi;
  }
}
