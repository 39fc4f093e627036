/*
 * Holds typed references to the sixteen views of the profile screen, all under a NestedScrollView
 * root. Callers either call one of the inflate overloads or pass an already inflated tree to bind.
 * Both paths end in bind, which finds every view by id and hands them to the private constructor.
 * The fields are final and set once, so callers read them directly and use getRoot to place the
 * tree. bind fails at once, naming the first view it cannot find.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class FragmentViewProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView aboutHeader;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView fullName;

  /**
   * The two guidelines are layout helpers, but they are required like the visible views, so
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView hiFirstName;

  @NonNull
  public final Button logout;

  @NonNull
  public final TextView myAccount;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView profileHeader;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView settingsHeader;

  @NonNull
  public final TextView termsConditions;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private FragmentViewProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView aboutHeader, @NonNull TextView appVersion, @NonNull ImageView avatar,
      @NonNull TextView changePassword, @NonNull TextView email, @NonNull TextView fullName,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull TextView hiFirstName, @NonNull Button logout, @NonNull TextView myAccount,
      @NonNull TextView phone, @NonNull TextView profileHeader, @NonNull ProgressBar progress,
      @NonNull TextView settingsHeader, @NonNull TextView termsConditions) {
    this.rootView = rootView;
    this.aboutHeader = aboutHeader;
    this.appVersion = appVersion;
    this.avatar = avatar;
    this.changePassword = changePassword;
    this.email = email;
    this.fullName = fullName;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.hiFirstName = hiFirstName;
    this.logout = logout;
    this.myAccount = myAccount;
    this.phone = phone;
    this.profileHeader = profileHeader;
    this.progress = progress;
    this.settingsHeader = settingsHeader;
    this.termsConditions = termsConditions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    // The caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so the view handed to
    // bind is the layout's own root and not the parent. The parent, when given, is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_view_profile, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewProfileBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // Each step sets missingId before its lookup, so a null result breaks out with that view's
    // name still set. For example, a layout without the logout view passes the first nine lookups
    // and the error names logout.
    missingId: {
      missingId = "aboutHeader";
      // findViewById searches the whole subtree, including rootView itself.
      TextView aboutHeader = rootView.findViewById(R.id.about_header);
      if (aboutHeader == null) {
        break missingId;
      }

      missingId = "appVersion";
      TextView appVersion = rootView.findViewById(R.id.app_version);
      if (appVersion == null) {
        break missingId;
      }

      missingId = "avatar";
      ImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      missingId = "changePassword";
      TextView changePassword = rootView.findViewById(R.id.change_password);
      if (changePassword == null) {
        break missingId;
      }

      missingId = "email";
      TextView email = rootView.findViewById(R.id.email);
      if (email == null) {
        break missingId;
      }

      missingId = "fullName";
      TextView fullName = rootView.findViewById(R.id.full_name);
      if (fullName == null) {
        break missingId;
      }

      missingId = "guidelineLeft";
      Guideline guidelineLeft = rootView.findViewById(R.id.guidelineLeft);
      if (guidelineLeft == null) {
        break missingId;
      }

      missingId = "guidelineRight";
      Guideline guidelineRight = rootView.findViewById(R.id.guidelineRight);
      if (guidelineRight == null) {
        break missingId;
      }

      missingId = "hiFirstName";
      TextView hiFirstName = rootView.findViewById(R.id.hi_first_name);
      if (hiFirstName == null) {
        break missingId;
      }

      missingId = "logout";
      Button logout = rootView.findViewById(R.id.logout);
      if (logout == null) {
        break missingId;
      }

      missingId = "myAccount";
      TextView myAccount = rootView.findViewById(R.id.my_account);
      if (myAccount == null) {
        break missingId;
      }

      missingId = "phone";
      TextView phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      missingId = "profileHeader";
      TextView profileHeader = rootView.findViewById(R.id.profile_header);
      if (profileHeader == null) {
        break missingId;
      }

      missingId = "progress";
      // Unlike the other lookups, this id is read from the help.get.gethelp.city.la resource class
      // rather than help.get.gethelp.R.
      ProgressBar progress = rootView.findViewById(help.get.gethelp.city.la.R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "settingsHeader";
      TextView settingsHeader = rootView.findViewById(R.id.settings_header);
      if (settingsHeader == null) {
        break missingId;
      }

      missingId = "termsConditions";
      TextView termsConditions = rootView.findViewById(R.id.terms_conditions);
      if (termsConditions == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast throws ClassCastException if the
      // given view is not a NestedScrollView, for example a child of the real root.
      return new FragmentViewProfileBinding((NestedScrollView) rootView, aboutHeader, appVersion,
          avatar, changePassword, email, fullName, guidelineLeft, guidelineRight, hiFirstName,
          logout, myAccount, phone, profileHeader, progress, settingsHeader, termsConditions);
    }
    // Reached only through a break. The message carries the field name, not the resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
