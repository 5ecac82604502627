/*
 * Binds the study_layout_dialog_game_wait layout to typed references for an AppCompatButton, the
 * FrameLayout fl_tip and three AppCompatTextViews under a FrameLayout root. Either inflate
 * overload inflates the layout and hands the root to bind. bind resolves all five IDs in a fixed
 * order before calling the private constructor. An absent view ends the lookup at once and throws,
 * so every binding that is returned has all five fields set.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.study.R;

/**
 * Final, with instances made only through inflate or bind.
 */
public final class StudyLayoutDialogGameWaitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final FrameLayout flTip;

  @NonNull
  public final AppCompatTextView tvFailReason;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvWaitTime;

  private StudyLayoutDialogGameWaitBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btCancel, @NonNull FrameLayout flTip,
      @NonNull AppCompatTextView tvFailReason, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvWaitTime) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.flTip = flTip;
    this.tvFailReason = tvFailReason;
    this.tvTip = tvTip;
    this.tvWaitTime = tvWaitTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyLayoutDialogGameWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyLayoutDialogGameWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater in every case so this layout's root is returned; parent
    // contributes layout parameters and is attached to by addView only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.study_layout_dialog_game_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyLayoutDialogGameWaitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // Lookups stop at the first null: if bt_cancel is absent, fl_tip and the rest are never
      // searched.
      id = R.id.bt_cancel;
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.fl_tip;
      FrameLayout flTip = ViewBindings.findChildViewById(rootView, id);
      if (flTip == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      AppCompatTextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_wait_time;
      AppCompatTextView tvWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTime == null) {
        break missingId;
      }

      // Casting throws ClassCastException when rootView is not a FrameLayout, even though all five
      // children were found.
      return new StudyLayoutDialogGameWaitBinding((FrameLayout) rootView, btCancel, flTip,
          tvFailReason, tvTip, tvWaitTime);
    }
    // Turns the ID left by the break into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
