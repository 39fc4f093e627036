/*
 * Wraps a facility license as an ordinary row whose text joins the number and the description. For
 * example, number 42 with description Outpatient gives "#42 - Outpatient", and a null field
 * appears as the word null.
 */
package help.get.gethelp.app.facility.details;

import help.get.gethelp.api.response.Facility;

public class LicenseItem implements DetailsItem {
    private final Facility.Licensing detail;

    public LicenseItem(Facility.Licensing detail) {
        this.detail = detail;
    }

    @Override
    public DetailsType getViewType() {
        return DetailsType.ITEM;
    }

    @Override
    public String getText() {
        return "#" + detail.number + " - " + detail.description;
    }
}
