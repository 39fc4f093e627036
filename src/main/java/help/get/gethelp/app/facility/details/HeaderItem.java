/*
 * A header row holding a fixed string. It always reports HEADER, so DetailsWithHeaderAdapter draws
 * it with the header_license layout.
 */
package help.get.gethelp.app.facility.details;

public class HeaderItem implements DetailsItem {
    private final String header;

    public HeaderItem(String header) {
        this.header = header;
    }

    @Override
    public DetailsType getViewType() {
        return DetailsType.HEADER;
    }

    @Override
    public String getText() {
        return header;
    }
}
