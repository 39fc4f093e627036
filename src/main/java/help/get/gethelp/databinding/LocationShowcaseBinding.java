/*
 * Gives typed access to the seven views of the location_showcase layout: two images, two
 * ConstraintLayout containers and title, description and skip text views. Either inflate overload
 * inflates the layout and passes its root to bind, which checks each id in turn and throws on the
 * first absent one; only a complete set reaches the private constructor. Here the R.id names are
 * camel case, so ids and the names in error messages read alike.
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

public final class LocationShowcaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLocShowCaseIcon;

  @NonNull
  public final ConstraintLayout locShowCaseContainer;

  /**
   * A separate lookup by the locationShowcase id; since findViewById also tests the root itself,
   * this may be the same object as rootView if the root holds that id.
   */
  @NonNull
  public final ConstraintLayout locationShowcase;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  private LocationShowcaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivLocShowCaseIcon, @NonNull ConstraintLayout locShowCaseContainer,
      @NonNull ConstraintLayout locationShowcase, @NonNull TextView tvDesc,
      @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivLocShowCaseIcon = ivLocShowCaseIcon;
    this.locShowCaseContainer = locShowCaseContainer;
    this.locationShowcase = locationShowcase;
    this.tvDesc = tvDesc;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationShowcaseBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.ivImage;
      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLocShowCaseIcon;
      missingId = "ivLocShowCaseIcon";
      ImageView ivLocShowCaseIcon = rootView.findViewById(id);
      if (ivLocShowCaseIcon == null) {
        break missingId;
      }

      // Typed as ConstraintLayout; a view of another class under this id makes the assignment fail
      // with ClassCastException rather than the missing-view exception.
      id = R.id.locShowCaseContainer;
      missingId = "locShowCaseContainer";
      ConstraintLayout locShowCaseContainer = rootView.findViewById(id);
      if (locShowCaseContainer == null) {
        break missingId;
      }

      id = R.id.locationShowcase;
      missingId = "locationShowcase";
      ConstraintLayout locationShowcase = rootView.findViewById(id);
      if (locationShowcase == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      missingId = "tvSkip";
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root is cast to ConstraintLayout, so
      // bind expects the layout's own root type.
      return new LocationShowcaseBinding((ConstraintLayout) rootView, ivImage, ivLocShowCaseIcon,
          locShowCaseContainer, locationShowcase, tvDesc, tvSkip, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
