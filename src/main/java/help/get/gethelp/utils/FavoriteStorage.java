/*
 * Thin wrapper over GetHelpAPI for adding and removing a favorite facility, returning the API's
 * Observables unchanged so callers subscribe and handle errors.
 */
package help.get.gethelp.utils;

import help.get.gethelp.api.GetHelpAPI;
import help.get.gethelp.api.request.AddFavoriteRequest;
import help.get.gethelp.api.response.Favorite;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Response;

public class FavoriteStorage {

    private GetHelpAPI api;

    @Inject
    public FavoriteStorage(GetHelpAPI api) {
        this.api = api;
    }

    /**
     * Wraps the id in an AddFavoriteRequest body.
     */
    public Observable<Favorite> favoriteFacility(int facilityId){
        AddFavoriteRequest favoriteRequest = new AddFavoriteRequest(facilityId);
        return api.addFavorite(favoriteRequest);
    }

    /**
     * The id goes to the API as is, without a request body.
     */
    public Observable<Response<Object>> removeFacility(int facilityId){
        return api.removeFavorite(facilityId);
    }
}
