/*
 * Binds adapter_pay_method, a LinearLayout row holding a RadioButton and a MaterialTextView, found
 * by the ids rd and title. inflate always goes through bind, so a binding only exists when both
 * were found. bind checks the RadioButton first and the title second, so a layout missing both
 * reports rd.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalretix.android.R;

@SuppressWarnings("ALL")
public final class AdapterPayMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rd;

  @NonNull
  public final MaterialTextView title;

  private AdapterPayMethodBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rd,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.rd = rd;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPayMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rd;
      // findChildViewById searches below the root and skips the root itself, so the LinearLayout
      // cannot stand in for either view.
      RadioButton rd = ViewBindings.findChildViewById(rootView, id);
      if (rd == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The binding keeps these exact view objects, so changes made through its fields act on the
      // inflated row directly.
      return new AdapterPayMethodBinding((LinearLayout) rootView, rd, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
