/*
 * Wraps the inflated profile layout and exposes its three text fields and three buttons as typed,
 * non-null fields. Both inflate overloads inflate activity_profile without attaching it, add the
 * root to the parent if asked, and then delegate to bind. bind is also the entry point for a root
 * view that already exists. It resolves the six ids in a fixed order and either returns a fully
 * populated binding or throws, so the constructor never receives a null view.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.dalretix.android.R;

/**
 * Binds activity_profile: the three fields and the back, save and exit buttons.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnExitAccount;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etUserName;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnExitAccount, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etUserName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExitAccount = btnExitAccount;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.etUserName = etUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent's layout params apply, while
    // attachment stays under the caller's flag.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in field order: btnBack, then the underscored ids. If several views are
    // absent, the error names only the first one, because id holds the id being searched when the
    // break happens.
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_exit_account;
      MaterialButton btnExitAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnExitAccount == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ActivityProfileBinding((LinearLayout) rootView, btnBack, btnExitAccount, btnSave,
          etEmail, etPhone, etUserName);
    }
    // Example: if et_phone is absent, id still holds R.id.et_phone when the block is left, so the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
