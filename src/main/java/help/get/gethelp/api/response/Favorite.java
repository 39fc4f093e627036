/*
 * A saved favorite: its own id plus the full facility it refers to.
 */
package help.get.gethelp.api.response;

public class Favorite {

    public int id;
    public Facility facility;
}
