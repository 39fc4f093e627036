/*
 * One insurance option listed by a facility, with its name, code, status and id.
 */
package help.get.gethelp.api.response;

public class Insurance {

    public String name;
    public int status;
    public int id;
    public String code;
}
