/*
 * Binds the activity_signup layout, a RelativeLayout root with fourteen required descendants:
 * buttons, text inputs, a PinView, a spinner, a progress bar, and timer text views and containers.
 * Static inflate and bind are the only ways to build an instance. The private constructor just
 * copies references, and bind locates every view by ID before the constructor is called. The
 * public final fields let calling code reach the views directly, and getRoot returns the top-level
 * view.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.dalretix.android.R;

public final class ActivitySignupBinding implements ViewBinding {
  /**
   * The root stays private behind getRoot, whose return type is narrowed from View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnRequestOtp;

  @NonNull
  public final MaterialButton btnSignup;

  @NonNull
  public final TextInputEditText etInvite;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final ProgressBar loading;

  /**
   * mainBg is a RelativeLayout found below the root, a different object from rootView even though
   * both have the same type.
   */
  @NonNull
  public final RelativeLayout mainBg;

  @NonNull
  public final PinView otpView;

  @NonNull
  public final Spinner spinnerChannel;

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

  @NonNull
  public final TextView tx1;

  private ActivitySignupBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnRequestOtp, @NonNull MaterialButton btnSignup,
      @NonNull TextInputEditText etInvite, @NonNull TextInputEditText etName,
      @NonNull ProgressBar loading, @NonNull RelativeLayout mainBg, @NonNull PinView otpView,
      @NonNull Spinner spinnerChannel, @NonNull ImageView tickAllowOtp,
      @NonNull LinearLayout timerContainer, @NonNull RelativeLayout timerTickContainer,
      @NonNull MaterialTextView tvMinutes, @NonNull MaterialTextView tvSeconds, @NonNull TextView tx1) {
    this.rootView = rootView;
    this.btnRequestOtp = btnRequestOtp;
    this.btnSignup = btnSignup;
    this.etInvite = etInvite;
    this.etName = etName;
    this.loading = loading;
    this.mainBg = mainBg;
    this.otpView = otpView;
    this.spinnerChannel = spinnerChannel;
    this.tickAllowOtp = tickAllowOtp;
    this.timerContainer = timerContainer;
    this.timerTickContainer = timerTickContainer;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
    this.tx1 = tx1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: with no parent, the inflated root gets no layout params from a parent
   * and is not attached.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than the
    // parent; the optional addView below then does the attaching.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, fourteen in all; the first null breaks out of the labelled
    // block with id still set to that view's ID and skips the rest. Example: if et_invite is
    // absent, btnRequestOtp and btnSignup have already been found, etName onward are never
    // searched, and the exception names et_invite.
    missingId: {
      id = R.id.btn_request_otp;
      MaterialButton btnRequestOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestOtp == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      MaterialButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.et_invite;
      TextInputEditText etInvite = ViewBindings.findChildViewById(rootView, id);
      if (etInvite == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.main_bg;
      RelativeLayout mainBg = ViewBindings.findChildViewById(rootView, id);
      if (mainBg == null) {
        break missingId;
      }

      id = R.id.otp_view;
      PinView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.spinner_channel;
      Spinner spinnerChannel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChannel == null) {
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

      id = R.id.tx1;
      TextView tx1 = ViewBindings.findChildViewById(rootView, id);
      if (tx1 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast of rootView to RelativeLayout
      // throws ClassCastException for a root of another type.
      return new ActivitySignupBinding((RelativeLayout) rootView, btnRequestOtp, btnSignup,
          etInvite, etName, loading, mainBg, otpView, spinnerChannel, tickAllowOtp, timerContainer,
          timerTickContainer, tvMinutes, tvSeconds, tx1);
    }
    // The failure is thrown rather than returned, so bind never yields a partly filled binding;
    // getResourceName supplies the readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
