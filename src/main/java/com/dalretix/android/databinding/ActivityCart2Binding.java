/*
 * Gives typed access to the activity_cart2 layout. inflate creates the view tree and passes its
 * root to bind, which checks the bottom navigation, the continue button, the list and the empty
 * view in that order and builds the binding only when all four are found. A binding object
 * therefore never holds a null view, and getRoot returns the LinearLayout it was bound on. Binding
 * fails with a NullPointerException naming the first id that is absent.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.dalretix.android.R;

/**
 * Binds activity_cart2: the cart list, its empty view, the continue button and the bottom
 * navigation.
 */
public final class ActivityCart2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final MaterialButton btnCart;

  @NonNull
  public final RecyclerView rvCartProducts;

  @NonNull
  public final LinearLayout viewNoCart;

  private ActivityCart2Binding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull MaterialButton btnCart,
      @NonNull RecyclerView rvCartProducts, @NonNull LinearLayout viewNoCart) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnCart = btnCart;
    this.rvCartProducts = rvCartProducts;
    this.viewNoCart = viewNoCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCart2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the call returns its root; attaching is then a separate
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cart2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCart2Binding bind(@NonNull View rootView) {
    int id;
    // A break from any null check below skips the constructor and leaves id at the view that
    // failed, for the error message after the block.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btn_cart;
      MaterialButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.rv_cart_products;
      RecyclerView rvCartProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvCartProducts == null) {
        break missingId;
      }

      id = R.id.view_no_cart;
      LinearLayout viewNoCart = ViewBindings.findChildViewById(rootView, id);
      if (viewNoCart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityCart2Binding((LinearLayout) rootView, bottomNavigation, btnCart,
          rvCartProducts, viewNoCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
