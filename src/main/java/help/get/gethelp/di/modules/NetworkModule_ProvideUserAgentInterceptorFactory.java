/*
 * Hands out the UserAgentInterceptor returned by NetworkModule.provideUserAgentInterceptor, with
 * no inputs besides the module. get() forwards to the static helper so every route shares one null
 * check.
 */
package help.get.gethelp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import help.get.gethelp.utils.UserAgentInterceptor;

public final class NetworkModule_ProvideUserAgentInterceptorFactory implements Factory<UserAgentInterceptor> {
    private final NetworkModule module;

    public NetworkModule_ProvideUserAgentInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public UserAgentInterceptor get() {
        return provideUserAgentInterceptor(module);
    }

    public static NetworkModule_ProvideUserAgentInterceptorFactory create(NetworkModule module) {
        return new NetworkModule_ProvideUserAgentInterceptorFactory(module);
    }

    public static UserAgentInterceptor provideUserAgentInterceptor(NetworkModule instance) {
        // If the module returns null, a NullPointerException is thrown here instead of passing on
        // a null interceptor.
        return Preconditions.checkNotNull(
                instance.provideUserAgentInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
