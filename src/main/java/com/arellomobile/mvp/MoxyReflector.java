/*
 * Maps classes to the objects the MVP library looks up at run time: a view state provider for each
 * presenter class, a list of presenter binders for each view class, and a strategy instance for
 * each strategy class. The static initializer fills all three maps once, when the class is first
 * loaded. The three static getters only read the maps, so a class with no entry gives null.
 * getViewState calls the registered provider each time, while binders and strategies are the
 * single instances stored at load.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import help.get.gethelp.app.feedback.UserFeedbackDialog;
import help.get.gethelp.app.feedback.UserFeedbackDialog$$PresentersBinder;
import help.get.gethelp.app.home.search.SearchFragment;
import help.get.gethelp.app.home.search.SearchFragment$$PresentersBinder;
import help.get.gethelp.mvp.feedback.UserFeedbackPresenter;
import help.get.gethelp.mvp.feedback.UserFeedbackPresenter$$ViewStateProvider;
import help.get.gethelp.mvp.home.search.SearchPresenter;
import help.get.gethelp.mvp.home.search.SearchPresenter$$ViewStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generated code: the table through which Moxy finds each view's presenter binders, each
 * presenter's view state and each strategy.
 */
public final class MoxyReflector {

    /**
     * Keyed by presenter class; getViewState casts each value to ViewStateProvider, so only
     * providers may be stored here.
     */
    private static Map<Class<?>, Object> sViewStateProviders;

    /**
     * Each view class maps to a list of binders, here holding one binder each.
     */
    private static Map<Class<?>, List<Object>> sPresenterBinders;

    /**
     * Each stored strategy is one instance, returned on every lookup of its class.
     */
    private static Map<Class<?>, Object> sStrategies;

    static {
        sViewStateProviders = new HashMap<>();
        sViewStateProviders.put(SearchPresenter.class, new SearchPresenter$$ViewStateProvider());
        sViewStateProviders.put(UserFeedbackPresenter.class, new UserFeedbackPresenter$$ViewStateProvider());

        sPresenterBinders = new HashMap<>();
        sPresenterBinders.put(SearchFragment.class, Arrays.<Object>asList(new SearchFragment$$PresentersBinder()));
        sPresenterBinders.put(UserFeedbackDialog.class, Arrays.<Object>asList(new UserFeedbackDialog$$PresentersBinder()));

        sStrategies = new HashMap<>();
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
    }

    public static Object getViewState(Class<?> presenterClass) {
        // A presenter class with no entry gives null here, so the caller gets null instead of an
        // exception.
        ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
        if (viewStateProvider == null) {
            return null;
        }

        return viewStateProvider.getViewState();
    }

    public static List<Object> getPresenterBinders(Class<?> delegated) {
        // An unregistered class gives null, not an empty list.
        return sPresenterBinders.get(delegated);
    }

    public static Object getStrategy(Class<?> strategyClass) {
        return sStrategies.get(strategyClass);
    }
}
