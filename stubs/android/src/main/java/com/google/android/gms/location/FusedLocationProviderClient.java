// Stand-in for Play services' fused location client: there is no Play services app or GPS device,
// so a request is answered with the platform LocationManager's last known location.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FusedLocationProviderClient {
    private final Context context;
    private final LocationManager locationManager;
    private final Set<LocationCallback> callbacks = new HashSet<>();

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Context getApplicationContext() {
        return context;
    }

    /**
     * Posts one result with the last known location to the looper, unless the callback is removed
     * first. Nothing is posted when no provider has a location.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Location location = getLastKnownLocation();
        callbacks.add(callback);
        if (location != null) {
            new Handler(looper).post(() -> {
                if (callbacks.contains(callback))
                    callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            });
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        callbacks.remove(callback);
        return Tasks.forResult(null);
    }

    /**
     * GPS first, then network, then any other provider.
     */
    private Location getLastKnownLocation() {
        List<String> providers = new ArrayList<>(locationManager.getAllProviders());
        providers.sort(Comparator.comparingInt(provider ->
            LocationManager.GPS_PROVIDER.equals(provider) ? 0 : LocationManager.NETWORK_PROVIDER.equals(provider) ? 1 : 2));
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) return location;
        }
        return null;
    }
}
