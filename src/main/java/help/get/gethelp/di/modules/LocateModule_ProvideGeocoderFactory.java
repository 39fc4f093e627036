/*
 * Factory for Geocoder: get() fetches a Context and calls LocateModule.provideGeocoder, which
 * builds an English-locale Geocoder. Each call constructs a new Geocoder, so it is shared only
 * through the component's scoping.
 */
package help.get.gethelp.di.modules;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocateModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final LocateModule module;

  private final Provider<Context> contextProvider;

  public LocateModule_ProvideGeocoderFactory(LocateModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    return provideGeocoder(module, contextProvider.get());
  }

  public static LocateModule_ProvideGeocoderFactory create(
      LocateModule module, Provider<Context> contextProvider) {
    return new LocateModule_ProvideGeocoderFactory(module, contextProvider);
  }

  public static Geocoder provideGeocoder(LocateModule instance, Context context) {
    // Throws NullPointerException if the module ever returns null.
    return Preconditions.checkNotNull(
        instance.provideGeocoder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
