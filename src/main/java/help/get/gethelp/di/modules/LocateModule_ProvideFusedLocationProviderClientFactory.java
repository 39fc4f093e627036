/*
 * Factory that obtains a FusedLocationProviderClient through LocateModule and pulls a Context from
 * its provider on each get(). It keeps no client of its own, so every call asks LocationServices
 * for a client again. The static helper turns a null result into a NullPointerException.
 */
package help.get.gethelp.di.modules;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocateModule_ProvideFusedLocationProviderClientFactory
    implements Factory<FusedLocationProviderClient> {
  private final LocateModule module;

  private final Provider<Context> contextProvider;

  public LocateModule_ProvideFusedLocationProviderClientFactory(
      LocateModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideFusedLocationProviderClient(module, contextProvider.get());
  }

  /**
   * Static create is how callers obtain this factory; it stores both arguments without checking
   * them, so a null module or provider only fails when get() runs.
   */
  public static LocateModule_ProvideFusedLocationProviderClientFactory create(
      LocateModule module, Provider<Context> contextProvider) {
    return new LocateModule_ProvideFusedLocationProviderClientFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationProviderClient(
      LocateModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideFusedLocationProviderClient(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
