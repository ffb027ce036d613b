/*
 * Binds the activity_wallet layout, whose root is a LinearLayout, to fifteen required views: a
 * CommaSeparatedEditText, an ImageButton, two ProgressBars, a plain View, a TextView and nine
 * MaterialTextViews. inflate builds the hierarchy and hands the root to bind. bind resolves every
 * ID in a fixed order and fails with a NullPointerException naming the first missing one;
 * otherwise it passes all views to the private constructor, which only stores them. Each field is
 * final and set once, so the binding's references never change afterwards.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fauji.commaseparated.widget.CommaSeparatedEditText;
import com.google.android.material.textview.MaterialTextView;
import com.dalretix.android.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so calling code gets no widget-specific methods from this field without a
   * cast.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final CommaSeparatedEditText etValue;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final ProgressBar loadingAddress;

  @NonNull
  public final ProgressBar progressWallet;

  /**
   * The six fields tv100, tv1000, tv200, tv400, tv50 and tv500 are separate MaterialTextView
   * references with no shared collection, so code acting on all of them must name each one.
   */
  @NonNull
  public final MaterialTextView tv100;

  @NonNull
  public final MaterialTextView tv1000;

  @NonNull
  public final MaterialTextView tv200;

  @NonNull
  public final MaterialTextView tv400;

  @NonNull
  public final MaterialTextView tv50;

  @NonNull
  public final MaterialTextView tv500;

  @NonNull
  public final MaterialTextView tvBack;

  /**
   * tvCharge is a plain TextView, unlike the MaterialTextView fields around it; the layout element
   * must be compatible with this type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final MaterialTextView tvStatus;

  @NonNull
  public final MaterialTextView tvWalletAmount;

  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull View dummyView,
      @NonNull CommaSeparatedEditText etValue, @NonNull ImageButton imgBack,
      @NonNull ProgressBar loadingAddress, @NonNull ProgressBar progressWallet,
      @NonNull MaterialTextView tv100, @NonNull MaterialTextView tv1000,
      @NonNull MaterialTextView tv200, @NonNull MaterialTextView tv400,
      @NonNull MaterialTextView tv50, @NonNull MaterialTextView tv500,
      @NonNull MaterialTextView tvBack, @NonNull TextView tvCharge,
      @NonNull MaterialTextView tvStatus, @NonNull MaterialTextView tvWalletAmount) {
    this.rootView = rootView;
    this.dummyView = dummyView;
    this.etValue = etValue;
    this.imgBack = imgBack;
    this.loadingAddress = loadingAddress;
    this.progressWallet = progressWallet;
    this.tv100 = tv100;
    this.tv1000 = tv1000;
    this.tv200 = tv200;
    this.tv400 = tv400;
    this.tv50 = tv50;
    this.tv500 = tv500;
    this.tvBack = tvBack;
    this.tvCharge = tvCharge;
    this.tvStatus = tvStatus;
    this.tvWalletAmount = tvWalletAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated without parent layout params and left
   * unattached.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fifteen lookups in field order; a null at any step breaks to the throw with id naming that
    // view. Example: if tv400 is missing, the first eight views (dummy_view through tv200) are
    // found, tv50 onward are never searched, and the message names tv400.
    missingId: {
      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.etValue;
      CommaSeparatedEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.loading_address;
      ProgressBar loadingAddress = ViewBindings.findChildViewById(rootView, id);
      if (loadingAddress == null) {
        break missingId;
      }

      id = R.id.progressWallet;
      ProgressBar progressWallet = ViewBindings.findChildViewById(rootView, id);
      if (progressWallet == null) {
        break missingId;
      }

      id = R.id.tv100;
      MaterialTextView tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv1000;
      MaterialTextView tv1000 = ViewBindings.findChildViewById(rootView, id);
      if (tv1000 == null) {
        break missingId;
      }

      id = R.id.tv200;
      MaterialTextView tv200 = ViewBindings.findChildViewById(rootView, id);
      if (tv200 == null) {
        break missingId;
      }

      id = R.id.tv400;
      MaterialTextView tv400 = ViewBindings.findChildViewById(rootView, id);
      if (tv400 == null) {
        break missingId;
      }

      id = R.id.tv50;
      MaterialTextView tv50 = ViewBindings.findChildViewById(rootView, id);
      if (tv50 == null) {
        break missingId;
      }

      id = R.id.tv500;
      MaterialTextView tv500 = ViewBindings.findChildViewById(rootView, id);
      if (tv500 == null) {
        break missingId;
      }

      id = R.id.tvBack;
      MaterialTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCharge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvWalletAmount;
      MaterialTextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check, so a root of another type throws
      // ClassCastException even though every child view was found.
      return new ActivityWalletBinding((LinearLayout) rootView, dummyView, etValue, imgBack,
          loadingAddress, progressWallet, tv100, tv1000, tv200, tv400, tv50, tv500, tvBack, tvCharge,
          tvStatus, tvWalletAmount);
    }
    // Converts the ID to its package:type/entry resource name so the message is readable, then
    // throws instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
