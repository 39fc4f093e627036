/*
 * Wraps the term_item layout, whose root is a single TextView, and exposes it together with the
 * view found under the tv_term id. inflate creates the view and bind validates it, so a binding
 * exists only when that id resolves.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class TermItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTerm;

  private TermItemBinding(@NonNull TextView rootView, @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TermItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.term_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermItemBinding bind(@NonNull View rootView) {
    int id = R.id.tv_term;
    // findViewById checks the view it is called on before its children. So when the root itself
    // carries tv_term, tvTerm and rootView are the same object.
    TextView tvTerm = rootView.findViewById(id);
    if (tvTerm == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvTerm"));
    }

    return new TermItemBinding((TextView) rootView, tvTerm);
  }
}
