/*
 * Binds the terms layout: a ConstraintLayout root with the rvTerms list, a termsContainer and two
 * labels, termsSuggested and termsWelcome. inflate builds the tree and bind finds the four views
 * in field order, throwing with the first missing name. Afterwards callers work only through the
 * final fields and getRoot.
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

public final class IncludeTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is bound. An adapter and layout manager have to be set by the caller before any
   * terms show.
   */
  @NonNull
  public final RecyclerView rvTerms;

  @NonNull
  public final ConstraintLayout termsContainer;

  @NonNull
  public final TextView termsSuggested;

  @NonNull
  public final TextView termsWelcome;

  private IncludeTermsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvTerms,
      @NonNull ConstraintLayout termsContainer, @NonNull TextView termsSuggested,
      @NonNull TextView termsWelcome) {
    this.rootView = rootView;
    this.rvTerms = rvTerms;
    this.termsContainer = termsContainer;
    this.termsSuggested = termsSuggested;
    this.termsWelcome = termsWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following step, so the root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.include_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTermsBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    missingId: {
      // The order of these checks decides which name is reported. A layout missing rvTerms and
      // termsWelcome fails with rvTerms.
      missingId = "rvTerms";
      RecyclerView rvTerms = rootView.findViewById(R.id.rv_terms);
      if (rvTerms == null) {
        break missingId;
      }

      missingId = "termsContainer";
      ConstraintLayout termsContainer = rootView.findViewById(R.id.terms_container);
      if (termsContainer == null) {
        break missingId;
      }

      missingId = "termsSuggested";
      TextView termsSuggested = rootView.findViewById(R.id.terms_suggested);
      if (termsSuggested == null) {
        break missingId;
      }

      missingId = "termsWelcome";
      TextView termsWelcome = rootView.findViewById(R.id.terms_welcome);
      if (termsWelcome == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. The cast throws ClassCastException if
      // the given view is not a ConstraintLayout.
      return new IncludeTermsBinding((ConstraintLayout) rootView, rvTerms, termsContainer,
          termsSuggested, termsWelcome);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
