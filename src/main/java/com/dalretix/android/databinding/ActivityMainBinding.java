/*
 * Binds the activity_main layout into twelve typed child views under a ConstraintLayout root.
 * inflate builds the tree and passes its root to bind, and bind can also be given a tree inflated
 * elsewhere. bind checks each child in a fixed order, from the bottom navigation through the
 * search field, the two lists and the image carousel to the retry container, and constructs the
 * binding only when all twelve are present. Fields are final, so a binding keeps the same non-null
 * views for its whole life. The first absent view ends binding with a NullPointerException naming
 * its resource.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalretix.android.R;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

/**
 * Binds activity_main: the top bar, slider, variety and product lists, the loading and retry
 * views and the bottom navigation.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageButton btnAvatar;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvCategoriesList;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final ImageCarousel slider;

  @NonNull
  public final LinearLayout spnBranches;

  @NonNull
  public final MaterialTextView tvAgency;

  @NonNull
  public final LinearLayout viewTryAgain;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ImageButton btnAvatar,
      @NonNull MaterialButton btnTryAgain, @NonNull EditText etSearch,
      @NonNull LinearLayout loadingContainer, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvCategoriesList, @NonNull RecyclerView rvProducts,
      @NonNull ImageCarousel slider, @NonNull LinearLayout spnBranches,
      @NonNull MaterialTextView tvAgency, @NonNull LinearLayout viewTryAgain) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnAvatar = btnAvatar;
    this.btnTryAgain = btnTryAgain;
    this.etSearch = etSearch;
    this.loadingContainer = loadingContainer;
    this.pbLoading = pbLoading;
    this.rvCategoriesList = rvCategoriesList;
    this.rvProducts = rvProducts;
    this.slider = slider;
    this.spnBranches = spnBranches;
    this.tvAgency = tvAgency;
    this.viewTryAgain = viewTryAgain;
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
    // attachToRoot false makes the call return the ConstraintLayout root itself, not the parent;
    // the parent, when given, only supplies layout params, and the root joins it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so when a null check breaks out of this block the code
    // after it knows which view was absent; for example, with no slider in the layout the first
    // eight lookups succeed and the message names slider.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btn_avatar;
      ImageButton btnAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatar == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_categories_list;
      RecyclerView rvCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriesList == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.slider;
      // ImageCarousel comes from a third-party library; the assignment casts the found view to it,
      // so a view of another type under this id throws ClassCastException rather than reaching the
      // missing-id path.
      ImageCarousel slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.spn_branches;
      LinearLayout spnBranches = ViewBindings.findChildViewById(rootView, id);
      if (spnBranches == null) {
        break missingId;
      }

      id = R.id.tv_agency;
      MaterialTextView tvAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvAgency == null) {
        break missingId;
      }

      id = R.id.view_try_again;
      LinearLayout viewTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (viewTryAgain == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException for any other
      // type.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, btnAvatar,
          btnTryAgain, etSearch, loadingContainer, pbLoading, rvCategoriesList, rvProducts, slider,
          spnBranches, tvAgency, viewTryAgain);
    }
    // getResourceName gives the id's full package:type/name string, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
