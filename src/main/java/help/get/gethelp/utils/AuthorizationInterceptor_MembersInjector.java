/*
 * Populates the three injected fields of AuthorizationInterceptor from providers. Token storage
 * and the authorization builder are resolved at once, while the auth API is wrapped in a Lazy so
 * it is not created until the interceptor first asks for it. Each static setter writes directly
 * into a package-visible field.
 */
package help.get.gethelp.utils;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import help.get.gethelp.api.GetHelpAuthAPI;

import javax.inject.Provider;

public final class AuthorizationInterceptor_MembersInjector implements MembersInjector<AuthorizationInterceptor> {
  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<AuthorizationBuilder> authorizationBuilderProvider;

  private final Provider<GetHelpAuthAPI> getHelpAuthAPIProvider;

  public AuthorizationInterceptor_MembersInjector(Provider<TokenStorage> tokenStorageProvider,
      Provider<AuthorizationBuilder> authorizationBuilderProvider,
      Provider<GetHelpAuthAPI> getHelpAuthAPIProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
    this.authorizationBuilderProvider = authorizationBuilderProvider;
    this.getHelpAuthAPIProvider = getHelpAuthAPIProvider;
  }

  /**
   * Static factory matching the constructor; the providers are stored unresolved.
   */
  public static MembersInjector<AuthorizationInterceptor> create(
      Provider<TokenStorage> tokenStorageProvider,
      Provider<AuthorizationBuilder> authorizationBuilderProvider,
      Provider<GetHelpAuthAPI> getHelpAuthAPIProvider) {
    return new AuthorizationInterceptor_MembersInjector(tokenStorageProvider, authorizationBuilderProvider, getHelpAuthAPIProvider);
  }

  @Override
  public void injectMembers(AuthorizationInterceptor instance) {
    injectTokenStorage(instance, tokenStorageProvider.get());
    injectAuthorizationBuilder(instance, authorizationBuilderProvider.get());
    // DoubleCheck.lazy caches the first value its get() returns, so repeated refreshes reuse one
    // GetHelpAuthAPI instance, and nothing is built during injection itself.
    injectGetHelpAuthAPI(instance, DoubleCheck.lazy(getHelpAuthAPIProvider));
  }

  public static void injectTokenStorage(AuthorizationInterceptor instance,
      TokenStorage tokenStorage) {
    instance.tokenStorage = tokenStorage;
  }

  public static void injectAuthorizationBuilder(AuthorizationInterceptor instance,
      AuthorizationBuilder authorizationBuilder) {
    instance.authorizationBuilder = authorizationBuilder;
  }

  public static void injectGetHelpAuthAPI(AuthorizationInterceptor instance,
      Lazy<GetHelpAuthAPI> getHelpAuthAPI) {
    instance.getHelpAuthAPI = getHelpAuthAPI;
  }
}
