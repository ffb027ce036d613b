/*
 * Binds the activity_search_screen layout, whose root is a RelativeLayout holding one EditText and
 * three ImageViews. Callers either inflate the layout, optionally attaching it to a parent, or
 * hand an existing root to bind. Both routes find the four views by ID in a fixed order and store
 * them in public final fields, so a finished binding never holds a null view.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalretix.android.R;

public final class ActivitySearchScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edittextsearch;

  @NonNull
  public final ImageView imageView211;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView222;

  private ActivitySearchScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edittextsearch, @NonNull ImageView imageView211,
      @NonNull ImageView imageView22, @NonNull ImageView imageView222) {
    this.rootView = rootView;
    this.edittextsearch = edittextsearch;
    this.imageView211 = imageView211;
    this.imageView22 = imageView22;
    this.imageView222 = imageView222;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets LayoutInflater take layout params from it;
    // attaching is done separately by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before it runs, so a break leaves id at the first missing view; if
    // edittextsearch is found but imageView211 is not, the exception names imageView211 and the
    // last two lookups never run.
    missingId: {
      id = R.id.edittextsearch;
      EditText edittextsearch = ViewBindings.findChildViewById(rootView, id);
      if (edittextsearch == null) {
        break missingId;
      }

      id = R.id.imageView211;
      ImageView imageView211 = ViewBindings.findChildViewById(rootView, id);
      if (imageView211 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView222;
      ImageView imageView222 = ViewBindings.findChildViewById(rootView, id);
      if (imageView222 == null) {
        break missingId;
      }

      return new ActivitySearchScreenBinding((RelativeLayout) rootView, edittextsearch,
          imageView211, imageView22, imageView222);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
