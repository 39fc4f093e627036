/*
 * Boolean switches for optional features, plus the googleMapSdk setting as text.
 */
package help.get.gethelp.api.response;

public class InstitutionFeaturesResponse {

    public boolean hasFavorite;
    public boolean hasReferral;
    public boolean hasLocationAutocomplete;
    public boolean hasMap;
    public String googleMapSdk;
}
