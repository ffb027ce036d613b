/*
 * Binds the activity_purchase layout by inflating it, or by taking a root that was already
 * inflated, then looking up the one required WebView by ID and holding it with the
 * ConstraintLayout root in final fields. Both inflate overloads end in bind, so the lookup and the
 * missing-view check run on every path.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalretix.android.R;

public final class ActivityPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView wvPurchase;

  private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull WebView wvPurchase) {
    this.rootView = rootView;
    this.wvPurchase = wvPurchase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.wv_purchase;
      WebView wvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (wvPurchase == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityPurchaseBinding((ConstraintLayout) rootView, wvPurchase);
    }
    // Reached only through the break, with id still set to wv_purchase, so the message names that
    // view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
