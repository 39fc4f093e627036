/*
 * Factory for GetHelpAuthAPI that hands the Retrofit from its provider to
 * NetworkModule.provideAuthApi. The provider's type carries no qualifier, so whoever builds this
 * factory must pass the provider for the retrofit_auth instance; passing the default one would
 * send auth calls to the other base URL.
 */
package help.get.gethelp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import help.get.gethelp.api.GetHelpAuthAPI;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthApiFactory implements Factory<GetHelpAuthAPI> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetHelpAuthAPI get() {
    return provideAuthApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAuthApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthApiFactory(module, retrofitProvider);
  }

  public static GetHelpAuthAPI provideAuthApi(NetworkModule instance, Retrofit retrofit) {
    // A null result raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideAuthApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
