/*
 * Wraps an institution's feature switches and theme settings in one response.
 */
package help.get.gethelp.api.response;

public class InstitutionConfigResponse {

    public InstitutionFeaturesResponse features;
    public InstitutionThemeResponse theme;
}
