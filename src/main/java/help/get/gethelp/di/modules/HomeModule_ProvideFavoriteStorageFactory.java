/*
 * Factory for FavoriteStorage: it reads GetHelpAPI from its provider and forwards it to
 * HomeModule.provideFavoriteStorage. The module's @Singleton marking has no effect in this class,
 * and every get() builds a new FavoriteStorage, so any sharing depends on how the component wraps
 * this factory.
 */
package help.get.gethelp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import help.get.gethelp.api.GetHelpAPI;
import help.get.gethelp.utils.FavoriteStorage;

import javax.inject.Provider;

public final class HomeModule_ProvideFavoriteStorageFactory implements Factory<FavoriteStorage> {
  private final HomeModule module;

  private final Provider<GetHelpAPI> apiProvider;

  public HomeModule_ProvideFavoriteStorageFactory(
      HomeModule module, Provider<GetHelpAPI> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public FavoriteStorage get() {
    return provideFavoriteStorage(module, apiProvider.get());
  }

  public static HomeModule_ProvideFavoriteStorageFactory create(
      HomeModule module, Provider<GetHelpAPI> apiProvider) {
    return new HomeModule_ProvideFavoriteStorageFactory(module, apiProvider);
  }

  public static FavoriteStorage provideFavoriteStorage(HomeModule instance, GetHelpAPI api) {
    // If the module returns null, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideFavoriteStorage(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
