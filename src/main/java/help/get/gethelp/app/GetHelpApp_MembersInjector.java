/*
 * Fills GetHelpApp's two injected fields from providers: injectMembers takes one value from each
 * provider, token storage first and then AppBackground, and passes them to static setters that
 * write the package-private fields directly, which is why this class shares the app's package. The
 * static create method only wraps the two providers.
 */
package help.get.gethelp.app;

import dagger.MembersInjector;

import help.get.gethelp.utils.TokenStorage;

import javax.inject.Provider;

public final class GetHelpApp_MembersInjector implements MembersInjector<GetHelpApp> {
  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<AppBackground> appBackgroundProvider;

  public GetHelpApp_MembersInjector(Provider<TokenStorage> tokenStorageProvider,
      Provider<AppBackground> appBackgroundProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
    this.appBackgroundProvider = appBackgroundProvider;
  }

  public static MembersInjector<GetHelpApp> create(Provider<TokenStorage> tokenStorageProvider,
      Provider<AppBackground> appBackgroundProvider) {
    return new GetHelpApp_MembersInjector(tokenStorageProvider, appBackgroundProvider);
  }

  @Override
  public void injectMembers(GetHelpApp instance) {
    injectTokenStorage(instance, tokenStorageProvider.get());
    injectAppBackground(instance, appBackgroundProvider.get());
  }

  public static void injectTokenStorage(GetHelpApp instance, TokenStorage tokenStorage) {
    instance.tokenStorage = tokenStorage;
  }

  public static void injectAppBackground(GetHelpApp instance, AppBackground appBackground) {
    instance.appBackground = appBackground;
  }
}
