/*
 * Builds SearchModel instances for Dagger, either through a provider that supplies the API on each
 * get() call or directly through newInstance with an API already in hand.
 */
package help.get.gethelp.mvp.home.search;

import dagger.internal.Factory;

import help.get.gethelp.api.GetHelpAPI;

import javax.inject.Provider;

public final class SearchModel_Factory implements Factory<SearchModel> {
  private final Provider<GetHelpAPI> apiProvider;

  public SearchModel_Factory(Provider<GetHelpAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchModel get() {
    // A fresh SearchModel is built on every call; nothing is cached here.
    return new SearchModel(apiProvider.get());
  }

  public static SearchModel_Factory create(Provider<GetHelpAPI> apiProvider) {
    return new SearchModel_Factory(apiProvider);
  }

  public static SearchModel newInstance(GetHelpAPI api) {
    return new SearchModel(api);
  }
}
