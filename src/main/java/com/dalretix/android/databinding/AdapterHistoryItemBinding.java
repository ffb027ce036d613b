/*
 * Holds typed references to the eight child views of adapter_history_item, one MaterialButton and
 * seven MaterialTextViews, so an item can be filled through fields instead of lookups. inflate
 * creates the view tree and always routes it through bind. bind checks every required child in a
 * fixed order, stops at the first absent one and throws with its resource name; otherwise it casts
 * the root to MaterialCardView and builds the binding. All fields are final and set once in the
 * private constructor.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.dalretix.android.R;

@SuppressWarnings("ALL")
public final class AdapterHistoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton details;

  @NonNull
  public final MaterialTextView tvAgency;

  @NonNull
  public final MaterialTextView tvDeliveryDate;

  @NonNull
  public final MaterialTextView tvDeliveryTime;

  @NonNull
  public final MaterialTextView tvOrderCode;

  @NonNull
  public final MaterialTextView tvOrderDate;

  @NonNull
  public final MaterialTextView tvOrderStatus;

  @NonNull
  public final MaterialTextView tvReceiveCost;

  private AdapterHistoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton details, @NonNull MaterialTextView tvAgency,
      @NonNull MaterialTextView tvDeliveryDate, @NonNull MaterialTextView tvDeliveryTime,
      @NonNull MaterialTextView tvOrderCode, @NonNull MaterialTextView tvOrderDate,
      @NonNull MaterialTextView tvOrderStatus, @NonNull MaterialTextView tvReceiveCost) {
    this.rootView = rootView;
    this.details = details;
    this.tvAgency = tvAgency;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderStatus = tvOrderStatus;
    this.tvReceiveCost = tvReceiveCost;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams from the card's layout_ attributes;
    // the three-argument form with a real parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the card parent-generated layout params without adding it;
    // adding is left to attachToParent, and when that is true parent must not be null.
    View root = inflater.inflate(R.layout.adapter_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which id an incomplete layout reports: details is tested first
    // and tv_receive_cost last, so a layout lacking both reports details.
    missingId: {
      id = R.id.details;
      MaterialButton details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.tv_agency;
      MaterialTextView tvAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvAgency == null) {
        break missingId;
      }

      id = R.id.tv_delivery_date;
      MaterialTextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      MaterialTextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      MaterialTextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      MaterialTextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      MaterialTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_receive_cost;
      MaterialTextView tvReceiveCost = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCost == null) {
        break missingId;
      }

      // The cast runs only after all eight children were found, so a wrong root type shows up as
      // ClassCastException rather than the missing-view message.
      return new AdapterHistoryItemBinding((MaterialCardView) rootView, details, tvAgency,
          tvDeliveryDate, tvDeliveryTime, tvOrderCode, tvOrderDate, tvOrderStatus, tvReceiveCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
