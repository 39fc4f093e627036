/*
 * Gives Moxy a new UserFeedbackView$$State on each request; that state records and relays the view
 * calls made by UserFeedbackPresenter.
 */
package help.get.gethelp.mvp.feedback;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class UserFeedbackPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new UserFeedbackView$$State();
    }
}
