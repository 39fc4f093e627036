/*
 * Postal address parsed from JSON, where the keys address_one and address_two map onto the
 * camel-case line fields.
 */
package help.get.gethelp.api.response;

import com.google.gson.annotations.SerializedName;

public class Address {

    public int id;
    public String zip4;
    public String state;

    @SerializedName("address_two")
    public String addressTwo;

    @SerializedName("address_one")
    public String addressOne;
    public String zip;
    public String city;
}
