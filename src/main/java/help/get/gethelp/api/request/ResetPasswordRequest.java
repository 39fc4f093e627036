/*
 * Request body carrying one username, fixed at construction and readable through getUsername.
 */
package help.get.gethelp.api.request;

public class ResetPasswordRequest {

    private String username;

    public ResetPasswordRequest(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
