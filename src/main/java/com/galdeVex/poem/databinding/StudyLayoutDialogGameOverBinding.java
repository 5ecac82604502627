/*
 * Wraps the study_layout_dialog_game_over layout, whose root is a LinearLayout, in an object of
 * final fields: two buttons, one image view and five text views. inflate creates the view tree and
 * passes its root to bind. bind finds each view by ID in alphabetical order of field name and
 * throws on the first one missing, so only a complete set reaches the constructor. Setting text,
 * images or click handlers is left to the caller through those fields.
 */
package com.galdeVex.poem.databinding;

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

import com.galdeVex.poem.R;

public final class StudyLayoutDialogGameOverBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's root must stay a LinearLayout for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btExit;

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

  public StudyLayoutDialogGameOverBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btExit, @NonNull AppCompatButton btTry,
      @NonNull AppCompatImageView ivExpress, @NonNull AppCompatTextView tvGold,
      @NonNull AppCompatTextView tvRound, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTotalNum) {
    this.rootView = rootView;
    this.btExit = btExit;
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
    // A null parent means no container layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyLayoutDialogGameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. With attachToParent true it must be
    // non-null, since the view is then added by hand.
    View root = inflater.inflate(R.layout.study_layout_dialog_game_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyLayoutDialogGameOverBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.bt_exit;
      // findViewById looks through the whole tree under the root, and its result is cast on
      // assignment. A view with this ID but another class therefore throws ClassCastException here
      // rather than reaching the missing-view path.
      AppCompatButton btExit = rootView.findViewById(id);
      if (btExit == null) {
        break missingId;
      }

      id = R.id.bt_try;
      AppCompatButton btTry = rootView.findViewById(id);
      if (btTry == null) {
        break missingId;
      }

      id = R.id.iv_express;
      AppCompatImageView ivExpress = rootView.findViewById(id);
      if (ivExpress == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      AppCompatTextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_round;
      AppCompatTextView tvRound = rootView.findViewById(id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      AppCompatTextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // Only reached once all eight lookups succeed, since every failed lookup breaks out of the
      // block first.
      return new StudyLayoutDialogGameOverBinding((LinearLayout) rootView, btExit, btTry, ivExpress,
          tvGold, tvRound, tvTime, tvTip, tvTotalNum);
    }
    // For two missing views, say tv_gold and tv_tip, lookup stops at tv_gold, so the message ends
    // in id/tv_gold. getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
