/*
 * Binds the profile drop-down popup, whose root is a MaterialCardView holding a wallet row with
 * its progress bar and amount text, plus address, profile and exit text items. The inflate
 * overloads inflate the layout and hand the root to bind, which finds the seven child views by id
 * in order and either builds the binding with all of them or throws naming the first missing id.
 * The fields are final and non-null once built.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.dalretix.android.R;

public final class PopupProfileDropDownBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout linWallet;

  @NonNull
  public final ProgressBar progressWallet;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvExit;

  @NonNull
  public final MaterialTextView tvProfile;

  @NonNull
  public final MaterialTextView tvWallet;

  @NonNull
  public final TextView tvWalletAmount;

  /**
   * Private and reached only from bind, which has already checked every reference; four
   * MaterialTextView parameters sit next to each other, so their order must match the call in
   * bind.
   */
  private PopupProfileDropDownBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout linWallet, @NonNull ProgressBar progressWallet,
      @NonNull MaterialTextView tvAddress, @NonNull MaterialTextView tvExit,
      @NonNull MaterialTextView tvProfile, @NonNull MaterialTextView tvWallet,
      @NonNull TextView tvWalletAmount) {
    this.rootView = rootView;
    this.linWallet = linWallet;
    this.progressWallet = progressWallet;
    this.tvAddress = tvAddress;
    this.tvExit = tvExit;
    this.tvProfile = tvProfile;
    this.tvWallet = tvWallet;
    this.tvWalletAmount = tvWalletAmount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupProfileDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupProfileDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the card itself, then adds it by hand
    // only when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_profile_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupProfileDropDownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that a break leaves it naming the view not found, and the
    // break skips the return.
    missingId: {
      id = R.id.linWallet;
      LinearLayout linWallet = ViewBindings.findChildViewById(rootView, id);
      if (linWallet == null) {
        break missingId;
      }

      id = R.id.progressWallet;
      ProgressBar progressWallet = ViewBindings.findChildViewById(rootView, id);
      if (progressWallet == null) {
        break missingId;
      }

      id = R.id.tv_address;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      MaterialTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      MaterialTextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      MaterialTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tvWalletAmount;
      TextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      // The cast requires the bound root to be a MaterialCardView; any other root type throws
      // ClassCastException.
      return new PopupProfileDropDownBinding((MaterialCardView) rootView, linWallet, progressWallet,
          tvAddress, tvExit, tvProfile, tvWallet, tvWalletAmount);
    }
    // Turns the id of the first failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
