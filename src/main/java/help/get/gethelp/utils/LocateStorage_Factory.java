/*
 * Dagger factory for LocateStorage. get takes a Geocoder and a FusedLocationProviderClient from
 * their providers and builds a new LocateStorage through newInstance. create only wraps the two
 * providers without reading them, and newInstance can be called directly when both dependencies
 * are already at hand.
 */
package help.get.gethelp.utils;

import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocateStorage_Factory implements Factory<LocateStorage> {
  private final Provider<Geocoder> geocoderProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  public LocateStorage_Factory(Provider<Geocoder> geocoderProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    this.geocoderProvider = geocoderProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
  }

  @Override
  public LocateStorage get() {
    // Both providers are read on every get, in constructor argument order, so nothing is cached at
    // this level.
    return newInstance(geocoderProvider.get(), fusedLocationProviderClientProvider.get());
  }

  public static LocateStorage_Factory create(Provider<Geocoder> geocoderProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    return new LocateStorage_Factory(geocoderProvider, fusedLocationProviderClientProvider);
  }

  public static LocateStorage newInstance(Geocoder geocoder,
      FusedLocationProviderClient fusedLocationProviderClient) {
    return new LocateStorage(geocoder, fusedLocationProviderClient);
  }
}
