/*
 * Connects the activity_agency layout to its three typed views. Either inflate overload creates
 * the layout and passes the new root to bind, and bind can also be called on a view that already
 * exists. bind looks up the button, the loader and the list in that order and stops at the first
 * that is absent. The root must be a LinearLayout, as the cast before construction requires.
 */
package com.dalretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalretix.android.R;

/**
 * Binds activity_agency: the branch grid, its loader and the confirm button.
 */
public final class ActivityAgencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSelectBranch;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvBranches;

  private ActivityAgencyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSelectBranch, @NonNull ProgressBar loading,
      @NonNull RecyclerView rvBranches) {
    this.rootView = rootView;
    this.btnSelectBranch = btnSelectBranch;
    this.loading = loading;
    this.rvBranches = rvBranches;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs; the parent only
    // lends layout params until the root is added below.
    View root = inflater.inflate(R.layout.activity_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_select_branch;
      MaterialButton btnSelectBranch = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBranch == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_branches;
      RecyclerView rvBranches = ViewBindings.findChildViewById(rootView, id);
      if (rvBranches == null) {
        break missingId;
      }

      return new ActivityAgencyBinding((LinearLayout) rootView, btnSelectBranch, loading,
          rvBranches);
    }
    // Example: if rv_branches is absent, the two earlier lookups succeed, id is left as
    // R.id.rv_branches, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
