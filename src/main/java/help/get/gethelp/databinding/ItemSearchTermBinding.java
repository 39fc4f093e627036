/*
 * Binds the single tv_term text view of the item_search_term layout under a FrameLayout root.
 * inflate creates the tree and bind finds the one child, throwing if it is absent.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class ItemSearchTermBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child reference; reading it needs no null check because bind refuses to build an
   * instance without it.
   */
  @NonNull
  public final TextView tvTerm;

  private ItemSearchTermBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTermBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // With just one lookup the labeled block still serves as the failure path: a missing tv_term
    // jumps to the throw with "tvTerm" as the name.
    missingId: {
      id = R.id.tv_term;
      missingId = "tvTerm";
      TextView tvTerm = rootView.findViewById(id);
      if (tvTerm == null) {
        break missingId;
      }

      return new ItemSearchTermBinding((FrameLayout) rootView, tvTerm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
