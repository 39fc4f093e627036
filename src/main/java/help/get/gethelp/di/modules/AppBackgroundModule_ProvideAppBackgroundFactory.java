package help.get.gethelp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import help.get.gethelp.app.AppBackground;
import help.get.gethelp.utils.TokenStorage;

import javax.inject.Provider;

/**
 * Factory for AppBackground. It keeps no instance, so each get() goes through the module again and
 * reads TokenStorage from its provider again.
 */
public final class AppBackgroundModule_ProvideAppBackgroundFactory implements Factory<AppBackground> {
  private final AppBackgroundModule module;

  private final Provider<TokenStorage> tokenStorageProvider;

  public AppBackgroundModule_ProvideAppBackgroundFactory(
      AppBackgroundModule module, Provider<TokenStorage> tokenStorageProvider) {
    this.module = module;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  @Override
  public AppBackground get() {
    return provideAppBackground(module, tokenStorageProvider.get());
  }

  /**
   * Static creator, the same as calling the constructor.
   */
  public static AppBackgroundModule_ProvideAppBackgroundFactory create(
      AppBackgroundModule module, Provider<TokenStorage> tokenStorageProvider) {
    return new AppBackgroundModule_ProvideAppBackgroundFactory(module, tokenStorageProvider);
  }

  public static AppBackground provideAppBackground(
      AppBackgroundModule instance, TokenStorage tokenStorage) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideAppBackground(tokenStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
