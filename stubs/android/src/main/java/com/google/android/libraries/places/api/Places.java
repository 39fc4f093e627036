// Stand-in for the Google Places SDK's entry point: the Places server can't be had, so the API key
// is only kept; the autocomplete screen asks the platform Geocoder instead.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }
}
