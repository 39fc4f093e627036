/*
 * Request body sent with the snake_case JSON keys device_type and device_id.
 */
package help.get.gethelp.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import help.get.gethelp.utils.DeviceUtils;

public class AppToBackgroundRequest {

    /**
     * Filled from DeviceUtils when the object is constructed; callers set deviceId themselves.
     */
    @SerializedName("device_type")
    @Expose
    public String deviceType = DeviceUtils.getDeviceType();

    @SerializedName("device_id")
    @Expose
    public String deviceId;
}
