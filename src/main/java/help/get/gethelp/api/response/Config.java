/*
 * One named configuration value, found by name through Feature.getConfigByName.
 */
package help.get.gethelp.api.response;

public class Config {

    public int id;
    public String name;
    public String value;
}
