/*
 * Dagger factory that builds an EmailStorage from a SharedPreferences provider. get() resolves the
 * provider and constructs a new instance on each call; newInstance does the same with a ready
 * SharedPreferences, and create wraps a provider in a factory.
 */
package help.get.gethelp.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailStorage_Factory implements Factory<EmailStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EmailStorage_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public EmailStorage get() {
    return new EmailStorage(sharedPreferencesProvider.get());
  }

  public static EmailStorage_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EmailStorage_Factory(sharedPreferencesProvider);
  }

  public static EmailStorage newInstance(SharedPreferences sharedPreferences) {
    return new EmailStorage(sharedPreferences);
  }
}
