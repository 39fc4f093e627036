/*
 * Sign-in credentials, an email and a password, set directly by callers.
 */
package help.get.gethelp.api.request;

public class SignInRequest {

    public String email;

    public String password;
}
