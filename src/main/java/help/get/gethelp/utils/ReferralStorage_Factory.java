/*
 * Dagger factory for ReferralStorage. get reads a SharedPreferences from its provider and passes
 * it to newInstance, which calls the ReferralStorage constructor. create wraps the provider
 * without reading it.
 */
package help.get.gethelp.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralStorage_Factory implements Factory<ReferralStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ReferralStorage_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ReferralStorage get() {
    // The provider is read on each get, so no instance is cached here.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static ReferralStorage_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ReferralStorage_Factory(sharedPreferencesProvider);
  }

  public static ReferralStorage newInstance(SharedPreferences sharedPreferences) {
    return new ReferralStorage(sharedPreferences);
  }
}
