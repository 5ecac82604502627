/*
 * Binds the study_layout_dialog_game_over layout, whose root is a LinearLayout, to typed
 * references for eight required child views. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each child by ID, stops at the first one absent, and otherwise
 * builds the binding through the private constructor, so no returned binding has a null field.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.study.R;

/**
 * Instances come only from inflate or bind, since the constructor is private.
 */
public final class StudyLayoutDialogGameOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and assigned once, so they always point at the views bind found.
   */
  @NonNull
  public final AppCompatButton btClose;

  @NonNull
  public final AppCompatButton btTry;

  @NonNull
  public final AppCompatImageView ivExpress;

  @NonNull
  public final AppCompatTextView tvGold;

  @NonNull
  public final AppCompatTextView tvRound;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTotalNum;

  private StudyLayoutDialogGameOverBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btClose, @NonNull AppCompatButton btTry,
      @NonNull AppCompatImageView ivExpress, @NonNull AppCompatTextView tvGold,
      @NonNull AppCompatTextView tvRound, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTotalNum) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btTry = btTry;
    this.ivExpress = ivExpress;
    this.tvGold = tvGold;
    this.tvRound = tvRound;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyLayoutDialogGameOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyLayoutDialogGameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned view is this layout's root
    // rather than parent; parent only shapes layout parameters unless attachToParent requests the
    // addView below, which then needs it non-null.
    View root = inflater.inflate(R.layout.study_layout_dialog_game_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after addView, the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static StudyLayoutDialogGameOverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // Checks run in field-name order: if bt_try and tv_tip are both absent, bt_try is reported
      // because it is checked first.
      id = R.id.bt_close;
      AppCompatButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_try;
      AppCompatButton btTry = ViewBindings.findChildViewById(rootView, id);
      if (btTry == null) {
        break missingId;
      }

      id = R.id.iv_express;
      AppCompatImageView ivExpress = ViewBindings.findChildViewById(rootView, id);
      if (ivExpress == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      AppCompatTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_round;
      AppCompatTextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      AppCompatTextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, for example a root from
      // another layout that contains all eight IDs.
      return new StudyLayoutDialogGameOverBinding((LinearLayout) rootView, btClose, btTry, ivExpress,
          tvGold, tvRound, tvTime, tvTip, tvTotalNum);
    }
    // id still holds the absent view's resource ID, turned into a package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
