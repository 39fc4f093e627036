/*
 * Dagger factory for UserStorage. get pulls a SharedPreferences from the provider and builds a new
 * UserStorage on every call, while newInstance builds one directly from a given SharedPreferences.
 */
package help.get.gethelp.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStorage_Factory implements Factory<UserStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserStorage_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserStorage get() {
    // Each call builds a new UserStorage, which reads preferences again in its constructor.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static UserStorage_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserStorage_Factory(sharedPreferencesProvider);
  }

  public static UserStorage newInstance(SharedPreferences sharedPreferences) {
    return new UserStorage(sharedPreferences);
  }
}
