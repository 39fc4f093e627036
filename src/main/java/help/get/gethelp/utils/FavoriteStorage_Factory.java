/*
 * Dagger factory producing FavoriteStorage from a GetHelpAPI provider: get() resolves the provider
 * and builds a new FavoriteStorage on every call, while newInstance builds one from a given API
 * object.
 */
package help.get.gethelp.utils;

import dagger.internal.Factory;

import help.get.gethelp.api.GetHelpAPI;

import javax.inject.Provider;

public final class FavoriteStorage_Factory implements Factory<FavoriteStorage> {
  private final Provider<GetHelpAPI> apiProvider;

  public FavoriteStorage_Factory(Provider<GetHelpAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FavoriteStorage get() {
    return new FavoriteStorage(apiProvider.get());
  }

  public static FavoriteStorage_Factory create(Provider<GetHelpAPI> apiProvider) {
    return new FavoriteStorage_Factory(apiProvider);
  }

  public static FavoriteStorage newInstance(GetHelpAPI api) {
    return new FavoriteStorage(api);
  }
}
