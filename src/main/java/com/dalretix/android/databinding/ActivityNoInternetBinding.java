/*
 * Wraps the inflated no-internet layout and exposes its two buttons as typed, non-null fields.
 * Callers either inflate the layout through one of the two inflate overloads or pass an existing
 * root straight to bind. Both inflate overloads end in bind, which looks up each button by id and
 * builds the binding only when every lookup succeeds.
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
import com.dalretix.android.R;

/**
 * Binds activity_no_internet: the retry and open-settings buttons.
 */
public final class ActivityNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOpenSettings;

  @NonNull
  public final MaterialButton btnRetry;

  private ActivityNoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOpenSettings, @NonNull MaterialButton btnRetry) {
    this.rootView = rootView;
    this.btnOpenSettings = btnOpenSettings;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent still supplies
    // layout params. Attaching is then done separately by addView, and only when the caller asks
    // for it.
    View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoInternetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break reports the id of the first absent
    // view. The cast below throws ClassCastException if the root is not a LinearLayout.
    missingId: {
      id = R.id.btnOpenSettings;
      MaterialButton btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSettings == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      return new ActivityNoInternetBinding((LinearLayout) rootView, btnOpenSettings, btnRetry);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
