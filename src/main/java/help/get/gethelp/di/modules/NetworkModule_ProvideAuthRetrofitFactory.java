/*
 * Supplies a Retrofit for dependency injection by taking Resources and an OkHttpClient from their
 * providers and passing them to NetworkModule.provideAuthRetrofit. get() forwards to the static
 * provideAuthRetrofit, so callers that already hold the arguments can use the same null check
 * without the providers.
 */
package help.get.gethelp.di.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthRetrofitFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<Resources> resourcesProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideAuthRetrofitFactory(
      NetworkModule module,
      Provider<Resources> resourcesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on every call, resources first, and the module method runs again
    // each time, because nothing is cached here.
    return provideAuthRetrofit(module, resourcesProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideAuthRetrofitFactory create(
      NetworkModule module,
      Provider<Resources> resourcesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideAuthRetrofitFactory(
        module, resourcesProvider, okHttpClientProvider);
  }

  public static Retrofit provideAuthRetrofit(
      NetworkModule instance, Resources resources, OkHttpClient okHttpClient) {
    // If the module returns null, a NullPointerException with this message is thrown before the
    // value can reach an injection site.
    return Preconditions.checkNotNull(
        instance.provideAuthRetrofit(resources, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
