/*
 * Holds typed references to the views of the order description layout: a ConstraintLayout root
 * plus buttons, edit fields, a wallet check box, two progress bars, four RecyclerViews and many
 * text views. Callers either inflate the layout through one of the inflate overloads, which both
 * end in bind, or call bind directly on a root that is already inflated. bind looks up each child
 * view by id in a fixed order and builds the binding only once every lookup has succeeded, so each
 * public field is non-null for the life of the object. No field is reassigned after the
 * constructor, so one binding always points at one view tree.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalretix.android.R;

public final class OrderDesciptionLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than the plain View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddAddress;

  @NonNull
  public final ImageButton btnAvatar;

  @NonNull
  public final RelativeLayout btnAvatarContainer;

  @NonNull
  public final MaterialButton btnDiscount;

  @NonNull
  public final MaterialButton btnResumePayment;

  @NonNull
  public final CheckBox checkBoxWallet;

  /**
   * Typed as a plain View, so only the base View API is available through this field.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final EditText edtDetail;

  @NonNull
  public final EditText edtDiscount;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView, so its visibility can be
   * toggled without touching the rest of the tree.
   */
  @NonNull
  public final ConstraintLayout layoutWaiting;

  @NonNull
  public final ProgressBar loadingAddress;

  @NonNull
  public final ProgressBar loadingPeriod;

  @NonNull
  public final RecyclerView recyclerPayMethod;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final RecyclerView rvPeriods;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * Typed as MaterialButton, so only button and text APIs are reachable here whatever the field
   * name suggests.
   */
  @NonNull
  public final MaterialButton spnBranches;

  @NonNull
  public final MaterialTextView tvDeliveryPrice;

  @NonNull
  public final MaterialTextView tvDiscountAmount;

  @NonNull
  public final MaterialTextView tvFinalPrice;

  @NonNull
  public final MaterialTextView tvFromWallet;

  @NonNull
  public final MaterialTextView tvNoPeriod;

  @NonNull
  public final MaterialTextView tvOrderDate;

  @NonNull
  public final MaterialTextView tvProductsTotalCount;

  @NonNull
  public final MaterialTextView tvProductsTotalPrice;

  @NonNull
  public final MaterialTextView tvProductsUnitName;

  @NonNull
  public final MaterialTextView tvProductsUnitPrice;

  @NonNull
  public final MaterialTextView tvTotalPrice;

  @NonNull
  public final MaterialTextView tvWaiting;

  @NonNull
  public final MaterialTextView tvWallet;

  @NonNull
  public final LinearLayout viewNoAddress;

  /**
   * Private, so bind is the only way to build an instance; it stores references without checks
   * because bind has already proved every one non-null. Thirteen parameters share the
   * MaterialTextView type, so swapping two of them in the call from bind would still compile and
   * silently wire the wrong view.
   */
  private OrderDesciptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddAddress, @NonNull ImageButton btnAvatar,
      @NonNull RelativeLayout btnAvatarContainer, @NonNull MaterialButton btnDiscount,
      @NonNull MaterialButton btnResumePayment, @NonNull CheckBox checkBoxWallet,
      @NonNull View dummyView, @NonNull EditText edtDetail, @NonNull EditText edtDiscount,
      @NonNull ConstraintLayout layoutWaiting, @NonNull ProgressBar loadingAddress,
      @NonNull ProgressBar loadingPeriod, @NonNull RecyclerView recyclerPayMethod,
      @NonNull RecyclerView rvAddresses, @NonNull RecyclerView rvPeriods,
      @NonNull RecyclerView rvProducts, @NonNull MaterialButton spnBranches,
      @NonNull MaterialTextView tvDeliveryPrice, @NonNull MaterialTextView tvDiscountAmount,
      @NonNull MaterialTextView tvFinalPrice, @NonNull MaterialTextView tvFromWallet,
      @NonNull MaterialTextView tvNoPeriod, @NonNull MaterialTextView tvOrderDate,
      @NonNull MaterialTextView tvProductsTotalCount,
      @NonNull MaterialTextView tvProductsTotalPrice,
      @NonNull MaterialTextView tvProductsUnitName, @NonNull MaterialTextView tvProductsUnitPrice,
      @NonNull MaterialTextView tvTotalPrice, @NonNull MaterialTextView tvWaiting,
      @NonNull MaterialTextView tvWallet, @NonNull LinearLayout viewNoAddress) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.btnAvatar = btnAvatar;
    this.btnAvatarContainer = btnAvatarContainer;
    this.btnDiscount = btnDiscount;
    this.btnResumePayment = btnResumePayment;
    this.checkBoxWallet = checkBoxWallet;
    this.dummyView = dummyView;
    this.edtDetail = edtDetail;
    this.edtDiscount = edtDiscount;
    this.layoutWaiting = layoutWaiting;
    this.loadingAddress = loadingAddress;
    this.loadingPeriod = loadingPeriod;
    this.recyclerPayMethod = recyclerPayMethod;
    this.rvAddresses = rvAddresses;
    this.rvPeriods = rvPeriods;
    this.rvProducts = rvProducts;
    this.spnBranches = spnBranches;
    this.tvDeliveryPrice = tvDeliveryPrice;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvFinalPrice = tvFinalPrice;
    this.tvFromWallet = tvFromWallet;
    this.tvNoPeriod = tvNoPeriod;
    this.tvOrderDate = tvOrderDate;
    this.tvProductsTotalCount = tvProductsTotalCount;
    this.tvProductsTotalPrice = tvProductsTotalPrice;
    this.tvProductsUnitName = tvProductsUnitName;
    this.tvProductsUnitPrice = tvProductsUnitPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvWaiting = tvWaiting;
    this.tvWallet = tvWallet;
    this.viewNoAddress = viewNoAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDesciptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the layout_*
    // attributes on the layout's root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDesciptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the inflated root itself rather than
    // the parent; passing parent still lets layout params be built for it. When attachToParent is
    // true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.order_desciption_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the binding wraps the same view that now sits in the parent.
    return bind(root);
  }

  @NonNull
  public static OrderDesciptionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so when a lookup fails and breaks out, id
    // still holds that view's id for the error below; the break skips the constructor call
    // entirely.
    missingId: {
      id = R.id.btn_add_address;
      // findChildViewById returns null when no view under rootView has this id, which is what each
      // null check detects.
      MaterialButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btn_avatar;
      ImageButton btnAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatar == null) {
        break missingId;
      }

      id = R.id.btn_avatar_container;
      RelativeLayout btnAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatarContainer == null) {
        break missingId;
      }

      id = R.id.btnDiscount;
      MaterialButton btnDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscount == null) {
        break missingId;
      }

      id = R.id.btn_resume_payment;
      MaterialButton btnResumePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnResumePayment == null) {
        break missingId;
      }

      id = R.id.checkBoxWallet;
      CheckBox checkBoxWallet = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxWallet == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.edtDetail;
      EditText edtDetail = ViewBindings.findChildViewById(rootView, id);
      if (edtDetail == null) {
        break missingId;
      }

      id = R.id.edtDiscount;
      EditText edtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (edtDiscount == null) {
        break missingId;
      }

      id = R.id.layout_waiting;
      ConstraintLayout layoutWaiting = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaiting == null) {
        break missingId;
      }

      id = R.id.loading_address;
      ProgressBar loadingAddress = ViewBindings.findChildViewById(rootView, id);
      if (loadingAddress == null) {
        break missingId;
      }

      id = R.id.loading_period;
      ProgressBar loadingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (loadingPeriod == null) {
        break missingId;
      }

      id = R.id.recyclerPayMethod;
      RecyclerView recyclerPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPayMethod == null) {
        break missingId;
      }

      id = R.id.rv_addresses;
      RecyclerView rvAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvAddresses == null) {
        break missingId;
      }

      id = R.id.rv_periods;
      RecyclerView rvPeriods = ViewBindings.findChildViewById(rootView, id);
      if (rvPeriods == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.spn_branches;
      MaterialButton spnBranches = ViewBindings.findChildViewById(rootView, id);
      if (spnBranches == null) {
        break missingId;
      }

      id = R.id.tv_delivery_price;
      MaterialTextView tvDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      MaterialTextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_final_price;
      MaterialTextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvFromWallet;
      MaterialTextView tvFromWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvFromWallet == null) {
        break missingId;
      }

      id = R.id.tvNoPeriod;
      MaterialTextView tvNoPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPeriod == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      MaterialTextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_products_total_count;
      MaterialTextView tvProductsTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_products_total_price;
      MaterialTextView tvProductsTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_products_unit_name;
      MaterialTextView tvProductsUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsUnitName == null) {
        break missingId;
      }

      id = R.id.tv_products_unit_price;
      MaterialTextView tvProductsUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      MaterialTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_waiting;
      MaterialTextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiting == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      MaterialTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.view_no_address;
      LinearLayout viewNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewNoAddress == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded; the cast requires rootView itself to
      // be a ConstraintLayout, otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      return new OrderDesciptionLayoutBinding((ConstraintLayout) rootView, btnAddAddress, btnAvatar,
          btnAvatarContainer, btnDiscount, btnResumePayment, checkBoxWallet, dummyView, edtDetail,
          edtDiscount, layoutWaiting, loadingAddress, loadingPeriod, recyclerPayMethod, rvAddresses,
          rvPeriods, rvProducts, spnBranches, tvDeliveryPrice, tvDiscountAmount, tvFinalPrice,
          tvFromWallet, tvNoPeriod, tvOrderDate, tvProductsTotalCount, tvProductsTotalPrice,
          tvProductsUnitName, tvProductsUnitPrice, tvTotalPrice, tvWaiting, tvWallet,
          viewNoAddress);
    }
    // Only reached through a break, with id naming the first view not found. For example, if
    // btn_add_address and btn_avatar exist but btn_avatar_container does not, the block exits at
    // the third check and the message names btn_avatar_container; later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
