/*
 * Request body with the old and new passwords; the constructor takes the old one first.
 */
package help.get.gethelp.api.request;

public class UpdatePasswordRequest {

    public String newPassword;

    public String oldPassword;

    public UpdatePasswordRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
