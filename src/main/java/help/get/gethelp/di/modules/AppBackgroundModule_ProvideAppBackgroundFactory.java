/*
 * Adapts AppBackgroundModule's provideAppBackground to Dagger's Factory interface: get() resolves
 * both dependencies, then delegates to the static helper, which calls the module and rejects a
 * null result.
 */
package help.get.gethelp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import help.get.gethelp.api.GetHelpAPI;
import help.get.gethelp.app.AppBackground;
import help.get.gethelp.utils.TokenStorage;

import javax.inject.Provider;

/**
 * Factory for AppBackground. It keeps no instance, so each get() goes through the module again and
 * reads TokenStorage and the API from their providers again.
 */
public final class AppBackgroundModule_ProvideAppBackgroundFactory implements Factory<AppBackground> {
  private final AppBackgroundModule module;

  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<GetHelpAPI> apiProvider;

  public AppBackgroundModule_ProvideAppBackgroundFactory(
      AppBackgroundModule module, Provider<TokenStorage> tokenStorageProvider,
      Provider<GetHelpAPI> apiProvider) {
    this.module = module;
    this.tokenStorageProvider = tokenStorageProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AppBackground get() {
    // TokenStorage is resolved before GetHelpAPI, in parameter order; if either provider throws,
    // the module method is never reached.
    return provideAppBackground(module, tokenStorageProvider.get(), apiProvider.get());
  }

  /**
   * Builds the factory from the module and both providers without validating them, so a null
   * provider only fails later, when get() is called.
   */
  public static AppBackgroundModule_ProvideAppBackgroundFactory create(
      AppBackgroundModule module, Provider<TokenStorage> tokenStorageProvider,
      Provider<GetHelpAPI> apiProvider) {
    return new AppBackgroundModule_ProvideAppBackgroundFactory(module, tokenStorageProvider, apiProvider);
  }

  public static AppBackground provideAppBackground(
      AppBackgroundModule instance, TokenStorage tokenStorage, GetHelpAPI api) {
    // provideAppBackground is not marked @Nullable, so a null from the module raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideAppBackground(tokenStorage, api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
