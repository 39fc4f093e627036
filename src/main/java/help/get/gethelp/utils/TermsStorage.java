/*
 * Keeps a catalogue of Service terms and splits it into terms still offered and terms the user has
 * selected. addTermsList appends to both the catalogue and the offered list. selectItem moves a
 * term from offered to selected. unselectItem and clearSelection rebuild the offered list from the
 * catalogue minus the selections. The getters return the live lists, so callers see later changes.
 */
package help.get.gethelp.utils;

import help.get.gethelp.api.response.Service;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TermsStorage {
    private List<Service> sourceList;
    private List<Service> currentTerms;
    private List<Service> selectedTerms;

    @Inject
    public TermsStorage() {
        sourceList = new ArrayList<>();
        currentTerms = new ArrayList<>();
        selectedTerms = new ArrayList<>();
    }

    public void addTermsList(List<Service> list) {
        sourceList.addAll(list);
        currentTerms.addAll(list);
    }

    public boolean isSelectedTerm(Service term) {
        // Matches by id, so a different object with the same id counts as selected.
        for (Service selectedTerm : selectedTerms)
            if (selectedTerm.id == term.id)
                return true;

        return false;
    }

    public boolean selectItem(Service service) {
        // Removes the first offered term with the same id and breaks out at once, so the list is
        // not changed mid-iteration. The service is added to the selections whether or not an
        // offered term matched, so selecting it twice adds it twice.
        for (Service term : currentTerms)
            if (term.id == service.id) {
                currentTerms.remove(term);
                break;
            }

        return selectedTerms.add(service);
    }

    public boolean unselectItem(Service service) {
        currentTerms.clear();
        currentTerms.addAll(sourceList);

        // remove and removeAll compare with equals, not by id as selectItem and isSelectedTerm do.
        boolean res = selectedTerms.remove(service);
        currentTerms.removeAll(selectedTerms);

        return res;
    }

    /**
     * Offers every term again, as unselectItem does for one.
     */
    public void clearSelection() {
        selectedTerms.clear();
        currentTerms.clear();
        currentTerms.addAll(sourceList);
    }

    public List<Service> getCurrentTerms() {
        return currentTerms;
    }

    public List<Service> getSelectedTerms() {
        return selectedTerms;
    }

    public boolean isSelectedTermsEmpty() {
        return selectedTerms.isEmpty();
    }
}
