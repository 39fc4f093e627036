/*
 * Wraps ContextModule's provideResources as a Factory. get() calls the module every time and
 * throws NullPointerException if the module returns null. No other providers are needed because
 * the module method takes no arguments.
 */
package help.get.gethelp.di.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideResourcesFactory implements Factory<Resources> {
  private final ContextModule module;

  public ContextModule_ProvideResourcesFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return provideResources(module);
  }

  public static ContextModule_ProvideResourcesFactory create(ContextModule module) {
    return new ContextModule_ProvideResourcesFactory(module);
  }

  public static Resources provideResources(ContextModule instance) {
    return Preconditions.checkNotNull(
        instance.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
