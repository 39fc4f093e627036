/*
 * Claim screen contract covering progress, contact-field validation errors, success, and display
 * of the facility name.
 */
package help.get.gethelp.mvp.claim;

import help.get.gethelp.mvp.BaseView;

public interface ClaimView extends BaseView {

    void showProgress();

    void showEmptyEmail();

    void showIncorrectEmail();

    void showEmptyPhone();

    void showIncorrectPhone();

    void showEmptyFirstName();

    void showEmptyLastName();

    void showSuccessResult();

    void showFacilityName(String facilityName);
}
