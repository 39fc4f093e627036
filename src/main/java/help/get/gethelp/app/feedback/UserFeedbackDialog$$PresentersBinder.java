/*
 * Tells the Moxy MVP library how to supply UserFeedbackDialog's presenter. getPresenterFields
 * lists a single field binder. That binder's providePresenter builds a new UserFeedbackPresenter
 * whenever the library asks for one, and its bind writes the presenter into the dialog's
 * userFeedbackPresenter field.
 */
package help.get.gethelp.app.feedback;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import help.get.gethelp.mvp.feedback.UserFeedbackPresenter;

import java.util.ArrayList;
import java.util.List;

public class UserFeedbackDialog$$PresentersBinder extends PresenterBinder<UserFeedbackDialog> {

    @Override
    public List<PresenterField<UserFeedbackDialog>> getPresenterFields() {
        // The list is built fresh on each call, sized for the one presenter field this dialog
        // declares.
        List<PresenterField<UserFeedbackDialog>> presenters = new ArrayList<>(1);
        presenters.add(new userFeedbackPresenterBinder());
        return presenters;
    }

    public class userFeedbackPresenterBinder extends PresenterField<UserFeedbackDialog>
    {
        public userFeedbackPresenterBinder() {
            // A null presenter id scopes the presenter to this dialog rather than sharing it.
            super("userFeedbackPresenter", null, UserFeedbackPresenter.class);
        }

        @Override
        public void bind(UserFeedbackDialog target, MvpPresenter presenter) {
            // The cast relies on the library passing back a presenter that providePresenter
            // created for this field.
            target.userFeedbackPresenter = (UserFeedbackPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UserFeedbackDialog target) {
            return new UserFeedbackPresenter();
        }
    }
}
