/*
 * Common screen view contract: show a toast text or report an internet error.
 */
package help.get.gethelp.mvp;

import com.arellomobile.mvp.MvpView;

public interface BaseView extends MvpView {
    void showToast(String text);

    void internetError();
}
