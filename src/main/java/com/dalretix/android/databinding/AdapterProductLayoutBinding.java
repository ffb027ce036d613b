/*
 * Binds the product card layout: a MaterialCardView root containing an image, a LinearLayout, a
 * RecyclerView and five text views, each exposed as a public final field. The inflate overloads
 * create the tree and hand its root to bind, which looks up all eight children by ID and fails on
 * the first one absent. bind alone serves a view that was inflated elsewhere from the same layout.
 * Once built, the instance only holds references and does no further work.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.dalretix.android.R;

public final class AdapterProductLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout linGradeFa;

  /**
   * Only a reference to the nested list; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvProductCounter;

  @NonNull
  public final MaterialTextView tvAllPrice;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvPriceUnit;

  @NonNull
  public final MaterialTextView tvProductName;

  @NonNull
  public final MaterialTextView tvProductQuality;

  private AdapterProductLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivProduct, @NonNull LinearLayout linGradeFa,
      @NonNull RecyclerView rvProductCounter, @NonNull MaterialTextView tvAllPrice,
      @NonNull MaterialTextView tvPrice, @NonNull MaterialTextView tvPriceUnit,
      @NonNull MaterialTextView tvProductName, @NonNull MaterialTextView tvProductQuality) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.linGradeFa = linGradeFa;
    this.rvProductCounter = rvProductCounter;
    this.tvAllPrice = tvAllPrice;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvProductName = tvProductName;
    this.tvProductQuality = tvProductQuality;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card itself; attaching happens after inflation,
    // and a true flag with a null parent ends in NullPointerException from addView.
    View root = inflater.inflate(R.layout.adapter_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProductLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in field order, so when several views are missing only the earliest is reported;
    // if both iv_product and tv_price are absent, the message names iv_product.
    missingId: {
      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.linGradeFa;
      LinearLayout linGradeFa = ViewBindings.findChildViewById(rootView, id);
      if (linGradeFa == null) {
        break missingId;
      }

      id = R.id.rv_product_counter;
      RecyclerView rvProductCounter = ViewBindings.findChildViewById(rootView, id);
      if (rvProductCounter == null) {
        break missingId;
      }

      id = R.id.tvAllPrice;
      MaterialTextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      MaterialTextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      MaterialTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductQuality;
      MaterialTextView tvProductQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQuality == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, after every child
      // lookup has succeeded.
      return new AdapterProductLayoutBinding((MaterialCardView) rootView, ivProduct, linGradeFa,
          rvProductCounter, tvAllPrice, tvPrice, tvPriceUnit, tvProductName, tvProductQuality);
    }
    // getResourceName turns the numeric ID left in id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
