/*
 * Records every SearchView call as a command object and forwards it to whichever views are
 * currently attached. Each public method follows the same steps. It builds a command holding the
 * arguments, hands it to the command queue through beforeApply, and returns early if no view is
 * attached. Otherwise it calls the same method on each attached view and finally reports
 * afterApply. Every command class uses AddToEndStrategy, under which Moxy appends the command to
 * the queue and keeps it, so a view that attaches later is brought up to date by replaying the
 * queue in call order.
 */
package help.get.gethelp.mvp.home.search;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import help.get.gethelp.api.response.Facility;
import help.get.gethelp.api.response.Service;

import java.util.List;

/**
 * Extends MvpViewState, whose mViews holds the attached views and whose mViewCommands holds the
 * queued commands; this class only adds the per-method plumbing.
 */
public class SearchView$$State extends MvpViewState<SearchView> implements SearchView
{
    @Override
    public void checkLocationPermission()
    {
        CheckLocationPermissionCommand checkLocationPermissionCommand = new CheckLocationPermissionCommand();
        // Queuing happens before the null/empty check, so the command is kept even when no view is
        // attached; that is what lets a view attached afterwards still receive it.
        mViewCommands.beforeApply(checkLocationPermissionCommand);

        if (mViews == null || mViews.isEmpty())
        {
            // Returning here skips afterApply as well, so the strategy's post-delivery step only
            // runs after a real delivery to at least one view.
            return;
        }

        // Every attached view gets the same call in the set's iteration order; if one view throws,
        // the loop stops and afterApply is not reached.
        for(SearchView view : mViews)
        {
            view.checkLocationPermission();
        }

        // afterApply lets the strategy adjust the queue once delivery is done; for
        // AddToEndStrategy the command remains queued.
        mViewCommands.afterApply(checkLocationPermissionCommand);
    }


