/*
 * Binds the facilities layout: a ConstraintLayout root holding facilitiesContainer, the
 * rvSearchResults list and the tvSortType label. inflate creates the views, and bind resolves the
 * three ids in that order, stopping at the first one missing. Callers fill the list and label
 * through the public fields and place the tree with getRoot.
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
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class IncludeFacilitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout facilitiesContainer;

  /**
   * Bound as a plain RecyclerView. Nothing here sets an adapter or layout manager, so the caller
   * has to do that before any rows appear.
   */
  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final TextView tvSortType;

  private IncludeFacilitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout facilitiesContainer, @NonNull RecyclerView rvSearchResults,
      @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.facilitiesContainer = facilitiesContainer;
    this.rvSearchResults = rvSearchResults;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFacilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFacilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_facilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFacilitiesBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    missingId: {
      // Lookups run in field order. If both facilitiesContainer and tvSortType are absent, the
      // error names facilitiesContainer, since the first break ends the block.
      missingId = "facilitiesContainer";
      ConstraintLayout facilitiesContainer = rootView.findViewById(R.id.facilities_container);
      if (facilitiesContainer == null) {
        break missingId;
      }

      missingId = "rvSearchResults";
      RecyclerView rvSearchResults = rootView.findViewById(R.id.rv_search_results);
      if (rvSearchResults == null) {
        break missingId;
      }

      missingId = "tvSortType";
      TextView tvSortType = rootView.findViewById(R.id.tv_sort_type);
      if (tvSortType == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException if the
      // given view is not a ConstraintLayout.
      return new IncludeFacilitiesBinding((ConstraintLayout) rootView, facilitiesContainer,
          rvSearchResults, tvSortType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
