/*
 * Sign-up screen contract covering per-field validation errors, used-email and term-of-use errors,
 * progress and button reset, and navigation to sign-in.
 */
package help.get.gethelp.mvp.auth.registration;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import help.get.gethelp.mvp.BaseView;

/**
 * Under SkipStrategy, commands sent while no view is attached are dropped rather than queued, so
 * an error shown during a rotation can be lost.
 */
@StateStrategyType(value = SkipStrategy.class)
public interface SignUpView extends BaseView{

    void signUp();
    void openSignInScreen();
    void signUpError();

    void showTrySignUp();
    void refreshSignUpButton();

    void showPasswordLengthError();
    void showIncorrectConfirmError();
    void showTermOfUseError();
    void showUsedEmailError();

    void showEmptyEmailError();
    void showEmptyPasswordError();
    void showEmailValidError();
    void showEmptyFirstNameError();
    void showEmptyLastNameError();
    void showEmptyConfirmPasswordError();
}
