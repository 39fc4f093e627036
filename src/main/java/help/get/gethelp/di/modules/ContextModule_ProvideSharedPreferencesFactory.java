/*
 * Exposes ContextModule's provideSharedPreferences through Dagger's Factory interface. The method
 * takes no arguments, so the module instance is the only state this class holds.
 */
package help.get.gethelp.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final ContextModule module;

  public ContextModule_ProvideSharedPreferencesFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module);
  }

  public static ContextModule_ProvideSharedPreferencesFactory create(ContextModule module) {
    return new ContextModule_ProvideSharedPreferencesFactory(module);
  }

  public static SharedPreferences provideSharedPreferences(ContextModule instance) {
    // A null from the module raises NullPointerException here, so null never reaches the injected
    // fields.
    return Preconditions.checkNotNull(
        instance.provideSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
