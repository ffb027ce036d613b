/*
 * Caches the eight child views of adapter_period under a MaterialCardView root: two inner cards,
 * two MaterialTextView time fields, a date text and three ImageViews. inflate creates the card and
 * always hands it to bind. bind looks the children up in a fixed order, throws a
 * NullPointerException naming the first absent id, and only then casts the root and builds the
 * binding. Nothing here sets text, images or listeners; the binding only gives typed, non-null
 * access to the views.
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
public final class AdapterPeriodBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView crdEndTime;

  @NonNull
  public final MaterialCardView crdStartTime;

  @NonNull
  public final MaterialTextView endTime;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final MaterialTextView startTime;

  @NonNull
  public final MaterialTextView tvDate;

  private AdapterPeriodBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView crdEndTime, @NonNull MaterialCardView crdStartTime,
      @NonNull MaterialTextView endTime, @NonNull ImageView ivCalendar,
      @NonNull ImageView ivChevron, @NonNull ImageView ivTick, @NonNull MaterialTextView startTime,
      @NonNull MaterialTextView tvDate) {
    this.rootView = rootView;
    this.crdEndTime = crdEndTime;
    this.crdStartTime = crdStartTime;
    this.endTime = endTime;
    this.ivCalendar = ivCalendar;
    this.ivChevron = ivChevron;
    this.ivTick = ivTick;
    this.startTime = startTime;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the result is the card itself whatever parent is, which is
    // what bind expects as its root.
    View root = inflater.inflate(R.layout.adapter_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPeriodBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order crd_end_time, crd_start_time, end_time, iv_calendar,
    // iv_chevron, iv_tick, start_time, tv_date, and only the first missing one is reported; once
    // it is present, the next missing one shows up.
    missingId: {
      id = R.id.crd_end_time;
      // A view found under crd_end_time that is not a MaterialCardView fails with
      // ClassCastException on this assignment, not with the missing-view message.
      MaterialCardView crdEndTime = ViewBindings.findChildViewById(rootView, id);
      if (crdEndTime == null) {
        break missingId;
      }

      id = R.id.crd_start_time;
      MaterialCardView crdStartTime = ViewBindings.findChildViewById(rootView, id);
      if (crdStartTime == null) {
        break missingId;
      }

      id = R.id.end_time;
      MaterialTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.start_time;
      MaterialTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new AdapterPeriodBinding((MaterialCardView) rootView, crdEndTime, crdStartTime,
          endTime, ivCalendar, ivChevron, ivTick, startTime, tvDate);
    }
    // id still holds the failed lookup's value because every step assigns it before searching and
    // nothing changes it after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
