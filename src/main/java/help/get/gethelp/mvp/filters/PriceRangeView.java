/*
 * Contract for a screen that takes LevelOfCare filters and switches between an empty message and
 * the filter list.
 */
package help.get.gethelp.mvp.filters;

import help.get.gethelp.mvp.BaseView;
import help.get.gethelp.utils.LevelOfCare;

import java.util.List;

public interface PriceRangeView extends BaseView {
    void setFilters(List<LevelOfCare> filters);

    void showEmptyMessage();

    void showFiltersList();
}
