/*
 * Dagger factory for TokenStorage. create wraps a SharedPreferences provider, and get reads that
 * provider each time and builds a new TokenStorage through newInstance. newInstance can also be
 * called directly when a SharedPreferences is already at hand.
 */
package help.get.gethelp.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenStorage_Factory implements Factory<TokenStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TokenStorage_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TokenStorage get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static TokenStorage_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TokenStorage_Factory(sharedPreferencesProvider);
  }

  public static TokenStorage newInstance(SharedPreferences sharedPreferences) {
    return new TokenStorage(sharedPreferences);
  }
}
