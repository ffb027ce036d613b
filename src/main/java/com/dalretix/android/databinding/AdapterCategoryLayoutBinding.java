/*
 * Binds adapter_category_layout, whose top view is a card that is also exposed as cardVariety,
 * plus an image and a name text inside it. inflate feeds the freshly inflated card into bind. bind
 * casts the root, then looks up the two children and throws naming the first missing id.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.dalretix.android.R;

@SuppressWarnings("ALL")
public final class AdapterCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardVariety;

  @NonNull
  public final ImageView ivVariety;

  @NonNull
  public final MaterialTextView tvVarietyName;

  private AdapterCategoryLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardVariety, @NonNull ImageView ivVariety,
      @NonNull MaterialTextView tvVarietyName) {
    this.rootView = rootView;
    this.cardVariety = cardVariety;
    this.ivVariety = ivVariety;
    this.tvVarietyName = tvVarietyName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCategoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself, not a child, so it is taken by a cast instead of a lookup; a
      // root of any other type fails here with ClassCastException before any child is checked.
      MaterialCardView cardVariety = (MaterialCardView) rootView;

      id = R.id.iv_variety;
      // A view with this id whose class is not ImageView or a subclass fails on this assignment
      // with ClassCastException.
      ImageView ivVariety = ViewBindings.findChildViewById(rootView, id);
      if (ivVariety == null) {
        break missingId;
      }

      id = R.id.tv_variety_name;
      MaterialTextView tvVarietyName = ViewBindings.findChildViewById(rootView, id);
      if (tvVarietyName == null) {
        break missingId;
      }

      return new AdapterCategoryLayoutBinding((MaterialCardView) rootView, cardVariety, ivVariety,
          tvVarietyName);
    }
    // Reached only through a break, when id holds iv_variety or tv_variety_name, whichever was
    // checked first and missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
