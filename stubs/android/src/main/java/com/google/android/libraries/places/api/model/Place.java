// Stand-in for the Google Places SDK's Place: the address and coordinates the autocomplete screen
// found through the platform Geocoder.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    private final String address;
    private final LatLng latLng;

    public Place(String address, LatLng latLng) {
        this.address = address;
        this.latLng = latLng;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public String toString() {
        return "Place{address=" + address + ", latLng=" + latLng.latitude + "," + latLng.longitude + "}";
    }

    public enum Field {
        ADDRESS,
        LAT_LNG
    }
}
