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

    Observable<PageResult<Service>> getServices(int page, int pageSize) {
        // Services are always sorted by the "name" field. Callers choose only the page and the
        // page size.
        return api.getServices(page, pageSize, "name");
    }

    /**
     * filterObject is passed to the API as given. Its keys must be ones the search endpoint
     * accepts.
     */
    Observable<PageResult<Facility>> searchFacilities(int page, int pageSize, Map<String, Object> filterObject) {
        return api.searchFacilities(page, pageSize, filterObject);
    }
}
