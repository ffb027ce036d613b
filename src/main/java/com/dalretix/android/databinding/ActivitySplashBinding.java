/*
 * Binds the activity_splash layout, a ConstraintLayout root with a retry button, a logo image, a
 * container named noInternetContainer and two text views. inflate creates the hierarchy and passes
 * its root to bind. bind finds the five views by ID, stores them in public final fields and
 * returns the binding. bind also works on a root inflated elsewhere.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalretix.android.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout noInternetContainer;

  @NonNull
  public final MaterialTextView tvConnectionState;

  @NonNull
  public final MaterialTextView tvSplash;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRetry, @NonNull ImageView logo,
      @NonNull LinearLayout noInternetContainer, @NonNull MaterialTextView tvConnectionState,
      @NonNull MaterialTextView tvSplash) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.logo = logo;
    this.noInternetContainer = noInternetContainer;
    this.tvConnectionState = tvConnectionState;
    this.tvSplash = tvSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; if attachToParent is true and parent is null, the
    // addView call below throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked in the order btnRetry, logo, noInternetContainer, tvConnectionState,
    // tv_splash; the first one not found ends the block and leaves id pointing at it, so the
    // exception reports exactly one missing view even when several are absent.
    missingId: {
      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.noInternetContainer;
      LinearLayout noInternetContainer = ViewBindings.findChildViewById(rootView, id);
      if (noInternetContainer == null) {
        break missingId;
      }

      id = R.id.tvConnectionState;
      MaterialTextView tvConnectionState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionState == null) {
        break missingId;
      }

      id = R.id.tv_splash;
      MaterialTextView tvSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup has passed, so a root of the
      // wrong type that also lacks a view reports the missing view first.
      return new ActivitySplashBinding((ConstraintLayout) rootView, btnRetry, logo,
          noInternetContainer, tvConnectionState, tvSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
