/*
 * Binds the activity_login layout into ten typed child views and its LinearLayout root. inflate
 * builds the tree and passes the root to bind, and bind may also be called directly on a view
 * inflated elsewhere. Views are resolved one by one in a fixed order, from the login button
 * through the code field, the tick and the timer containers to the minutes and seconds texts. The
 * private constructor runs only after all ten are found. Every field is final and non-null for the
 * life of the object, and getRoot returns the root bind was given.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.dalretix.android.R;

/**
 * Binds activity_login: phone and code fields, the two buttons, the loader and the countdown
 * views.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnRequestOtp;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final PinView otpView;

  @NonNull
  public final ImageView tickAllowOtp;

  @NonNull
  public final LinearLayout timerContainer;

  @NonNull
  public final RelativeLayout timerTickContainer;

  @NonNull
  public final MaterialTextView tvMinutes;

  @NonNull
  public final MaterialTextView tvSeconds;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLogin,
      @NonNull MaterialButton btnRequestOtp, @NonNull TextInputEditText etPhone,
      @NonNull ProgressBar loading, @NonNull PinView otpView, @NonNull ImageView tickAllowOtp,
      @NonNull LinearLayout timerContainer, @NonNull RelativeLayout timerTickContainer,
      @NonNull MaterialTextView tvMinutes, @NonNull MaterialTextView tvSeconds) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRequestOtp = btnRequestOtp;
    this.etPhone = etPhone;
    this.loading = loading;
    this.otpView = otpView;
    this.tickAllowOtp = tickAllowOtp;
    this.timerContainer = timerContainer;
    this.timerTickContainer = timerTickContainer;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's root rather than the parent, so bind receives the
    // right view; the parent still contributes layout params, and the root is added to it below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips straight past the constructor call; id still holds the id
    // just sought, so the message after the block names exactly the view that was absent, for
    // instance tv_seconds when only the last lookup fails.
    missingId: {
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_request_otp;
      MaterialButton btnRequestOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestOtp == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.otp_view;
      // The lookup is typed by the variable it is assigned to, so the view with this id has to be
      // a PinView or a subclass; a view of a different type fails with ClassCastException rather
      // than the missing-id error.
      PinView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tick_allow_otp;
      ImageView tickAllowOtp = ViewBindings.findChildViewById(rootView, id);
      if (tickAllowOtp == null) {
        break missingId;
      }

      id = R.id.timer_container;
      LinearLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.timer_tick_container;
      RelativeLayout timerTickContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerTickContainer == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      MaterialTextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      MaterialTextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if bind was given a root of another
      // type.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, btnRequestOtp, etPhone,
          loading, otpView, tickAllowOtp, timerContainer, timerTickContainer, tvMinutes, tvSeconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
