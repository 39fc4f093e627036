/*
 * A String-to-String HashMap filled from alternating key and value arguments.
 */
package help.get.gethelp.utils;

import java.util.HashMap;

public class MixMap extends HashMap<String, String> {

    public MixMap(String... pairs) {
        // An odd count adds nothing, for example ("a","1","b") gives an empty map, and a repeated
        // key keeps its last value.
        if (pairs.length % 2 == 0) {
            for (int i = 1; i < pairs.length; i += 2) {
                put(pairs[i - 1], pairs[i]);
            }
        }
    }
}
