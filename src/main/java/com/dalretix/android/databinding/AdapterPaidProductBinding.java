/*
 * Gives typed access to the five MaterialTextView children of adapter_paid_product under a
 * LinearLayout root. inflate creates the row and passes it to bind. bind finds each child by id,
 * stops at the first one absent and throws with that id's resource name; otherwise it builds a
 * binding whose fields never change. Callers set text through the fields and add getRoot to their
 * layout when they did not attach it during inflate.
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
public final class AdapterPaidProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvNumber;

  @NonNull
  public final MaterialTextView tvProductsTotalCount;

  @NonNull
  public final MaterialTextView tvProductsTotalPrice;

  @NonNull
  public final MaterialTextView tvProductsUnitName;

  @NonNull
  public final MaterialTextView tvProductsUnitPrice;

  private AdapterPaidProductBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvNumber, @NonNull MaterialTextView tvProductsTotalCount,
      @NonNull MaterialTextView tvProductsTotalPrice,
      @NonNull MaterialTextView tvProductsUnitName,
      @NonNull MaterialTextView tvProductsUnitPrice) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.tvProductsTotalCount = tvProductsTotalCount;
    this.tvProductsTotalPrice = tvProductsTotalPrice;
    this.tvProductsUnitName = tvProductsUnitName;
    this.tvProductsUnitPrice = tvProductsUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaidProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaidProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's LinearLayout; with true the inflater
    // would return parent instead, which bind would then treat as the row, so attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.adapter_paid_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaidProductBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check jump past the return to the shared error path; id
    // is assigned before every lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.tv_number;
      MaterialTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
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

      // Casting to LinearLayout happens only here, after all five lookups succeed.
      return new AdapterPaidProductBinding((LinearLayout) rootView, tvNumber,
          tvProductsTotalCount, tvProductsTotalPrice, tvProductsUnitName, tvProductsUnitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout missing only tv_products_unit_name gives a message ending in
    // id/tv_products_unit_name, since tv_number, tv_products_total_count and
    // tv_products_total_price were found before this lookup broke out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
