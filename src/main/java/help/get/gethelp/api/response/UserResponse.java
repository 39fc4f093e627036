/*
 * Account details for a user, including a list of institution ids.
 */
package help.get.gethelp.api.response;

import java.util.List;

public class UserResponse {

    public int id;
    public String firstName;
    public String lastName;
    public String email;
    public String phone;
    public String profileImageUrl;
    public List<Integer> institutionIds;
}
