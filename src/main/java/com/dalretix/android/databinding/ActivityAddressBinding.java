/*
 * Ties the activity_address layout to typed fields: inflate builds the view tree and hands its
 * root to bind, and bind finds each required child by id before the constructor stores them. Every
 * field is final and set once, so a binding either has all four views or is never built. Lookups
 * run in a fixed order, and the first one that fails ends binding with a NullPointerException
 * naming that id. The root is returned by getRoot and must be a LinearLayout.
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

import com.google.android.material.button.MaterialButton;
import com.dalretix.android.R;

/**
 * Binds activity_address: the address list, its loader and empty view, and the add button.
 */
public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddAddress;

  @NonNull
  public final ProgressBar loadingAddress;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final LinearLayout viewNoAddress;

  private ActivityAddressBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddAddress, @NonNull ProgressBar loadingAddress,
      @NonNull RecyclerView rvAddress, @NonNull LinearLayout viewNoAddress) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.loadingAddress = loadingAddress;
    this.rvAddress = rvAddress;
    this.viewNoAddress = viewNoAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root rather than the parent, while
    // the parent still supplies layout params; the root is added by hand below only when asked,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was being
    // looked up, so the code after it can report which view was missing.
    missingId: {
      id = R.id.btn_add_address;
      MaterialButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.loading_address;
      ProgressBar loadingAddress = ViewBindings.findChildViewById(rootView, id);
      if (loadingAddress == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.view_no_address;
      LinearLayout viewNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewNoAddress == null) {
        break missingId;
      }

      return new ActivityAddressBinding((LinearLayout) rootView, btnAddAddress, loadingAddress,
          rvAddress, viewNoAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
