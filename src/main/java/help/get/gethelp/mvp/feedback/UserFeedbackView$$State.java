/*
 * Moxy view state for UserFeedbackView. Each view call becomes a command that is passed to the
 * queue's beforeApply, applied to every attached view, then passed to afterApply. With no attached
 * view, the method returns right after beforeApply. Both commands use AddToEndStrategy, so
 * beforeApply appends them to the queue and they are replayed to views that attach later.
 */
package help.get.gethelp.mvp.feedback;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class UserFeedbackView$$State extends MvpViewState<UserFeedbackView> implements UserFeedbackView {


    @Override
    public void showToast(String text) {
        ShowToastCommand showToastCommand = new ShowToastCommand(text);
        mViewCommands.beforeApply(showToastCommand);

        // When no view is attached, nothing is delivered now; the command already queued by
        // beforeApply will reach the view on attach.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (UserFeedbackView view : mViews) {
            view.showToast(text);
        }

        mViewCommands.afterApply(showToastCommand);
    }

    /**
     * Keeps the text so that apply can replay the same toast later.
     */
    public class ShowToastCommand extends ViewCommand<UserFeedbackView> {
        public final String message;

        ShowToastCommand(String message) {
            // The name and strategy class tell the command queue how to store this command.
            super("showToast", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(UserFeedbackView mvpView) {
            mvpView.showToast(message);
        }
    }

    @Override
    public void internetError() {
        InternetErrorCommand internetErrorCommand = new InternetErrorCommand();
        mViewCommands.beforeApply(internetErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (UserFeedbackView view : mViews) {
            view.internetError();
        }

        mViewCommands.afterApply(internetErrorCommand);
    }

    public class InternetErrorCommand extends ViewCommand<UserFeedbackView> {
        InternetErrorCommand() {
            // Carries no data, so each replay calls internetError on the view.
            super("internetError", AddToEndStrategy.class);
        }

        @Override
        public void apply(UserFeedbackView mvpView) {
            mvpView.internetError();
        }
    }
}
