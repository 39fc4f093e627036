/*
 * View contract for a new-password screen: a loading state, four validation error messages, and
 * opening the main activity.
 */
package help.get.gethelp.mvp.password;

import help.get.gethelp.mvp.BaseView;

public interface NewPasswordView extends BaseView {

    void showLoading();

    void showEmptyPasswordError();

    void showEmptyConfirmPasswordError();

    void showIncorrectConfirmError();

    void showPasswordLengthError();

    void openMainActivity();

}
