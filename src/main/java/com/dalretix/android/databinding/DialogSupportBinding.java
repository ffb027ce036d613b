/*
 * Binds the support dialog layout, a NestedScrollView root with back and call buttons held in
 * final fields. The inflate overloads build the tree and pass its root to bind, which finds
 * btnBack and then btnCall. Nothing here sets click listeners on either button, so any behavior
 * must be attached to the fields by the caller.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalretix.android.R;

public final class DialogSupportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnCall;

  private DialogSupportBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnCall) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCall = btnCall;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the scroll view as the returned root; attachToParent
    // true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.dialog_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // btnBack is looked up first, so if both buttons are missing the message names only btnBack.
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCall;
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      // ClassCastException if the root is not a NestedScrollView.
      return new DialogSupportBinding((NestedScrollView) rootView, btnBack, btnCall);
    }
    // id keeps the ID of the lookup that failed, turned here into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
