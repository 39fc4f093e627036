/*
 * Profile names plus a photo, whose cloudinary_url key maps to url.
 */
package help.get.gethelp.api.response;

import com.google.gson.annotations.SerializedName;

public class ProfileResponse {

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;
    public Photo photo;

    /**
     * An inner class, not static, so each Photo instance is tied to an enclosing ProfileResponse.
     */
    public class Photo {

        @SerializedName("cloudinary_url")
        public String url;
    }
}
