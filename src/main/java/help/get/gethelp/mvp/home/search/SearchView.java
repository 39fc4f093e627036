/*
 * Contract for the search screen: it receives service term lists, facility result pages, location
 * and GPS states, favorite changes by position and map points. SearchView$$State implements it to
 * queue each call for replay to views that attach later.
 */
package help.get.gethelp.mvp.home.search;

import help.get.gethelp.api.response.Facility;
import help.get.gethelp.api.response.Service;
import help.get.gethelp.mvp.BaseView;

import java.util.List;

public interface SearchView extends BaseView {

    void showTerms(List<Service> terms);

    void showSelectedTerms(List<Service> terms);

    void showFacilities(List<Facility> facilities);

    void showNextFacilitiesPage(List<Facility> facilities);

    void showEmptySearchResult();

    void showMainPage();

    void showSearchingTerms(List<Service> serviceList);

    void reShowFacilities();

    void checkLocationPermission();

    void showCurrentLocation(String currentLocation, boolean locationFromGPS);

    void showNoGpsMessage();

    void showErrorGpsMessage();

    void favoriteItem(int position);

    void removeFavoriteItem(int position);

    void setRemovesIds(List<Integer> removesIds);

    void openMap(String mapPoints);
}
