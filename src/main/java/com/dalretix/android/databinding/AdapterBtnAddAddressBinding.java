/*
 * Wraps the layout adapter_btn_add_address, whose top view is a single MaterialButton, and exposes
 * that button as btnAddAddress. inflate turns the layout into views and always hands the top view
 * to bind, which only casts it. Because the button is the root itself, getRoot and btnAddAddress
 * return the same object.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.dalretix.android.R;

@SuppressWarnings("ALL")
public final class AdapterBtnAddAddressBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton btnAddAddress;

  private AdapterBtnAddAddressBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton btnAddAddress) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBtnAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBtnAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the button itself rather than parent, while a
    // non-null parent still supplies layout params; attaching is done separately just below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_btn_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBtnAddAddressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialButton fails here with ClassCastException.
    MaterialButton btnAddAddress = (MaterialButton) rootView;

    return new AdapterBtnAddAddressBinding((MaterialButton) rootView, btnAddAddress);
  }
}
