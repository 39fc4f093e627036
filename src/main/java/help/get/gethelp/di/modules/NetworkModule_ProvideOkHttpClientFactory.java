/*
 * Supplies the OkHttpClient for injection from three interceptors, for user agent, HTTP logging
 * and authorization, each taken from its own provider and passed to
 * NetworkModule.provideOkHttpClient. The module and providers are fixed at construction. get()
 * resolves the providers and hands them on, and the static helper applies the null check.
 */
package help.get.gethelp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import help.get.gethelp.utils.AuthorizationInterceptor;
import help.get.gethelp.utils.UserAgentInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    /**
     * Despite its generic name, this field supplies the UserAgentInterceptor and is the first
     * interceptor passed to the module.
     */
    private final Provider<UserAgentInterceptor> interceptorProvider;
    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

    public NetworkModule_ProvideOkHttpClientFactory(
            NetworkModule module,
            Provider<UserAgentInterceptor> interceptorProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<AuthorizationInterceptor> authorizationInterceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // Each call resolves all three providers in order (user agent, logging, authorization) and
        // passes them in that same order to the module method.
        return provideOkHttpClient(
                module,
                interceptorProvider.get(),
                loggingInterceptorProvider.get(),
                authorizationInterceptorProvider.get());
    }

    public static NetworkModule_ProvideOkHttpClientFactory create(
            NetworkModule module,
            Provider<UserAgentInterceptor> interceptorProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
            Provider<AuthorizationInterceptor> authorizationInterceptorProvider) {
        return new NetworkModule_ProvideOkHttpClientFactory(
                module, interceptorProvider, loggingInterceptorProvider, authorizationInterceptorProvider);
    }

    public static OkHttpClient provideOkHttpClient(
            NetworkModule instance,
            UserAgentInterceptor interceptor,
            HttpLoggingInterceptor loggingInterceptor,
            AuthorizationInterceptor authorizationInterceptor) {
        // If the module returns null, a NullPointerException with this message is thrown instead
        // of returning the client.
        return Preconditions.checkNotNull(
                instance.provideOkHttpClient(interceptor, loggingInterceptor, authorizationInterceptor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
