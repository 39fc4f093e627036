/*
 * Binds the referrals layout. It exposes a RecyclerView, a SwipeRefreshLayout and a TextView under
 * a ConstraintLayout root. inflate creates the layout and passes its root to bind, which looks up
 * the three views in field order and builds the object only when all are present.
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

public final class FragmentMyReferralsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoReferrals;

  private FragmentMyReferralsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvNoReferrals) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvNoReferrals = tvNoReferrals;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyReferralsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind needs. When
    // requested, attachment happens by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_my_referrals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyReferralsBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup, so the first missing one is reported.
    int id;
    String missingId;
    // Any null lookup breaks out of this block to the throw below. If all three lookups succeed,
    // the block ends in the return.
    missingId: {
      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      missingId = "swipeRefresh";
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_referrals;
      missingId = "tvNoReferrals";
      TextView tvNoReferrals = rootView.findViewById(id);
      if (tvNoReferrals == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException when the bound root is of another
      // type.
      return new FragmentMyReferralsBinding((ConstraintLayout) rootView, recyclerView,
          swipeRefresh, tvNoReferrals);
    }
    // For example, a layout lacking tv_no_referrals passes the first two checks and then throws
    // with a message ending in tvNoReferrals.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
