package help.get.gethelp.app.facility;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import help.get.gethelp.R;
import help.get.gethelp.databinding.WindowAccreditationBinding;

class AccreditationPopUp extends PopupWindow {
  private final WindowAccreditationBinding binding;

  AccreditationPopUp(View view, ViewGroup parent) {
    // Width and height are copied from the parent at construction. A parent not yet laid out gives
    // a 0×0 window.
    super(view, parent.getWidth(), parent.getHeight(), false);
    binding = WindowAccreditationBinding.bind(view);
    binding.btnClose.setOnClickListener(v -> dismiss());
    setAnimationStyle(R.style.PopupAnimation);
  }

  public static View getView(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Passing false attaches nothing: the parent only supplies layout params, and the popup shows
    // the view.
    return inflater.inflate(R.layout.window_accreditation, parent, false);
  }

  public void setTitle(String title) {
    binding.tvTitle.setText(title);
  }

  public void setDescription(String description) {
    binding.tvDescription.setText(description);
  }

  public void show(ViewGroup rootView) {
    showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
  }
}
