/*
 * Binds the empty search result layout, whose ConstraintLayout root holds one required
 * ConstraintLayout, noSearchResult. Both inflate overloads end in bind, which returns the binding
 * or throws naming the missing view.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class IncludeEmptySearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById also matches the root itself, so this may be the same object as rootView when the
   * root carries the no_search_result id.
   */
  @NonNull
  public final ConstraintLayout noSearchResult;

  private IncludeEmptySearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noSearchResult) {
    this.rootView = rootView;
    this.noSearchResult = noSearchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_empty_search_result, parent, false);
    // The parent must be non-null when this flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptySearchResultBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    missingId: {
      missingId = "noSearchResult";
      ConstraintLayout noSearchResult = rootView.findViewById(R.id.no_search_result);
      if (noSearchResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new IncludeEmptySearchResultBinding((ConstraintLayout) rootView, noSearchResult);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
