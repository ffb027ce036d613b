/*
 * Maps the activity_detailed_payment layout onto six typed view fields plus its root. Callers go
 * through inflate, which builds the layout and hands the root to bind, or they call bind on a view
 * already inflated. bind resolves the loader, the product list, the address text and the three
 * price texts in that fixed order; the private constructor runs only when all six exist, so no
 * field is ever null. The first missing view stops binding with an exception whose message names
 * that view's resource.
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

import com.google.android.material.textview.MaterialTextView;
import com.dalretix.android.R;

/**
 * Binds activity_detailed_payment: the product list, the price lines, the address and the
 * loader.
 */
public final class ActivityDetailedPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvDeliveryPrice;

  @NonNull
  public final MaterialTextView tvOrderPrice;

  @NonNull
  public final MaterialTextView tvReceivePrice;

  private ActivityDetailedPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loading, @NonNull RecyclerView rvProducts,
      @NonNull MaterialTextView tvAddress, @NonNull MaterialTextView tvDeliveryPrice,
      @NonNull MaterialTextView tvOrderPrice, @NonNull MaterialTextView tvReceivePrice) {
    this.rootView = rootView;
    this.loading = loading;
    this.rvProducts = rvProducts;
    this.tvAddress = tvAddress;
    this.tvDeliveryPrice = tvDeliveryPrice;
    this.tvOrderPrice = tvOrderPrice;
    this.tvReceivePrice = tvReceivePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind must
    // receive; with a parent, the root still gets the parent's layout params, and it is added to
    // the parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detailed_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailedPaymentBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so when a null check breaks out of this block
    // it already names the failing view; for example, a layout without tv_order_price leaves id at
    // R.id.tv_order_price.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_address;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_price;
      MaterialTextView tvDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      MaterialTextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_receive_price;
      MaterialTextView tvReceivePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePrice == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityDetailedPaymentBinding((LinearLayout) rootView, loading, rvProducts,
          tvAddress, tvDeliveryPrice, tvOrderPrice, tvReceivePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
