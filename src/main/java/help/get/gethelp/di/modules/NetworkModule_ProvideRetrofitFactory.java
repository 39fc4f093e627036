/*
 * Supplies the general Retrofit for injection by giving Resources and an OkHttpClient from their
 * providers to NetworkModule.provideRetrofit. It is laid out the same way as the auth Retrofit
 * factory but calls a different module method, so the two bindings stay separate.
 */
package help.get.gethelp.di.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<Resources> resourcesProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module,
      Provider<Resources> resourcesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Resources is resolved before the client on every call, and the module method runs each time
    // because nothing is cached here.
    return provideRetrofit(module, resourcesProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      NetworkModule module,
      Provider<Resources> resourcesProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, resourcesProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(
      NetworkModule instance, Resources resources, OkHttpClient okHttpClient) {
    // A null Retrofit from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(resources, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
