/*
 * Password-reset screen contract covering loading and progress, email validation errors, and
 * success.
 */
package help.get.gethelp.mvp.auth.reset;

import help.get.gethelp.mvp.BaseView;

public interface ResetPasswordView extends BaseView {

    void showLoading();

    void hideProgressBar();

    void showEmptyEmailError();

    void showEmailValidError();

    void showSuccessRequest();
}
