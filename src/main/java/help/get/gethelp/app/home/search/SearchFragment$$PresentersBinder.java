/*
 * Tells the MVP library how to fill SearchFragment's presenter field. getPresenterFields returns a
 * single descriptor. Its providePresenter builds a new SearchPresenter, and its bind casts that
 * presenter and stores it in the fragment's package-visible field.
 */
package help.get.gethelp.app.home.search;

import androidx.annotation.NonNull;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import help.get.gethelp.mvp.home.search.SearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment$$PresentersBinder extends PresenterBinder<SearchFragment> {
    @NonNull
    @Override
    public List<PresenterField<SearchFragment>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field this fragment declares.
        List<PresenterField<SearchFragment>> allPresenterFields = new ArrayList<>(1);

        presenterBinder presenterBinder = new presenterBinder();
        allPresenterFields.add(presenterBinder);

        return allPresenterFields;
    }

    public class presenterBinder extends PresenterField<SearchFragment> {
        public presenterBinder() {
            // The name "presenter" and SearchPresenter.class describe the @InjectPresenter field,
            // and the null presenter id ties the presenter to this view.
            super("presenter", null, SearchPresenter.class);
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull SearchFragment delegate) {
            // Each call makes a fresh presenter, and the library decides when to call it.
            return new SearchPresenter();
        }

        @Override
        public void bind(@NonNull SearchFragment delegate, @NonNull MvpPresenter presenter) {
            // The cast holds because providePresenter only ever returns a SearchPresenter.
            delegate.presenter = (SearchPresenter) presenter;
        }
    }
}
