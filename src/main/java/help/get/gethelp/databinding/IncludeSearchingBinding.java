/*
 * Binds the searching layout, which pairs a ConstraintLayout named searchingContainer with a
 * ShimmerFrameLayout from the Facebook shimmer library. bind looks both up in order and throws
 * naming the first absent one. The inflate overloads also finish in bind.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import help.get.gethelp.R;

public final class IncludeSearchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout searchingContainer;

  /**
   * Exposed so callers can start or stop the shimmer; this binding does neither.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private IncludeSearchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchingContainer, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.searchingContainer = searchingContainer;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.include_searching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchingBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    missingId: {
      missingId = "searchingContainer";
      ConstraintLayout searchingContainer = rootView.findViewById(R.id.searching_container);
      if (searchingContainer == null) {
        break missingId;
      }

      missingId = "shimmerView";
      // This id is spelled shimmerView in the layout, unlike the underscored ids used elsewhere,
      // so the layout must keep that exact name.
      ShimmerFrameLayout shimmerView = rootView.findViewById(R.id.shimmerView);
      if (shimmerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a ConstraintLayout.
      return new IncludeSearchingBinding((ConstraintLayout) rootView, searchingContainer,
          shimmerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