    @Override
    public void showTerms(List<Service> terms)
    {
        // The command keeps the caller's list reference rather than a copy, so changes made to
        // that list after this call also show when the command is replayed.
        ShowTermsCommand showTermsCommand = new ShowTermsCommand(terms);
        mViewCommands.beforeApply(showTermsCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(SearchView view : mViews)
        {
            view.showTerms(terms);
        }

        mViewCommands.afterApply(showTermsCommand);
    }


    @Override
    public void showSelectedTerms(List<Service> terms)
    {
        // Selected terms are queued separately from the full term list, so replay delivers
        // showTerms and showSelectedTerms in the order they were called, not grouped by kind.
        ShowSelectedTermsCommand showSelectedTermsCommand = new ShowSelectedTermsCommand(terms);
        mViewCommands.beforeApply(showSelectedTermsCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(SearchView view : mViews)
        {
            view.showSelectedTerms(terms);
        }

        mViewCommands.afterApply(showSelectedTermsCommand);
    }


    @Override
    public void showFacilities(List<Facility> facilities)
    {
        // A new showFacilities call is appended, not swapped for the previous one: after three
        // searches, a replay calls showFacilities three times, ending with the latest list.
        ShowFacilitiesCommand showFacilitiesCommand = new ShowFacilitiesCommand(facilities);
        mViewCommands.beforeApply(showFacilitiesCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(SearchView view : mViews)
        {
            view.showFacilities(facilities);
        }

        mViewCommands.afterApply(showFacilitiesCommand);
    }


    @Override
    public void showNextFacilitiesPage(List<Facility> facilities)
    {
        ShowNextFacilitiesPageCommand showNextFacilitiesPageCommand = new ShowNextFacilitiesPageCommand(facilities);
        // Each further page adds its own command, so after showFacilities with page one and
        // showNextFacilitiesPage with pages two and three, a replay issues those three calls in
        // that order.
        mViewCommands.beforeApply(showNextFacilitiesPageCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(SearchView view : mViews)
        {
            view.showNextFacilitiesPage(facilities);
        }

        mViewCommands.afterApply(showNextFacilitiesPageCommand);
    }


    @Override
    public void showEmptySearchResult()
    {
        ShowEmptySearchResultCommand showEmptySearchResultCommand = new ShowEmptySearchResultCommand();
        // An empty-result command queued after a showFacilities command is replayed after it, so a
        // reattached view ends in the empty state when that was the last call.
        mViewCommands.beforeApply(showEmptySearchResultCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(SearchView view : mViews)
        {
            view.showEmptySearchResult();
        }

        mViewCommands.afterApply(showEmptySearchResultCommand);
    }


    @Override
    public void showMainPage()
    {
        // Takes no arguments; replay repeats the switch to the main page at the same point in the
        // sequence where it was first called.
        ShowMainPageCommand showMainPageCommand = new ShowMainPageCommand();
        mViewCommands.beforeApply(showMainPageCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(SearchView view : mViews)
        {
            view.showMainPage();
        }

        mViewCommands.afterApply(showMainPageCommand);
    }


    @Override
    public void showSearchingTerms(List<Service> serviceList)
    {
        // serviceList ends up in the command's field named terms; both names refer to the same
        // list.
        ShowSearchingTermsCommand showSearchingTermsCommand = new ShowSearchingTermsCommand(serviceList);
        mViewCommands.beforeApply(showSearchingTermsCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(SearchView view : mViews)
        {
            view.showSearchingTerms(serviceList);
        }

        mViewCommands.afterApply(showSearchingTermsCommand);
    }


    @Override
    public void reShowFacilities()
    {
        ReShowFacilitiesCommand reShowFacilitiesCommand = new ReShowFacilitiesCommand();
        mViewCommands.beforeApply(reShowFacilitiesCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(SearchView view : mViews)
        {
            view.reShowFacilities();
        }

        mViewCommands.afterApply(reShowFacilitiesCommand);
    }


    @Override
    public void showCurrentLocation(String currentLocation, boolean locationFromGPS)
    {
        // The location text and the GPS flag are captured together, so a replay hands the pair
        // back exactly as it was passed.
        ShowCurrentLocationCommand showCurrentLocationCommand = new ShowCurrentLocationCommand(currentLocation, locationFromGPS);
        mViewCommands.beforeApply(showCurrentLocationCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(SearchView view : mViews)
        {
            view.showCurrentLocation(currentLocation, locationFromGPS);
        }

        mViewCommands.afterApply(showCurrentLocationCommand);
    }


    @Override
    public void showNoGpsMessage()
    {
        // GPS messages are recorded like any other command, so a view that attaches later is shown
        // them again during replay.
        ShowNoGpsMessageCommand showNoGpsMessageCommand = new ShowNoGpsMessageCommand();
        mViewCommands.beforeApply(showNoGpsMessageCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(SearchView view : mViews)
        {
            view.showNoGpsMessage();
        }

        mViewCommands.afterApply(showNoGpsMessageCommand);
    }


    @Override
    public void showErrorGpsMessage()
    {
        ShowErrorGpsMessageCommand showErrorGpsMessageCommand = new ShowErrorGpsMessageCommand();
        mViewCommands.beforeApply(showErrorGpsMessageCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(SearchView view : mViews)
        {
            view.showErrorGpsMessage();
        }

        mViewCommands.afterApply(showErrorGpsMessageCommand);
    }


    @Override
    public void favoriteItem(int position)
    {
        // The position is stored as an int at call time and applied unchanged on replay, against
        // whatever list the reattached view holds then.
        FavoriteItemCommand favoriteItemCommand = new FavoriteItemCommand(position);
        mViewCommands.beforeApply(favoriteItemCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(SearchView view : mViews)
        {
            view.favoriteItem(position);
        }

        mViewCommands.afterApply(favoriteItemCommand);
    }


    @Override
    public void removeFavoriteItem(int position)
    {
        // Favorite and remove-favorite commands share one queue, so replaying favoriteItem(3) then
        // removeFavoriteItem(3) leaves item 3 unmarked, just as the live calls did.
        RemoveFavoriteItemCommand removeFavoriteItemCommand = new RemoveFavoriteItemCommand(position);
        mViewCommands.beforeApply(removeFavoriteItemCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(SearchView view : mViews)
        {
            view.removeFavoriteItem(position);
        }

        mViewCommands.afterApply(removeFavoriteItemCommand);
    }


    @Override
    public void setRemovesIds(List<Integer> removesIds)
    {
        // The ids list is held by reference, the same as the term and facility lists.
        SetRemovesIdsCommand setRemovesIdsCommand = new SetRemovesIdsCommand(removesIds);
        mViewCommands.beforeApply(setRemovesIdsCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(SearchView view : mViews)
        {
            view.setRemovesIds(removesIds);
        }

        mViewCommands.afterApply(setRemovesIdsCommand);
    }


    @Override
    public void openMap(String mapPoints)
    {
        // mapPoints is stored unchanged and handed to each view; nothing here parses or checks it.
        OpenMapCommand openMapCommand = new OpenMapCommand(mapPoints);
        mViewCommands.beforeApply(openMapCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(SearchView view : mViews)
        {
            view.openMap(mapPoints);
        }

        mViewCommands.afterApply(openMapCommand);
    }


    @Override
    public void showToast(String message)
    {
        // showToast and internetError are not declared in SearchView itself; they reach it through
        // BaseView and are recorded here like the rest.
        ShowToastCommand showToastCommand = new ShowToastCommand(message);
        mViewCommands.beforeApply(showToastCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(SearchView view : mViews)
        {
            view.showToast(message);
        }

        mViewCommands.afterApply(showToastCommand);
    }


    @Override
    public void internetError()
    {
        InternetErrorCommand internetErrorCommand = new InternetErrorCommand();
        mViewCommands.beforeApply(internetErrorCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(SearchView view : mViews)
        {
            view.internetError();
        }

        mViewCommands.afterApply(internetErrorCommand);
    }

    /**
     * Each command class pairs a string tag naming the method with its strategy class, and its
     * apply method repeats the original call on a given view when the queue restores that view.
     */
    public class CheckLocationPermissionCommand extends ViewCommand<SearchView> {
        CheckLocationPermissionCommand()
        {
            super("checkLocationPermission", AddToEndStrategy.class);
        }

        /**
         * apply calls the view directly, never this state object, so a replay never queues the
         * same command a second time.
         */
        @Override
        public void apply(SearchView mvpView)
        {
            mvpView.checkLocationPermission();
        }
    }


    public class ShowTermsCommand extends ViewCommand<SearchView> {
        /**
         * Public and final: readable from outside and fixed once the command is built, though the
         * list it points to can still change.
         */
        public final List<Service> terms;
        ShowTermsCommand(List<Service> terms)
        {
            super("showTerms", AddToEndStrategy.class);
            this.terms = terms;
        }

        @Override
        public void apply(SearchView mvpView)
        {
            mvpView.showTerms(terms);
        }
    }


    public class ShowSelectedTermsCommand extends ViewCommand<SearchView> {
        public final List<Service> terms;
        ShowSelectedTermsCommand(List<Service> terms)
        {
            super("showSelectedTerms", AddToEndStrategy.class);
            this.terms = terms;
        }

        @Override
        public void apply(SearchView mvpView)
        {
            mvpView.showSelectedTerms(terms);
        }
    }


    /**
     * With AddToEndStrategy the tag is not used to replace earlier showFacilities commands; every
     * one stays in the queue.
     */
    public class ShowFacilitiesCommand extends ViewCommand<SearchView> {
        public final List<Facility> facilities;
        ShowFacilitiesCommand(List<Facility> facilities)
        {
            super("showFacilities", AddToEndStrategy.class);
            this.facilities = facilities;
        }

        @Override
        public void apply(SearchView mvpView)
        {
            mvpView.showFacilities(facilities);
        }
    }


    public class ShowNextFacilitiesPageCommand extends ViewCommand<SearchView> {
        public final List<Facility> facilities;
        ShowNextFacilitiesPageCommand(List<Facility> facilities)
        {
            super("showNextFacilitiesPage", AddToEndStrategy.class);
            this.facilities = facilities;
        }

        @Override
        public void apply(SearchView mvpView)
        {
            mvpView.showNextFacilitiesPage(facilities);
        }
    }


    public class ShowEmptySearchResultCommand extends ViewCommand<SearchView> {
        ShowEmptySearchResultCommand()
        {
            super("showEmptySearchResult", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchView mvpView)
        {
            mvpView.showEmptySearchResult();
        }
    }


    public class ShowMainPageCommand extends ViewCommand<SearchView> {
        ShowMainPageCommand()
        {
            super("showMainPage", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchView mvpView)
        {
            mvpView.showMainPage();
        }
    }


    public class ShowSearchingTermsCommand extends ViewCommand<SearchView> {
        public final List<Service> terms;
        ShowSearchingTermsCommand(List<Service> terms)
        {
            super("showSearchingTerms", AddToEndStrategy.class);
            this.terms = terms;
        }

        @Override
        public void apply(SearchView mvpView)
        {
            mvpView.showSearchingTerms(terms);
        }
    }


    /**
     * Carries no data; apply simply repeats reShowFacilities on the view being restored.
     */
    public class ReShowFacilitiesCommand extends ViewCommand<SearchView> {
        ReShowFacilitiesCommand()
        {
            super("reShowFacilities", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchView mvpView)
        {
            mvpView.reShowFacilities();
        }
    }


    public class ShowCurrentLocationCommand extends ViewCommand<SearchView> {
        public final String currentLocation;
        public final boolean locationFromGPS;
        ShowCurrentLocationCommand(String currentLocation, boolean locationFromGPS)
        {
            super("showCurrentLocation", AddToEndStrategy.class);
            this.currentLocation = currentLocation;
            this.locationFromGPS = locationFromGPS;
        }

        @Override
        public void apply(SearchView mvpView)
        {
            mvpView.showCurrentLocation(currentLocation, locationFromGPS);
        }
    }


    public class ShowNoGpsMessageCommand extends ViewCommand<SearchView> {
        ShowNoGpsMessageCommand()
        {
            super("showNoGpsMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchView mvpView)
        {
            mvpView.showNoGpsMessage();
        }
    }


    public class ShowErrorGpsMessageCommand extends ViewCommand<SearchView> {
        ShowErrorGpsMessageCommand()
        {
            super("showErrorGpsMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchView mvpView)
        {
            mvpView.showErrorGpsMessage();
        }
    }


    /**
     * The field is named itemPosition while the interface parameter is position; only the value is
     * passed on.
     */
    public class FavoriteItemCommand extends ViewCommand<SearchView> {
        public final int itemPosition;
        FavoriteItemCommand(int itemPosition)
        {
            super("favoriteItem", AddToEndStrategy.class);
            this.itemPosition = itemPosition;
        }

        @Override
        public void apply(SearchView mvpView)
        {
            mvpView.favoriteItem(itemPosition);
        }
    }


    /**
     * Built the same way as FavoriteItemCommand, with the same tag-plus-strategy setup; only the
     * view method it calls differs.
     */
    public class RemoveFavoriteItemCommand extends ViewCommand<SearchView> {
        public final int itemPosition;
        RemoveFavoriteItemCommand(int itemPosition)
        {
            super("removeFavoriteItem", AddToEndStrategy.class);
            this.itemPosition = itemPosition;
        }

        @Override
        public void apply(SearchView mvpView)
        {
            mvpView.removeFavoriteItem(itemPosition);
        }
    }


    public class SetRemovesIdsCommand extends ViewCommand<SearchView> {
        public final List<Integer> ids;
        SetRemovesIdsCommand(List<Integer> ids)
        {
            super("setRemovesIds", AddToEndStrategy.class);
            this.ids = ids;
        }

        @Override
        public void apply(SearchView mvpView)
        {
            mvpView.setRemovesIds(ids);
        }
    }


    public class OpenMapCommand extends ViewCommand<SearchView> {
        public final String mapPoints;
        OpenMapCommand(String mapPoints)
        {
            super("openMap", AddToEndStrategy.class);
            this.mapPoints = mapPoints;
        }

        @Override
        public void apply(SearchView mvpView)
        {
            mvpView.openMap(mapPoints);
        }
    }


    /**
     * Holds the message text; a null message is stored and passed on unchanged, since nothing here
     * checks it.
     */
    public class ShowToastCommand extends ViewCommand<SearchView> {
        public final String message;
        ShowToastCommand(String message)
        {
            super("showToast", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SearchView mvpView)
        {
            mvpView.showToast(message);
        }
    }


    /**
     * Like the other no-argument commands, each internetError call adds one more queue entry, so N
     * calls replay as N calls.
     */
    public class InternetErrorCommand extends ViewCommand<SearchView> {
        InternetErrorCommand()
        {
            super("internetError", AddToEndStrategy.class);
        }

        @Override
        public void apply(SearchView mvpView)
        {
            mvpView.internetError();
        }
    }

}
