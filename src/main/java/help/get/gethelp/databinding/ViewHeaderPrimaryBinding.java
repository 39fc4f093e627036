/*
 * Wraps the view_header_primary layout, whose root is a TextView, and exposes the view carrying
 * the header id. Both inflate overloads end in bind, the only path to an instance. bind throws
 * when that id is found neither on the root nor under it.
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

public final class ViewHeaderPrimaryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView header;

  private ViewHeaderPrimaryBinding(@NonNull TextView rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_header_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderPrimaryBinding bind(@NonNull View rootView) {
    int id = R.id.header;
    // The lookup starts with the root itself, so a root TextView that carries this id is returned
    // as header, and both fields are then the same view.
    TextView header = rootView.findViewById(id);
    if (header == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("header"));
    }

    return new ViewHeaderPrimaryBinding((TextView) rootView, header);
  }
}
