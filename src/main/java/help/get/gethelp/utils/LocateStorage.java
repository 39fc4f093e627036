/*
 * Holds one chosen location, made of display text, latitude, longitude and a flag for whether it
 * came from a GPS fix, and fills it from one of several sources: a one-shot fused-location request
 * whose first fix is reverse-geocoded, a Places Place, raw coordinates, or a Geocoder Address.
 * findCurrentLocation replies with the stored text when there is some and asks for a fix
 * otherwise, so resetCurrentAddress is what forces a fresh lookup. checkGpsEnabled polls the
 * location settings from the Timer thread and reports on the Handler's thread. Results and errors
 * go back through the three listener interfaces rather than return values.
 */
package help.get.gethelp.utils;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

public class LocateStorage {
    /**
     * Request tuning used by getLocationRequest: updates every 10 s, no faster than every 5 s, a
     * single update in all, batched for at most 5 s.
     */
    private static final int INTERVAL_IN_MS = 10 * 1000;
    private static final int FASTEST_INTERVAL_IN_MS = 5 * 1000;
    private static final int NUMBER_OF_UPDATES = 1;
    private static final int MAX_WAIT_TIME_IN_MS = 5 * 1000;
    /**
     * Upper bound on Geocoder results per lookup; setLatLng, getCoordinates and MyLocationCallback
     * read only the first entry, while searchLocation passes the whole list on.
     */
    private static final int MAX_RESULTS = 100;

    private String currentAddress;
    private double latitude;
    private double longitude;
    /**
     * True only after MyLocationCallback stores a geocoded fix; setPlace, setLatLng and
     * saveAddress all reset it to false.
     */
    private boolean isLocationFromGps = false;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private Geocoder geocoder;
    private Timer timer;
    private Handler handler;

    @Inject
    public LocateStorage(@NonNull Geocoder geocoder, FusedLocationProviderClient fusedLocationProviderClient) {
        this.geocoder = geocoder;
        this.fusedLocationProviderClient = fusedLocationProviderClient;
        this.timer = new Timer();
        // The no-argument Handler binds to the Looper of the constructing thread, so
        // checkGpsEnabled reports on that thread, and constructing on a thread without a Looper
        // throws.
        this.handler = new Handler();
    }

