/*
 * Holds typed references to the six views of the search_showcase layout under its ConstraintLayout
 * root: two images, two nested ConstraintLayouts and two TextViews. The three-argument inflate
 * inflates the layout, optionally attaches it, and delegates to bind. bind resolves each view by
 * id in declaration order and either returns a fully populated, immutable binding or throws.
 * Instances are only created through bind, since the constructor is private.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class SearchShowcaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSearchShowCaseIcon;

  @NonNull
  public final ConstraintLayout searchShowCaseContainer;

  @NonNull
  public final ConstraintLayout searchShowcase;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private SearchShowcaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivSearchShowCaseIcon,
      @NonNull ConstraintLayout searchShowCaseContainer,
      @NonNull ConstraintLayout searchShowcase, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSearchShowCaseIcon = ivSearchShowCaseIcon;
    this.searchShowCaseContainer = searchShowCaseContainer;
    this.searchShowcase = searchShowcase;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout params and stays detached, so
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view is added once, by the branch below.
    // It also means bind always gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.search_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchShowcaseBinding bind(@NonNull View rootView) {
    // Reports the binding field name of the first missing view.
    int id;
    String missingName;
    // Lookups run in the order the fields are declared. For example, if both ivImage and tvTitle
    // are absent, only ivImage is named in the exception, because the first break ends the block.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        missingName = "ivImage";
        break missingId;
      }

      id = R.id.ivSearchShowCaseIcon;
      ImageView ivSearchShowCaseIcon = rootView.findViewById(id);
      if (ivSearchShowCaseIcon == null) {
        missingName = "ivSearchShowCaseIcon";
        break missingId;
      }

      id = R.id.searchShowCaseContainer;
      ConstraintLayout searchShowCaseContainer = rootView.findViewById(id);
      if (searchShowCaseContainer == null) {
        missingName = "searchShowCaseContainer";
        break missingId;
      }

      id = R.id.searchShowcase;
      ConstraintLayout searchShowcase = rootView.findViewById(id);
      if (searchShowcase == null) {
        missingName = "searchShowcase";
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        missingName = "tvDesc";
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingName = "tvTitle";
        break missingId;
      }

      // Reached only when all six lookups succeeded, so no field of the binding is ever null. The
      // cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new SearchShowcaseBinding((ConstraintLayout) rootView, ivImage, ivSearchShowCaseIcon,
          searchShowCaseContainer, searchShowcase, tvDesc, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
