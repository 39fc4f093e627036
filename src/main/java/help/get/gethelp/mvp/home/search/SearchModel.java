package help.get.gethelp.mvp.home.search;

import help.get.gethelp.api.GetHelpAPI;
import help.get.gethelp.api.response.Facility;
import help.get.gethelp.api.response.PageResult;
import help.get.gethelp.api.response.Service;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class SearchModel {
    private GetHelpAPI api;

    @Inject
    public SearchModel(GetHelpAPI api) {
        this.api = api;
    }

    Observable<PageResult<Service>> getServices(int max, int offset) {
        // Services are always sorted by the "name" field. Callers choose only the page size and
        // the offset.
        return api.getServices(max, offset, "name");
    }

    /**
     * filterObject is passed to the API as given. Its keys must be ones the search endpoint
     * accepts.
     */
    Observable<PageResult<Facility>> searchFacilities(int max, int offset, Map<String, Object> filterObject) {
        return api.searchFacilities(max, offset, filterObject);
    }
}
