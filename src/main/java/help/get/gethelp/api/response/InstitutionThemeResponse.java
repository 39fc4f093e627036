/*
 * Theme settings: header and default color pairs as text, plus a logo.
 */
package help.get.gethelp.api.response;

public class InstitutionThemeResponse {

    public String headerBackground;
    public String headerForeground;

    public String defaultBackground;
    public String defaultForeground;

    public String logo;
}
