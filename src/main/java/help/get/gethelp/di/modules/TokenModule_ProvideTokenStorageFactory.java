/*
 * Supplies TokenStorage for injection by taking SharedPreferences from its provider and passing it
 * to TokenModule.provideTokenStorage. get() resolves the preferences and forwards to the static
 * helper, which applies the null check.
 */
package help.get.gethelp.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import help.get.gethelp.utils.TokenStorage;

import javax.inject.Provider;

public final class TokenModule_ProvideTokenStorageFactory
    implements Factory<TokenStorage> {
  private final TokenModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TokenModule_ProvideTokenStorageFactory(
      TokenModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TokenStorage get() {
    // The preferences provider is queried on each call. Any reuse of one TokenStorage comes from
    // the singleton scope at the call site, not from this class.
    return provideTokenStorage(module, sharedPreferencesProvider.get());
  }

  public static TokenModule_ProvideTokenStorageFactory create(
      TokenModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TokenModule_ProvideTokenStorageFactory(module, sharedPreferencesProvider);
  }

  public static TokenStorage provideTokenStorage(
      TokenModule instance, SharedPreferences sharedPreferences) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideTokenStorage(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
