/*
 * Request body pairing an email with a new password, both private and set only through the
 * constructor.
 */
package help.get.gethelp.api.request;

public class NewPasswordRequest {

    private String email;
    private String password;
    private String token;

    public NewPasswordRequest(String email, String password) {
        this.email = email;
        this.token = token;
        this.password = password;
    }
}
