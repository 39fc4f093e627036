/*
 * Gives the injection graph the AWSRegistrationIntentService held by ServiceModule. get() forwards
 * to the static helper, which reads the module's stored reference and applies the null check.
 */
package help.get.gethelp.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import help.get.gethelp.aws.AWSRegistrationIntentService;

public final class ServiceModule_ProvideMyServiceFactory
    implements Factory<AWSRegistrationIntentService> {
  private final ServiceModule module;

  public ServiceModule_ProvideMyServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public AWSRegistrationIntentService get() {
    return provideMyService(module);
  }

  public static ServiceModule_ProvideMyServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideMyServiceFactory(module);
  }

  public static AWSRegistrationIntentService provideMyService(ServiceModule instance) {
    // A service that is still null, because the module was built with null, causes a
    // NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideMyService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
