/*
 * Binds the main screen layout, which holds a bottom navigation bar, a fragment container, an
 * inner container and four included sections. bind finds each view in order; each included section
 * is found as a plain View and then handed to its own binding class. Those are the share dialog,
 * the location showcase, the search showcase and the toolbar. The result exposes those nested
 * bindings instead of raw views, so their children are reached through them. The first missing
 * view aborts binding with a NullPointerException naming its field.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import help.get.gethelp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FragmentContainerView containerFragment;

  @NonNull
  public final DialogShareBinding dialogShare;

  @NonNull
  public final LocationShowcaseBinding locationShowcase;

  @NonNull
  public final ConstraintLayout mainActivityContainer;

  @NonNull
  public final SearchShowcaseBinding searchShowcase;

  /**
   * Unlike the other screens, this field is a nested binding for an included toolbar layout, not a
   * Toolbar widget, so the widget inside it is reached through this binding's own fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull FragmentContainerView containerFragment,
      @NonNull DialogShareBinding dialogShare, @NonNull LocationShowcaseBinding locationShowcase,
      @NonNull ConstraintLayout mainActivityContainer,
      @NonNull SearchShowcaseBinding searchShowcase, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.containerFragment = containerFragment;
    this.dialogShare = dialogShare;
    this.locationShowcase = locationShowcase;
    this.mainActivityContainer = mainActivityContainer;
    this.searchShowcase = searchShowcase;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView attaches the view afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = rootView.findViewById(id);
      if (bottomNav == null) {
        missingId = "bottomNav";
        break missingId;
      }

      id = help.get.gethelp.city.la.R.id.container_fragment;
      FragmentContainerView containerFragment = rootView.findViewById(id);
      if (containerFragment == null) {
        missingId = "containerFragment";
        break missingId;
      }

      id = R.id.dialog_share;
      // Each included section is fetched as a plain View and checked for null before its nested
      // bind runs, so a missing include is reported here under its own field name.
      View dialogShare = rootView.findViewById(id);
      if (dialogShare == null) {
        missingId = "dialogShare";
        break missingId;
      }
      DialogShareBinding binding_dialogShare = DialogShareBinding.bind(dialogShare);

      id = R.id.locationShowcase;
      View locationShowcase = rootView.findViewById(id);
      if (locationShowcase == null) {
        missingId = "locationShowcase";
        break missingId;
      }
      // Nested bind calls run in the order their views are found, and an exception from any of
      // them passes out of this method uncaught.
      LocationShowcaseBinding binding_locationShowcase = LocationShowcaseBinding.bind(locationShowcase);

      id = R.id.main_activity_container;
      ConstraintLayout mainActivityContainer = rootView.findViewById(id);
      if (mainActivityContainer == null) {
        missingId = "mainActivityContainer";
        break missingId;
      }

      id = R.id.searchShowcase;
      View searchShowcase = rootView.findViewById(id);
      if (searchShowcase == null) {
        missingId = "searchShowcase";
        break missingId;
      }
      SearchShowcaseBinding binding_searchShowcase = SearchShowcaseBinding.bind(searchShowcase);

      id = help.get.gethelp.city.la.R.id.toolbar;
      // Looked up as a plain View because this ID marks the root of an included layout, which
      // LayoutToolbarBinding then binds.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The inner mainActivityContainer and the cast root are separate ConstraintLayout fields,
      // and the root must be a ConstraintLayout or the cast fails.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNav, containerFragment,
          binding_dialogShare, binding_locationShowcase, mainActivityContainer,
          binding_searchShowcase, binding_toolbar);
    }
    // Reached only after a break; for example, an absent R.id.searchShowcase gives "Missing
    // required view with ID: searchShowcase".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
