/*
 * Binds the adapter_agency_layout layout, a MaterialCardView root with one ImageView and two
 * MaterialTextViews held in public final fields. Both inflate overloads funnel into bind, which
 * looks up each required view by ID and throws before construction if any is absent. As a result,
 * every field of a returned binding refers to a non-null view.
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

public final class AdapterAgencyLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivBranch;

  @NonNull
  public final MaterialTextView tvBranchDescription;

  @NonNull
  public final MaterialTextView tvBranchName;

  private AdapterAgencyLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivBranch, @NonNull MaterialTextView tvBranchDescription,
      @NonNull MaterialTextView tvBranchName) {
    this.rootView = rootView;
    this.ivBranch = ivBranch;
    this.tvBranchDescription = tvBranchDescription;
    this.tvBranchName = tvBranchName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAgencyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAgencyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and a non-null parent gives the card layout params from that
    // parent without adding it; addView below is the only place attachment happens.
    View root = inflater.inflate(R.layout.adapter_agency_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAgencyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow iv_branch, tv_branch_description, tv_branch_name; id is reassigned before
    // each one, so a break reports the first absent ID and skips the rest.
    missingId: {
      id = R.id.iv_branch;
      ImageView ivBranch = ViewBindings.findChildViewById(rootView, id);
      if (ivBranch == null) {
        break missingId;
      }

      id = R.id.tv_branch_description;
      MaterialTextView tvBranchDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchDescription == null) {
        break missingId;
      }

      id = R.id.tv_branch_name;
      MaterialTextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      return new AdapterAgencyLayoutBinding((MaterialCardView) rootView, ivBranch,
          tvBranchDescription, tvBranchName);
    }
    // Reached only through a break; the ID becomes a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
