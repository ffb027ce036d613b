/*
 * Wraps the counter row layout, a LinearLayout root holding two image buttons and two text views,
 * so callers reach those views through final fields instead of repeated lookups. Both inflate
 * overloads build the view tree and pass its root to bind, which finds each child by ID in a fixed
 * order before constructing the instance. bind can also be called directly on a view already
 * inflated from the same layout. The fields are set once in the private constructor and never
 * change.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalretix.android.R;

public final class AdapterProductCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnSubtract;

  @NonNull
  public final MaterialTextView tvProductCount;

  @NonNull
  public final MaterialTextView tvWeightType;

  private AdapterProductCounterBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAdd,
      @NonNull ImageButton btnSubtract, @NonNull MaterialTextView tvProductCount,
      @NonNull MaterialTextView tvWeightType) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSubtract = btnSubtract;
    this.tvProductCount = tvProductCount;
    this.tvWeightType = tvWeightType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProductCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere;
    // the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProductCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the layout's own root rather than the
    // parent, which is what bind needs; the parent still supplies layout params. If attachToParent
    // is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_product_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProductCounterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_add;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_subtract;
      ImageButton btnSubtract = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtract == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      MaterialTextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_weight_type;
      MaterialTextView tvWeightType = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and it is only
      // reached after all four children were found.
      return new AdapterProductCounterBinding((LinearLayout) rootView, btnAdd, btnSubtract,
          tvProductCount, tvWeightType);
    }
    // id still holds the last ID tried, so the message names exactly the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
