/*
 * Hands out the AuthorizationInterceptor returned by
 * NetworkModule.provideAuthorizationInterceptor, with no other inputs. get() forwards to the
 * static helper, so direct callers and the injection graph get the same null check.
 */
package help.get.gethelp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import help.get.gethelp.utils.AuthorizationInterceptor;

public final class NetworkModule_ProvideAuthorizationInterceptorFactory
    implements Factory<AuthorizationInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideAuthorizationInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AuthorizationInterceptor get() {
    return provideAuthorizationInterceptor(module);
  }

  public static NetworkModule_ProvideAuthorizationInterceptorFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideAuthorizationInterceptorFactory(module);
  }

  public static AuthorizationInterceptor provideAuthorizationInterceptor(NetworkModule instance) {
    // A null result from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideAuthorizationInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
