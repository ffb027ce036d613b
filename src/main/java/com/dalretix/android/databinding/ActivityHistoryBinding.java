/*
 * Binds the activity_history layout into six typed child views plus its LinearLayout root. Both
 * inflate overloads end in bind, and bind can also wrap a view tree inflated elsewhere. bind looks
 * up the bottom navigation, the retry button, the retry container, the loader, the list and the
 * empty view in that order, and the object is constructed only after every lookup succeeds. The
 * fields are final, so the same views stay bound for the object's whole life.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.dalretix.android.R;

/**
 * Binds activity_history: the order list, its loader, empty and retry views and the bottom
 * navigation.
 */
public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final LinearLayout layoutTryAgain;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final LinearLayout viewNoCart;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull MaterialButton btnTryAgain,
      @NonNull LinearLayout layoutTryAgain, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvHistory, @NonNull LinearLayout viewNoCart) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnTryAgain = btnTryAgain;
    this.layoutTryAgain = layoutTryAgain;
    this.pbLoading = pbLoading;
    this.rvHistory = rvHistory;
    this.viewNoCart = viewNoCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root rather than the parent; the
    // parent, if given, only provides layout params, and adding to it happens below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id still set to the view being sought, so the error names
    // that view; if pb_loading is absent, the first three lookups pass and the message names
    // pb_loading.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.layout_try_again;
      LinearLayout layoutTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (layoutTryAgain == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.view_no_cart;
      LinearLayout viewNoCart = ViewBindings.findChildViewById(rootView, id);
      if (viewNoCart == null) {
        break missingId;
      }

      return new ActivityHistoryBinding((LinearLayout) rootView, bottomNavigation, btnTryAgain,
          layoutTryAgain, pbLoading, rvHistory, viewNoCart);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
