/*
 * Holds one Insurance entry together with a selection flag that is flipped in place.
 */
package help.get.gethelp.app.filters.insurance;

import help.get.gethelp.api.response.Insurance;

public class Filter {

    private Insurance filter;
    private boolean isSelected;

    public Filter(Insurance filter, boolean isSelected) {
        this.filter = filter;
        this.isSelected = isSelected;
    }

    public Insurance getFilter() {
        return filter;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Toggles rather than sets, so each call reverses the last one; two clicks leave the selection
     * unchanged.
     */
    public void changeSelected() {
        this.isSelected = !isSelected;
    }
}
