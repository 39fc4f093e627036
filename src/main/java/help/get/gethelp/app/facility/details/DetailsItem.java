/*
 * Describes one row of the details list: its kind, header or ordinary item, and the single text it
 * shows.
 */
package help.get.gethelp.app.facility.details;

public interface DetailsItem {
    enum DetailsType{HEADER, ITEM}

    DetailsType getViewType();

    String getText();
}
