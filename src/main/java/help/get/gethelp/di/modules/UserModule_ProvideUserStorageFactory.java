/*
 * Supplies UserStorage for injection by taking SharedPreferences from its provider and passing it
 * to UserModule.provideUserStorage. get() resolves the preferences and forwards to the static
 * helper, which applies the null check.
 */
package help.get.gethelp.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import help.get.gethelp.utils.UserStorage;

import javax.inject.Provider;

public final class UserModule_ProvideUserStorageFactory
    implements Factory<UserStorage> {
  private final UserModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserModule_ProvideUserStorageFactory(
      UserModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserStorage get() {
    // The preferences provider is queried on each call. Sharing a single UserStorage depends on
    // the singleton scope at the call site, not on this class.
    return provideUserStorage(module, sharedPreferencesProvider.get());
  }

  public static UserModule_ProvideUserStorageFactory create(
      UserModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserModule_ProvideUserStorageFactory(module, sharedPreferencesProvider);
  }

  public static UserStorage provideUserStorage(
      UserModule instance, SharedPreferences sharedPreferences) {
    // A null from the module fails here as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideUserStorage(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
