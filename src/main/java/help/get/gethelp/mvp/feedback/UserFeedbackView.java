/*
 * Feedback screen view; it adds nothing beyond BaseView's toast and internet-error calls.
 */
package help.get.gethelp.mvp.feedback;

import help.get.gethelp.mvp.BaseView;

public interface UserFeedbackView extends BaseView {
}
