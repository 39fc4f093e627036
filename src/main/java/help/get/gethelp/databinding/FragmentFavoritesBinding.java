/*
 * Binds the favorites layout. It exposes a RecyclerView, a SwipeRefreshLayout, a TextView and a
 * nested DialogShareBinding under a ConstraintLayout root. inflate creates the layout and hands
 * its root to bind, which builds the object only when all four lookups succeed. The share dialog
 * is reached through its own binding, not as a raw view.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View. It is built from the view found under the
   * dialog_share_favorites ID.
   */
  @NonNull
  public final DialogShareBinding dialogShareFavorites;

  @NonNull
  public final RecyclerView rvFavorites;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoFavorites;

  private FragmentFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogShareBinding dialogShareFavorites, @NonNull RecyclerView rvFavorites,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvNoFavorites) {
    this.rootView = rootView;
    this.dialogShareFavorites = dialogShareFavorites;
    this.rvFavorites = rvFavorites;
    this.swipeRefresh = swipeRefresh;
    this.tvNoFavorites = tvNoFavorites;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. Attachment is done
    // by hand below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup, so the first missing one is reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.dialog_share_favorites;
      missingId = "dialogShareFavorites";
      View dialogShareFavorites = rootView.findViewById(id);
      if (dialogShareFavorites == null) {
        break missingId;
      }
      // The found view is handed to DialogShareBinding.bind before rv_favorites is checked.
      // Anything that call throws therefore surfaces ahead of the remaining checks.
      DialogShareBinding binding_dialogShareFavorites = DialogShareBinding.bind(dialogShareFavorites);

      id = R.id.rv_favorites;
      missingId = "rvFavorites";
      RecyclerView rvFavorites = rootView.findViewById(id);
      if (rvFavorites == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      missingId = "swipeRefresh";
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_favorites;
      missingId = "tvNoFavorites";
      TextView tvNoFavorites = rootView.findViewById(id);
      if (tvNoFavorites == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw dialog view, matching the constructor's parameter
      // type. The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentFavoritesBinding((ConstraintLayout) rootView,
          binding_dialogShareFavorites, rvFavorites, swipeRefresh, tvNoFavorites);
    }
    // Reached only when a lookup returned null. For example, a layout without swipe_refresh
    // produces a message ending in swipeRefresh.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
