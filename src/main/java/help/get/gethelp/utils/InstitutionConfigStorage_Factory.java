/*
 * Dagger factory for InstitutionConfigStorage: create wraps a SharedPreferences provider, get()
 * resolves it and constructs a new storage object each time, and newInstance builds one directly
 * from a given SharedPreferences. Instances share state only through the preferences they are
 * given.
 */
package help.get.gethelp.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstitutionConfigStorage_Factory implements Factory<InstitutionConfigStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public InstitutionConfigStorage_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public InstitutionConfigStorage get() {
    return new InstitutionConfigStorage(sharedPreferencesProvider.get());
  }

  public static InstitutionConfigStorage_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new InstitutionConfigStorage_Factory(sharedPreferencesProvider);
  }

  public static InstitutionConfigStorage newInstance(SharedPreferences sharedPreferences) {
    return new InstitutionConfigStorage(sharedPreferences);
  }
}
