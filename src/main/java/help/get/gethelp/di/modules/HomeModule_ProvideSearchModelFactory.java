/*
 * Factory for SearchModel: get() takes the current GetHelpAPI from its provider and passes it to
 * HomeModule.provideSearchModel. The binding is unscoped, so each get() returns a distinct
 * SearchModel, and all of them use whatever API instance the provider returns.
 */
package help.get.gethelp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import help.get.gethelp.api.GetHelpAPI;
import help.get.gethelp.mvp.home.search.SearchModel;

import javax.inject.Provider;

public final class HomeModule_ProvideSearchModelFactory implements Factory<SearchModel> {
  private final HomeModule module;

  private final Provider<GetHelpAPI> apiProvider;

  public HomeModule_ProvideSearchModelFactory(HomeModule module, Provider<GetHelpAPI> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchModel get() {
    return provideSearchModel(module, apiProvider.get());
  }

  public static HomeModule_ProvideSearchModelFactory create(
      HomeModule module, Provider<GetHelpAPI> apiProvider) {
    return new HomeModule_ProvideSearchModelFactory(module, apiProvider);
  }

  public static SearchModel provideSearchModel(HomeModule instance, GetHelpAPI api) {
    // Fails fast with NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideSearchModel(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
