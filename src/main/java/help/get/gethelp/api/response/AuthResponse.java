/*
 * Token response whose snake_case field names match the JSON keys directly.
 */
package help.get.gethelp.api.response;

public class AuthResponse {

    public String access_token;
    public String refresh_token;
    public String user_id;
    public String token_type;
    public String scope;
}
