/*
 * Binds the subscribe-tip dialog layout to typed fields. The inflate methods build the view tree
 * from the layout resource and hand its root to bind. bind looks up each of eight required child
 * views by id and either returns a binding holding them all or throws, naming the first id it
 * could not find. Callers read the public fields directly and use getRoot as the dialog content;
 * every field is set once in the private constructor.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.study.R;

public final class StudyLayoutDialogSubscribeTipBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to FrameLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btBuyM;

  @NonNull
  public final AppCompatButton btBuyW;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvSubETime;

  @NonNull
  public final AppCompatTextView tvSubSTime;

  @NonNull
  public final AppCompatTextView tvSubState;

  @NonNull
  public final AppCompatTextView tvTitle;

  private StudyLayoutDialogSubscribeTipBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btBuyM, @NonNull AppCompatButton btBuyW,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvSubETime, @NonNull AppCompatTextView tvSubSTime,
      @NonNull AppCompatTextView tvSubState, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btBuyM = btBuyM;
    this.btBuyW = btBuyW;
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvSubETime = tvSubETime;
    this.tvSubSTime = tvSubSTime;
    this.tvSubState = tvSubState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyLayoutDialogSubscribeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyLayoutDialogSubscribeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the inflater
    // from attaching, so it returns the layout root itself instead of parent; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.study_layout_dialog_subscribe_tip, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyLayoutDialogSubscribeTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id still holds the one that failed;
      // e.g. with bt_buy_m, bt_buy_w and iv_cover found but tv_desc absent, the message names
      // tv_desc and no later id is checked.
      id = R.id.bt_buy_m;
      AppCompatButton btBuyM = ViewBindings.findChildViewById(rootView, id);
      if (btBuyM == null) {
        break missingId;
      }

      id = R.id.bt_buy_w;
      AppCompatButton btBuyW = ViewBindings.findChildViewById(rootView, id);
      if (btBuyW == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_sub_e_time;
      AppCompatTextView tvSubETime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubETime == null) {
        break missingId;
      }

      id = R.id.tv_sub_s_time;
      AppCompatTextView tvSubSTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubSTime == null) {
        break missingId;
      }

      id = R.id.tv_sub_state;
      AppCompatTextView tvSubState = ViewBindings.findChildViewById(rootView, id);
      if (tvSubState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new StudyLayoutDialogSubscribeTipBinding((FrameLayout) rootView, btBuyM, btBuyW,
          ivCover, tvDesc, tvSubETime, tvSubSTime, tvSubState, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
