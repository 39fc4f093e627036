/*
 * View contract that displays a current location string and a list of Address results.
 */
package help.get.gethelp.mvp.location;

import android.location.Address;

import help.get.gethelp.mvp.BaseView;

import java.util.List;

public interface LocationView extends BaseView {

    void showCurrentLocation(String address);

    void showLocations(List<Address> addresses);
}
