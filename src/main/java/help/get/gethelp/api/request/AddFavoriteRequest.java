/*
 * Request body naming one facility, by its id, to add as a favorite.
 */
package help.get.gethelp.api.request;

public class AddFavoriteRequest {

    public int facilityId;

    public AddFavoriteRequest(int facilityId) {
        this.facilityId = facilityId;
    }
}
