/*
 * Binds the search screen layout, which has nineteen child views under a ConstraintLayout root.
 * Fourteen are held as plain view references. Five are wrapped in nested bindings: dialogShare,
 * facilitiesContainer, noSearchResult, searchingContainer and termsContainer. bind looks the
 * children up in field order and creates each nested binding right after its view is found. The
 * object is built only when every lookup succeeds, and inflate always goes through bind.
 */
package help.get.gethelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import help.get.gethelp.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View members are available without a cast. The same holds for
   * headerBackground.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageButton btnCurrentLocation;

  @NonNull
  public final ImageButton btnSearchBack;

  @NonNull
  public final ImageButton btnSearchCancel;

  @NonNull
  public final ImageButton btnSearchMap;

  /**
   * Typed as Button, so only Button members are available without a cast, whatever Button subclass
   * the layout declares.
   */
  @NonNull
  public final Button cbLocation;

  /**
   * Each of the five nested bindings is built from the view found under its own ID. Its children
   * are reached through that binding, not through this class.
   */
  @NonNull
  public final DialogShareBinding dialogShare;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final IncludeFacilitiesBinding facilitiesContainer;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final CardView locationCard;

  @NonNull
  public final IncludeEmptySearchResultBinding noSearchResult;

  @NonNull
  public final RecyclerView rvCurrentTerms;

  @NonNull
  public final RecyclerView rvSearchTerms;

  @NonNull
  public final CardView searchCard;

  /**
   * A ConstraintLayout looked up under the search_screen ID. It is stored apart from rootView,
   * although both have the same type.
   */
  @NonNull
  public final ConstraintLayout searchScreen;

  @NonNull
  public final IncludeSearchingBinding searchingContainer;

  @NonNull
  public final IncludeTermsBinding termsContainer;

  /**
   * Called only from bind, after all nineteen lookups succeeded. The five nested bindings arrive
   * here already built.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull ImageButton btnCurrentLocation, @NonNull ImageButton btnSearchBack,
      @NonNull ImageButton btnSearchCancel, @NonNull ImageButton btnSearchMap,
      @NonNull Button cbLocation, @NonNull DialogShareBinding dialogShare,
      @NonNull EditText etSearch, @NonNull IncludeFacilitiesBinding facilitiesContainer,
      @NonNull View headerBackground, @NonNull ImageView icSearch, @NonNull CardView locationCard,
      @NonNull IncludeEmptySearchResultBinding noSearchResult,
      @NonNull RecyclerView rvCurrentTerms, @NonNull RecyclerView rvSearchTerms,
      @NonNull CardView searchCard, @NonNull ConstraintLayout searchScreen,
      @NonNull IncludeSearchingBinding searchingContainer,
      @NonNull IncludeTermsBinding termsContainer) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnCurrentLocation = btnCurrentLocation;
    this.btnSearchBack = btnSearchBack;
    this.btnSearchCancel = btnSearchCancel;
    this.btnSearchMap = btnSearchMap;
    this.cbLocation = cbLocation;
    this.dialogShare = dialogShare;
    this.etSearch = etSearch;
    this.facilitiesContainer = facilitiesContainer;
    this.headerBackground = headerBackground;
    this.icSearch = icSearch;
    this.locationCard = locationCard;
    this.noSearchResult = noSearchResult;
    this.rvCurrentTerms = rvCurrentTerms;
    this.rvSearchTerms = rvSearchTerms;
    this.searchCard = searchCard;
    this.searchScreen = searchScreen;
    this.searchingContainer = searchingContainer;
    this.termsContainer = termsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. bind would otherwise receive
    // parent and search for these IDs in the wrong tree.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup, so the first missing one is reported.
    int id;
    String missingId;
    // Any failed check jumps past the return to the throw at the end. Views and nested bindings
    // built before the failure are simply dropped.
    missingId: {
      id = R.id.bottom_view;
      missingId = "bottomView";
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_current_location;
      missingId = "btnCurrentLocation";
      ImageButton btnCurrentLocation = rootView.findViewById(id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = R.id.btn_search_back;
      missingId = "btnSearchBack";
      ImageButton btnSearchBack = rootView.findViewById(id);
      if (btnSearchBack == null) {
        break missingId;
      }

      id = R.id.btn_search_cancel;
      missingId = "btnSearchCancel";
      ImageButton btnSearchCancel = rootView.findViewById(id);
      if (btnSearchCancel == null) {
        break missingId;
      }

      id = R.id.btn_search_map;
      missingId = "btnSearchMap";
      ImageButton btnSearchMap = rootView.findViewById(id);
      if (btnSearchMap == null) {
        break missingId;
      }

      id = R.id.cb_location;
      missingId = "cbLocation";
      Button cbLocation = rootView.findViewById(id);
      if (cbLocation == null) {
        break missingId;
      }

      id = R.id.dialog_share;
      missingId = "dialogShare";
      View dialogShare = rootView.findViewById(id);
      if (dialogShare == null) {
        break missingId;
      }
      // DialogShareBinding.bind runs before et_search is looked up. Anything it throws therefore
      // comes ahead of the checks on later views.
      DialogShareBinding binding_dialogShare = DialogShareBinding.bind(dialogShare);

      id = R.id.et_search;
      missingId = "etSearch";
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.facilities_container;
      missingId = "facilitiesContainer";
      View facilitiesContainer = rootView.findViewById(id);
      if (facilitiesContainer == null) {
        break missingId;
      }
      // Nested bindings are created at the point of each lookup, not after all checks. A failure
      // inside one stops the remaining lookups.
      IncludeFacilitiesBinding binding_facilitiesContainer = IncludeFacilitiesBinding.bind(facilitiesContainer);

      id = R.id.header_background;
      missingId = "headerBackground";
      View headerBackground = rootView.findViewById(id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.ic_search;
      missingId = "icSearch";
      ImageView icSearch = rootView.findViewById(id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.location_card;
      missingId = "locationCard";
      CardView locationCard = rootView.findViewById(id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.no_search_result;
      missingId = "noSearchResult";
      View noSearchResult = rootView.findViewById(id);
      if (noSearchResult == null) {
        break missingId;
      }
      IncludeEmptySearchResultBinding binding_noSearchResult = IncludeEmptySearchResultBinding.bind(noSearchResult);

      id = R.id.rv_current_terms;
      missingId = "rvCurrentTerms";
      RecyclerView rvCurrentTerms = rootView.findViewById(id);
      if (rvCurrentTerms == null) {
        break missingId;
      }

      id = R.id.rv_search_terms;
      missingId = "rvSearchTerms";
      RecyclerView rvSearchTerms = rootView.findViewById(id);
      if (rvSearchTerms == null) {
        break missingId;
      }

      id = R.id.search_card;
      missingId = "searchCard";
      CardView searchCard = rootView.findViewById(id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.search_screen;
      missingId = "searchScreen";
      // Found by its own ID below the root. Unlike rootView, it needs no cast here, because the
      // local variable already has the ConstraintLayout type.
      ConstraintLayout searchScreen = rootView.findViewById(id);
      if (searchScreen == null) {
        break missingId;
      }

      id = R.id.searching_container;
      missingId = "searchingContainer";
      View searchingContainer = rootView.findViewById(id);
      if (searchingContainer == null) {
        break missingId;
      }
      IncludeSearchingBinding binding_searchingContainer = IncludeSearchingBinding.bind(searchingContainer);

      id = R.id.terms_container;
      missingId = "termsContainer";
      View termsContainer = rootView.findViewById(id);
      if (termsContainer == null) {
        break missingId;
      }
      IncludeTermsBinding binding_termsContainer = IncludeTermsBinding.bind(termsContainer);

      // Passes the five nested bindings in place of their raw views. The cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, bottomView,
          btnCurrentLocation, btnSearchBack, btnSearchCancel, btnSearchMap, cbLocation,
          binding_dialogShare, etSearch, binding_facilitiesContainer, headerBackground, icSearch,
          locationCard, binding_noSearchResult, rvCurrentTerms, rvSearchTerms, searchCard,
          searchScreen, binding_searchingContainer, binding_termsContainer);
    }
    // For example, if every view but terms_container is found, the four nested bindings already
    // built are discarded, and the message ends with termsContainer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
