/*
 * Holds typed references to the root FrameLayout of one layout resource and five required
 * children: a button, a nested FrameLayout and three text views. Either inflate overload inflates
 * the resource and hands the root to bind. bind finds each child by id and builds an instance only
 * when all five exist, so no field is ever null. getRoot returns the root the children were found
 * under.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;

/**
 * All fields are final and set once by the constructor, so an instance keeps pointing at the views
 * it was bound to even if the tree changes later.
 */
public final class StudyLayoutDialogGameWaitBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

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

  public StudyLayoutDialogGameWaitBinding(@NonNull FrameLayout rootView,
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
    // A null parent leaves the inflater nothing to build layout params for, so layout_ attributes
    // on the root tag are dropped and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyLayoutDialogGameWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the root is added at most once; attachToParent true
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.study_layout_dialog_game_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyLayoutDialogGameWaitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      AppCompatButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.fl_tip;
      FrameLayout flTip = rootView.findViewById(id);
      if (flTip == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      AppCompatTextView tvFailReason = rootView.findViewById(id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_wait_time;
      AppCompatTextView tvWaitTime = rootView.findViewById(id);
      if (tvWaitTime == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new StudyLayoutDialogGameWaitBinding((FrameLayout) rootView, btCancel, flTip,
          tvFailReason, tvTip, tvWaitTime);
    }
    // Reached only through a break, so id holds the first child found null; getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
