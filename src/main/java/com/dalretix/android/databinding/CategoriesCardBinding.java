/*
 * Binds the category card layout, whose root is itself a CardView exposed twice: privately as
 * rootView and publicly as ctCard, both holding the same object. Inflation goes through bind,
 * which casts the root first and then finds an image view and a text view by ID.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalretix.android.R;

public final class CategoriesCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same reference as rootView; it comes from a cast, not an ID lookup.
   */
  @NonNull
  public final CardView ctCard;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView txtview;

  private CategoriesCardBinding(@NonNull CardView rootView, @NonNull CardView ctCard,
      @NonNull ImageView imageview, @NonNull TextView txtview) {
    this.rootView = rootView;
    this.ctCard = ctCard;
    this.imageview = imageview;
    this.txtview = txtview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the card as the returned view; attaching with a null parent throws from addView.
    View root = inflater.inflate(R.layout.categories_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesCardBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView throws ClassCastException
    // even when both children exist.
    CardView ctCard = (CardView) rootView;

    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.txtview;
      TextView txtview = ViewBindings.findChildViewById(rootView, id);
      if (txtview == null) {
        break missingId;
      }

      // Repeats the earlier cast, which cannot fail here once the first one passed.
      return new CategoriesCardBinding((CardView) rootView, ctCard, imageview, txtview);
    }
    // id holds imageview or txtview, whichever lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
