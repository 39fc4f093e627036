// Stand-in for the Google Places autocomplete screen: without the Places server, the typed address
// is looked up with the platform Geocoder.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.List;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = RESULT_FIRST_USER + 1;

    private EditText query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);
        query = new EditText(this);
        query.setHint("Enter an address");
        query.setTextColor(Color.BLACK);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        // Unlike the SDK's screen, no predictions appear while typing; the Geocoder lookup runs
        // only when OK is pressed.
        ok.setOnClickListener(view -> lookUp());
        layout.addView(query);
        layout.addView(ok);
        setContentView(layout);
    }

    /**
     * Takes the first match in the requested country (a match without a country code counts).
     */
    private void lookUp() {
        String text = query.getText().toString().trim();
        String country = getIntent().getStringExtra(Autocomplete.EXTRA_COUNTRY);
        Status status;
        try {
            List<Address> addresses = new Geocoder(this).getFromLocationName(text, 5);
            if (addresses != null) {
                for (Address address : addresses) {
                    if (country != null && address.getCountryCode() != null && !country.equalsIgnoreCase(address.getCountryCode()))
                        continue;
                    String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : text;
                    Place place = new Place(line, new LatLng(address.getLatitude(), address.getLongitude()));
                    setResult(RESULT_OK, Autocomplete.placeResult(place));
                    finish();
                    return;
                }
            }
            // Unlike the SDK, a query with no match ends the screen with RESULT_ERROR instead of
            // leaving it open for another try.
            status = new Status(CommonStatusCodes.ERROR, "No place found for \"" + text + "\"");
        } catch (IOException e) {
            status = new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage());
        }
        setResult(RESULT_ERROR, Autocomplete.statusResult(status));
        finish();
    }
}
