/*
 * Shows an alert dialog with yes, no and service-resistant buttons and sends the chosen answer
 * with the device id through UserFeedbackPresenter. Each button sends a fixed answer string, and
 * cancelling the dialog sends CLOSED_APP instead. The arguments are read in onCreate, which runs
 * before onCreateDialog builds the dialog from them.
 */
package help.get.gethelp.app.feedback;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.arellomobile.mvp.MvpAppCompatDialogFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;

import help.get.gethelp.R;
import help.get.gethelp.mvp.feedback.UserFeedbackPresenter;
import help.get.gethelp.mvp.feedback.UserFeedbackView;
import help.get.gethelp.utils.DeviceUtils;

public class UserFeedbackDialog extends MvpAppCompatDialogFragment implements UserFeedbackView {
  public static final String TAG = UserFeedbackDialog.class.getSimpleName();

  @InjectPresenter
  UserFeedbackPresenter userFeedbackPresenter;

  private String body;
  private String title;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    parseArguments();
  }

  private void parseArguments() {
    final Bundle args = getArguments();
    if (args != null) {
      // Missing keys give empty strings. Without an arguments bundle, both fields stay null.
      title = args.getString("title", "");
      body = args.getString("body", "");
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The id is read once while the dialog is built, so every button sends the same id.
    final String deviceId = DeviceUtils.getDeviceId(requireContext());

    return new AlertDialog
        .Builder(requireContext(), R.style.UserFeedback)
        .setIcon(R.drawable.ic_location)
        .setTitle(body)
        .setPositiveButton(R.string.yes,
            (dialog, which) -> userFeedbackPresenter.sendFeedback(deviceId, "CONNECTED_TO_SERVICE"))
        .setNegativeButton(R.string.no,
            (dialog, which) -> userFeedbackPresenter.sendFeedback(deviceId, "NOT_CONNECTED_TO_SERVICE"))
        .setNeutralButton(R.string.person_was_service_resistant,
            (dialog, which) -> userFeedbackPresenter.sendFeedback(deviceId, "SERVICE_RESISTANT"))
        .create();
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    String deviceId = DeviceUtils.getDeviceId(requireContext());
    userFeedbackPresenter.sendFeedback(deviceId, "CLOSED_APP");
  }

  @Override
  public void showToast(String msg) {

  }

  @Override
  public void internetError() {

  }

}
