/*
 * Contract for a screen that receives insurance Filter lists and a network-mode flag.
 */
package help.get.gethelp.mvp.filters;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import help.get.gethelp.app.filters.insurance.Filter;
import help.get.gethelp.mvp.BaseView;

import java.util.List;

/**
 * SkipStrategy queues nothing, so only views attached at the moment of a call receive it.
 */
@StateStrategyType(SkipStrategy.class)
public interface InsuranceView extends BaseView {
    void showFilters(List<Filter> filters);

    void setNetworkMode(boolean isNetworkMode);
}
