/*
 * Registration details as public fields: first and last name, password, phone and email.
 */
package help.get.gethelp.api.request;

public class SignUpRequest {

    public String firstName;

    public String lastName;

    public String password;

    public String phone;

    public String email;
}
