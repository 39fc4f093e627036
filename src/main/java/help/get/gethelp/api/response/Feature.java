/*
 * Named feature flag with an enabled switch and a list of config entries.
 */
package help.get.gethelp.api.response;

import java.util.List;

public class Feature {

    public int id;
    public String feature;
    public boolean enabled;

    public List<Config> config;

    /**
     * Linear search returning the first entry whose name equals the argument, or null when none
     * matches.
     */
    public Config getConfigByName(String name) {
        for (Config config: config) {
            if (name.equals(config.name)) {
                return config;
            }
        }

        return null;
    }
}
