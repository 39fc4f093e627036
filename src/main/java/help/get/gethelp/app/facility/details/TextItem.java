/*
 * A plain row holding one string, reported as ITEM so it uses the ordinary row layout rather than
 * the header one.
 */
package help.get.gethelp.app.facility.details;

public class TextItem implements DetailsItem {
    private final String item;

    public TextItem(String item) {
        this.item = item;
    }

    @Override
    public DetailsType getViewType() {
        return DetailsType.ITEM;
    }

    @Override
    public String getText() {
        return item;
    }
}
