/*
 * Binds adapter_open_period, whose whole layout is one MaterialRadioButton exposed as tvPeriod.
 * bind has no children to search and only casts the root, so getRoot and tvPeriod return the same
 * object.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.dalretix.android.R;

@SuppressWarnings("ALL")
public final class AdapterOpenPeriodBinding implements ViewBinding {
  @NonNull
  private final MaterialRadioButton rootView;

  @NonNull
  public final MaterialRadioButton tvPeriod;

  private AdapterOpenPeriodBinding(@NonNull MaterialRadioButton rootView,
      @NonNull MaterialRadioButton tvPeriod) {
    this.rootView = rootView;
    this.tvPeriod = tvPeriod;
  }

  @Override
  @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOpenPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOpenPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_open_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOpenPeriodBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here with a NullPointerException whose message is just
    // "rootView"; without it the cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialRadioButton throws ClassCastException here.
    MaterialRadioButton tvPeriod = (MaterialRadioButton) rootView;

    return new AdapterOpenPeriodBinding((MaterialRadioButton) rootView, tvPeriod);
  }
}
