/*
 * Hands out whatever NetworkModule.provideAuthorizationBuilder returns, and needs only the module
 * itself. create() and the constructor are equivalent, and get() forwards to the static helper so
 * that both paths share one null check.
 */
package help.get.gethelp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import help.get.gethelp.utils.AuthorizationBuilder;

public final class NetworkModule_ProvideAuthorizationBuilderFactory implements Factory<AuthorizationBuilder> {
    private final NetworkModule module;

    public NetworkModule_ProvideAuthorizationBuilderFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public AuthorizationBuilder get() {
        return provideAuthorizationBuilder(module);
    }

    public static NetworkModule_ProvideAuthorizationBuilderFactory create(NetworkModule module) {
        return new NetworkModule_ProvideAuthorizationBuilderFactory(module);
    }

    public static AuthorizationBuilder provideAuthorizationBuilder(NetworkModule instance) {
        // A null from the module fails fast here as a NullPointerException.
        return Preconditions.checkNotNull(
                instance.provideAuthorizationBuilder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
