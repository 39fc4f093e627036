/*
 * Provides location services: a Geocoder and a fused location client, each built from the Context,
 * and a LocateStorage that combines the two. All three bindings are @Singleton, so LocateStorage
 * receives the same Geocoder and client as every other consumer of the component.
 */
package help.get.gethelp.di.modules;

import android.content.Context;
import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import dagger.Module;
import dagger.Provides;

import help.get.gethelp.utils.LocateStorage;

import java.util.Locale;

import javax.inject.Singleton;

@Module
public class LocateModule {

    @Singleton
    @Provides
    LocateStorage provideLocationStorage(Geocoder geocoder, FusedLocationProviderClient fusedLocationProviderClient) {
        return new LocateStorage(geocoder, fusedLocationProviderClient);
    }

    @Singleton
    @Provides
    Geocoder provideGeocoder(Context context) {
        // The locale is fixed to Locale.ENGLISH, so geocoded address text comes back in English
        // whatever the device locale is.
        return new Geocoder(context, Locale.ENGLISH);
    }

    @Singleton
    @Provides
    FusedLocationProviderClient provideFusedLocationProviderClient(Context context) {
        return LocationServices.getFusedLocationProviderClient(context);
    }
}
