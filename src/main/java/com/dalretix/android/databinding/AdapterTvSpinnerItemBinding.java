/*
 * Binds the spinner item layout, a LinearLayout root with one MaterialTextView, and exposes that
 * view through a single final field. Both inflate overloads end in bind, which does one lookup; a
 * layout lacking tv_agency makes bind throw before any instance exists.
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

import com.google.android.material.textview.MaterialTextView;
import com.dalretix.android.R;

public final class AdapterTvSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvAgency;

  private AdapterTvSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvAgency) {
    this.rootView = rootView;
    this.tvAgency = tvAgency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTvSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTvSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the item root; attachToParent true with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.adapter_tv_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTvSpinnerItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_agency;
      MaterialTextView tvAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvAgency == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new AdapterTvSpinnerItemBinding((LinearLayout) rootView, tvAgency);
    }
    // For a missing tv_agency the message ends in a name of the form
    // com.dalretix.android:id/tv_agency.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
