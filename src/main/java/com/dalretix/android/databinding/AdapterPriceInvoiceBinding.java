/*
 * Binds adapter_price_invoice, a LinearLayout with two MaterialTextView children, tvName and
 * tvPrice. inflate produces the row, and bind finds both by id, throwing with the first missing
 * id's resource name.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalretix.android.R;

@SuppressWarnings("ALL")
public final class AdapterPriceInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPrice;

  private AdapterPriceInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvPrice) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPriceInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // This form leaves the row unattached, with no parent-derived layout params; the caller adds
    // getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPriceInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_price_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPriceInvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_name is searched before tv_price, so a row lacking both reports tv_name.
      id = R.id.tv_name;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new AdapterPriceInvoiceBinding((LinearLayout) rootView, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null, so callers never receive a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
