/*
 * Factory that assembles LocateStorage from two other bindings. get() resolves the Geocoder first,
 * then the location client, and passes both to LocateModule.provideLocationStorage. The factory
 * holds the providers rather than their values, so each get() reads them again. When those
 * bindings are scoped, repeated calls reuse the same Geocoder and client but still create a new
 * LocateStorage.
 */
package help.get.gethelp.di.modules;

import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import help.get.gethelp.utils.LocateStorage;

import javax.inject.Provider;

public final class LocateModule_ProvideLocationStorageFactory implements Factory<LocateStorage> {
  private final LocateModule module;

  private final Provider<Geocoder> geocoderProvider;

  /**
   * This field holds the provider rather than the client, so the client is not resolved until
   * get() is called.
   */
  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  public LocateModule_ProvideLocationStorageFactory(
      LocateModule module,
      Provider<Geocoder> geocoderProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    this.module = module;
    this.geocoderProvider = geocoderProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
  }

  @Override
  public LocateStorage get() {
    return provideLocationStorage(
        module, geocoderProvider.get(), fusedLocationProviderClientProvider.get());
  }

  public static LocateModule_ProvideLocationStorageFactory create(
      LocateModule module,
      Provider<Geocoder> geocoderProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    return new LocateModule_ProvideLocationStorageFactory(
        module, geocoderProvider, fusedLocationProviderClientProvider);
  }

  public static LocateStorage provideLocationStorage(
      LocateModule instance,
      Geocoder geocoder,
      FusedLocationProviderClient fusedLocationProviderClient) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideLocationStorage(geocoder, fusedLocationProviderClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