    /**
     * Each round waits 500 ms on the timer thread and checks the settings. Then, on the handler's
     * thread, it either calls enableGps one second later or calls noGps and starts another round.
     * Polling stops only once a check succeeds.
     */
    public void checkGpsEnabled(@NonNull GpsEnabledListener listener) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Checked on the timer's thread, where isGpsEnabled may wait for the settings task.
                boolean gpsEnabled = isGpsEnabled();
                handler.post(() -> {
                    if (gpsEnabled)
                        handler.postDelayed(listener::enableGps, 1000);
                    else {
                        listener.noGps();
                        // Reschedules itself, so noGps fires once per failed round, roughly every
                        // half second, until the settings check passes.
                        checkGpsEnabled(listener);
                    }
                });
            }
        }, 500);
    }

    /**
     * Builds the same request that findCurrentLocation sends, so the settings check matches what
     * will actually be asked for. It waits for the task to finish, so it must not run on the main
     * thread.
     */
    private boolean isGpsEnabled() {
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(getLocationRequest())
                .setAlwaysShow(true)
                .build();

        // The settings client is built from the fused client's application context, so no Activity
        // is needed here.
        SettingsClient settingsClient = LocationServices.getSettingsClient(fusedLocationProviderClient.getApplicationContext());
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(locationSettingsRequest);
        try {
            // Tasks.await throws ExecutionException when the settings check fails, for example
            // when location is off, so task success alone counts as enabled and the response is
            // not inspected.
            Tasks.await(task);
            return true;
        } catch (ExecutionException | InterruptedException e) {
            return false;
        }
    }

    /**
     * A stored, non-empty address is returned at once with its GPS flag. Otherwise a request is
     * started whose callback runs on the main looper. Each such call registers a new
     * MyLocationCallback, removed only once one of its fixes geocodes to an address. A
     * SecurityException, thrown when location permission is missing, is logged to Crashlytics and
     * reported through the no-argument error callback.
     */
    public void findCurrentLocation(@NonNull LocationEventListener locationEventListener) {
        if (currentAddress == null || currentAddress.isEmpty())
            try {
                fusedLocationProviderClient.requestLocationUpdates(getLocationRequest(), new MyLocationCallback(locationEventListener), Looper.getMainLooper());
            } catch (SecurityException e) {
                FirebaseCrashlytics.getInstance().log("findCurrentLocation Exception: " + e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
                locationEventListener.showErrorOnLocationProcessing();
            }
        else
            locationEventListener.showUserLocation(currentAddress, isLocationFromGps);
    }

    /**
     * A fresh request per call; because it asks for one update, the fused client stops delivering
     * after the first fix.
     */
    private LocationRequest getLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(INTERVAL_IN_MS);
        locationRequest.setFastestInterval(FASTEST_INTERVAL_IN_MS);
        locationRequest.setNumUpdates(NUMBER_OF_UPDATES);
        locationRequest.setMaxWaitTime(MAX_WAIT_TIME_IN_MS);
        return locationRequest;
    }

    /**
     * The forward geocode is posted to the Looper of the calling thread, so it runs later on that
     * same thread rather than in the background. The full list, which may be empty, goes to
     * showLocation, and an IOException goes to the error overload that takes the exception.
     */
    public void searchLocation(String query, LocationEventListener listener) {
        new Handler().post(() -> {
            try {
                List<Address> listAddresses = geocoder.getFromLocationName(query, MAX_RESULTS);
                listener.showLocation(listAddresses);
            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().log("searchLocation exception with query:" + query + " Exception: " + e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
                listener.showErrorOnLocationProcessing(e);
            }
        });
    }

    /**
     * Stores the Place's own address text instead of formatting it the way saveAddress does, and
     * marks the location as not from GPS.
     */
    public void setPlace(Place place) {
        LatLng latLng = place.getLatLng();
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        currentAddress = place.getAddress();
        isLocationFromGps = false;
    }

    /**
     * Reverse-geocodes the point and, with a match, formats the first address through saveAddress.
     * With no match or an IOException it falls back to the raw numbers, for example (40.5, -3.25)
     * becomes "40.5, -3.25".
     */
    public void setLatLng(double lat, double lng) {
        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lng, MAX_RESULTS);
            if (!addresses.isEmpty()) {
                saveAddress(addresses.get(0));
                // Overwrites the coordinates saveAddress took from the matched address, so the
                // stored point is exactly the one passed in.
                latitude = lat;
                longitude = lng;
                return;
            }
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().log("getCoordinates exception with lat long:" + lat + " " + lng + " Exception: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        latitude = lat;
        longitude = lng;
        currentAddress = lat + ", " + lng;
        isLocationFromGps = false;
    }

    /**
     * Address text is "Locality, CC", or "AdminArea, CC" when there is no locality, with a space
     * and the postal code appended when present, for example "Springfield, US 12345". When both
     * locality and admin area are missing, the earlier address text is kept unchanged.
     */
    public void saveAddress(Address address) {
        latitude = address.getLatitude();
        longitude = address.getLongitude();

        if (address.getLocality() != null)
            currentAddress = address.getLocality() + ", " + address.getCountryCode();
        else if (address.getAdminArea() != null)
            currentAddress = address.getAdminArea() + ", " + address.getCountryCode();

        // The guard keeps a postal code from being appended to older text that no name replaced.
        if (address.getPostalCode() != null && (address.getLocality() != null || address.getAdminArea() != null))
            currentAddress += " " + address.getPostalCode();

        isLocationFromGps = false;
    }

    /**
     * Runs synchronously and leaves the stored location untouched. The first match goes to openMap
     * as "lat,lng" with no space, for example "40.5,-3.25". No match and an IOException both end
     * in openMapError.
     */
    public void getCoordinates(MapEventListener listener, String location) {
        try {
            List<Address> addresses = geocoder.getFromLocationName(location, MAX_RESULTS);
            if (!addresses.isEmpty()) {
                Address address = addresses.get(0);
                String coordinates = address.getLatitude() + "," + address.getLongitude();
                listener.openMap(coordinates);
            } else
                listener.openMapError();
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().log("getCoordinates exception with locationName:" + location + " Exception: " + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            listener.openMapError();
        }
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Clears only the text; coordinates and the GPS flag keep their values until the next lookup
     * replaces them.
     */
    public void resetCurrentAddress() {
        currentAddress = null;
    }

    /**
     * The Throwable overload carries geocoder IOExceptions, while the no-argument one covers
     * missing permission, an empty fix or an empty geocode.
     */
    public interface LocationEventListener {
        void showUserLocation(String address, boolean isAddressFromLocation);

        void showErrorOnLocationProcessing(Throwable exception);

        void showErrorOnLocationProcessing();

        void showLocation(@NonNull List<Address> addressList);
    }

    /**
     * Receives checkGpsEnabled's results on the thread of the Handler made in the constructor.
     */
    public interface GpsEnabledListener {
        void noGps();

        void enableGps();
    }

    public interface MapEventListener {

        void openMap(@NonNull String latlng);

        void openMapError();
    }

    /**
     * Turns the first location of a result into the stored address. It removes itself from the
     * fused client only after a successful reverse geocode. With a missing location, an empty
     * geocode or an IOException it stays registered and reports an error for that result.
     */
    public class MyLocationCallback extends LocationCallback {
        private LocationEventListener listener;

        MyLocationCallback(LocationEventListener locationEventListener) {
            listener = locationEventListener;
        }

        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // An empty location list is treated the same as a null location.
            Location location = locationResult.getLocations().size() > 0 ? locationResult.getLocations().get(0) : null;
            List<Address> addresses = null;

            if (location != null) {
                try {
                    addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), MAX_RESULTS);
                } catch (IOException e) {
                    FirebaseCrashlytics.getInstance().log("onLocationResult with location: " + location.getLatitude()
                            + ", " + location.getLongitude() + " exception: " + e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                    listener.showErrorOnLocationProcessing(e);
                    return;
                }

                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);

                    saveAddress(address);
                    // Set after saveAddress, because saveAddress resets the flag to false.
                    isLocationFromGps = true;

                    listener.showUserLocation(getCurrentAddress(), isLocationFromGps);

                    fusedLocationProviderClient.removeLocationUpdates(this);
                } else
                    listener.showErrorOnLocationProcessing();
            } else {
                listener.showErrorOnLocationProcessing();
            }
        }
    }
}
