// Stand-in for the Google Places SDK's Autocomplete: builds the intent for the stand-in
// AutocompleteActivity and reads its result back.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {
    static final String EXTRA_COUNTRY = "places_country";
    private static final String EXTRA_ADDRESS = "places_address";
    private static final String EXTRA_LATITUDE = "places_latitude";
    private static final String EXTRA_LONGITUDE = "places_longitude";
    private static final String EXTRA_STATUS_CODE = "places_status_code";
    private static final String EXTRA_STATUS_MESSAGE = "places_status_message";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent data) {
        LatLng latLng = new LatLng(data.getDoubleExtra(EXTRA_LATITUDE, 0), data.getDoubleExtra(EXTRA_LONGITUDE, 0));
        return new Place(data.getStringExtra(EXTRA_ADDRESS), latLng);
    }

    public static Status getStatusFromIntent(Intent data) {
        return new Status(data.getIntExtra(EXTRA_STATUS_CODE, CommonStatusCodes.ERROR), data.getStringExtra(EXTRA_STATUS_MESSAGE));
    }

    static Intent placeResult(Place place) {
        return new Intent()
            .putExtra(EXTRA_ADDRESS, place.getAddress())
            .putExtra(EXTRA_LATITUDE, place.getLatLng().latitude)
            .putExtra(EXTRA_LONGITUDE, place.getLatLng().longitude);
    }

    static Intent statusResult(Status status) {
        return new Intent()
            .putExtra(EXTRA_STATUS_CODE, status.getStatusCode())
            .putExtra(EXTRA_STATUS_MESSAGE, status.getStatusMessage());
    }

    /**
     * The result always carries the address and coordinates, whatever fields are asked for.
     */
    public static class IntentBuilder {
        private String country;

        /**
         * Both arguments are dropped, whereas the Places SDK uses the mode to choose overlay or
         * full-screen display.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public IntentBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class).putExtra(EXTRA_COUNTRY, country);
        }
    }
}
