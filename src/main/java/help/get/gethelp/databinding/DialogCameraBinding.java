/*
 * Holds direct references to the views of the dialog_camera layout, so callers can reach the
 * camera and upload buttons, the back and front panels and the title without searching the view
 * tree again. An instance comes either from inflate, which builds the layout and passes its root
 * to bind, or from bind on a root that is already inflated. bind resolves all five child ids
 * before it calls the private constructor, so every public field is non-null once an instance
 * exists. If a lookup fails, bind throws a NullPointerException that names the field instead of
 * returning a partial binding.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class DialogCameraBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts the supplied root to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final View dialogBack;

  @NonNull
  public final ConstraintLayout dialogFront;

  @NonNull
  public final TextView dialogTitle;

  private DialogCameraBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCamera,
      @NonNull Button btnUpload, @NonNull View dialogBack, @NonNull ConstraintLayout dialogFront,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnUpload = btnUpload;
    this.dialogBack = dialogBack;
    this.dialogFront = dialogFront;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no layout params from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params; attaching
    // is done by the addView below, so when attachToParent is true parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name reported if the view is missing.
    int id;
    String name;
    // A failed lookup breaks out of this labelled block to the throw, skipping the constructor.
    // name still holds the field whose lookup failed, so if btn_camera is found but btn_upload is
    // not, the message ends in btnUpload.
    missingId: {
      id = R.id.btn_camera;
      name = "btnCamera";
      Button btnCamera = rootView.findViewById(id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      name = "btnUpload";
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.dialog_back;
      name = "dialogBack";
      View dialogBack = rootView.findViewById(id);
      if (dialogBack == null) {
        break missingId;
      }

      id = R.id.dialog_front;
      name = "dialogFront";
      ConstraintLayout dialogFront = rootView.findViewById(id);
      if (dialogFront == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      name = "dialogTitle";
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast runs last, after the children
      // are checked.
      return new DialogCameraBinding((ConstraintLayout) rootView, btnCamera, btnUpload, dialogBack,
          dialogFront, dialogTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
