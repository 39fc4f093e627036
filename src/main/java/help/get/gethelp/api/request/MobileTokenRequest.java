/*
 * Carries a token plus the device's type and id; device type comes from DeviceUtils at
 * construction, the other two from the caller.
 */
package help.get.gethelp.api.request;

import com.google.gson.annotations.Expose;

import help.get.gethelp.utils.DeviceUtils;

public class MobileTokenRequest {

    @Expose
    public String token;

    @Expose
    public String deviceType = DeviceUtils.getDeviceType();

    @Expose
    public String deviceId;

    /**
     * Prints all three fields in quotes; a null field appears as the text null.
     */
    @Override
    public String toString() {
        return "MobileTokenRequest{" +
                "token='" + token + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }
}
