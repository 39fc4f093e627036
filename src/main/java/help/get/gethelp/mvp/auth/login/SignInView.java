/*
 * Sign-in screen contract covering field errors, rejected credentials, progress and button reset,
 * and navigation to sign-up or password restore.
 */
package help.get.gethelp.mvp.auth.login;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import help.get.gethelp.mvp.BaseView;

/**
 * SkipStrategy delivers each command only to views attached at that moment and never replays it.
 */
@StateStrategyType(value = SkipStrategy.class)
public interface SignInView extends BaseView {
    void showEmptyEmailError();
    void showEmailValidError();
    void showEmptyPasswordError();
    void incorrectEmailOrPassword();

    void signIn();

    void showTrySignIn();
    void refreshSignInButton();

    void openSignUpPage();
    void openRestorePasswordPage();
}
