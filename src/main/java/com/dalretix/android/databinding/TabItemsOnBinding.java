/*
 * Binds a tab item layout whose RelativeLayout root holds a LinearLayout and three text views for
 * price, title and description. Inflating goes through bind, which finds the four children by id
 * and builds the binding only if all are present, otherwise throwing with the missing id's name.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalretix.android.R;

public final class TabItemsOnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout first;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemdesc;

  private TabItemsOnBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout first,
      @NonNull TextView itemPrice, @NonNull TextView itemTitle, @NonNull TextView itemdesc) {
    this.rootView = rootView;
    this.first = first;
    this.itemPrice = itemPrice;
    this.itemTitle = itemTitle;
    this.itemdesc = itemdesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemsOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemsOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the RelativeLayout root is returned, then adds it to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_items_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemsOnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id always holds the one being tried, so a break reports
    // exactly the first child not found.
    missingId: {
      id = R.id.first;
      LinearLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.itemdesc;
      TextView itemdesc = ViewBindings.findChildViewById(rootView, id);
      if (itemdesc == null) {
        break missingId;
      }

      // All four children were found; rootView must be a RelativeLayout or the cast throws.
      return new TabItemsOnBinding((RelativeLayout) rootView, first, itemPrice, itemTitle,
          itemdesc);
    }
    // Only reached by a break; the resource name of the unresolved id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
