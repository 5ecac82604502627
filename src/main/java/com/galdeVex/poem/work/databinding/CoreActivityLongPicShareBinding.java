/*
 * Gives typed access to the views of the core_activity_long_pic_share layout, whose root must be a
 * FrameLayout. Either inflate overload builds the view tree from that layout and hands its root to
 * bind. bind looks up seventeen required child views by id in a fixed order, and throws a
 * NullPointerException naming the first one it cannot find. Only when every lookup succeeds does
 * bind call the private constructor, so each public field of an instance is non-null and final.
 * getRoot returns the same root view that was inflated or passed to bind.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.work.R;

public final class CoreActivityLongPicShareBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the view bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  /**
   * The three ViewStub fields keep pointing at the stub objects, and an inflated ViewStub removes
   * itself from the hierarchy. After inflation, reach the new content through the view that
   * ViewStub.inflate returns, not through these fields.
   */
  @NonNull
  public final ViewStub calligraphyStub;

  @NonNull
  public final ViewStub coupletsStub;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final LinearLayout llBtShare;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final LinearLayout llWeixinCircle;

  @NonNull
  public final ViewStub poemStub;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final View v1;

  private CoreActivityLongPicShareBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull ViewStub calligraphyStub,
      @NonNull ViewStub coupletsStub, @NonNull AppCompatImageView ivAppIcon,
      @NonNull LinearLayout llBtShare, @NonNull LinearLayout llContain, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llWeibo, @NonNull LinearLayout llWeixin,
      @NonNull LinearLayout llWeixinCircle, @NonNull ViewStub poemStub,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvBack,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvUserName, @NonNull View v1) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.calligraphyStub = calligraphyStub;
    this.coupletsStub = coupletsStub;
    this.ivAppIcon = ivAppIcon;
    this.llBtShare = llBtShare;
    this.llContain = llContain;
    this.llQq = llQq;
    this.llSave = llSave;
    this.llWeibo = llWeibo;
    this.llWeixin = llWeixin;
    this.llWeixinCircle = llWeixinCircle;
    this.poemStub = poemStub;
    this.scrollView = scrollView;
    this.tvBack = tvBack;
    this.tvDate = tvDate;
    this.tvUserName = tvUserName;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params declared on the layout's root are not applied, so a caller
   * that adds this root to a container supplies its own.
   */
  @NonNull
  public static CoreActivityLongPicShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater with attach set to false, so the root gets layout
   * params that suit that parent; attaching is then done by hand with addView. If attachToParent
   * is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static CoreActivityLongPicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_activity_long_pic_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids. The FrameLayout cast at the end runs only after
   * every lookup has passed, so a missing view is reported before a wrong root type could raise
   * ClassCastException.
   */
  @NonNull
  public static CoreActivityLongPicShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the exact id that failed.
      // For example, if avatar is found but calligraphy_stub is not, the block exits with id equal
      // to R.id.calligraphy_stub, and the later lookups never run.
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.calligraphy_stub;
      ViewStub calligraphyStub = ViewBindings.findChildViewById(rootView, id);
      if (calligraphyStub == null) {
        break missingId;
      }

      id = R.id.couplets_stub;
      ViewStub coupletsStub = ViewBindings.findChildViewById(rootView, id);
      if (coupletsStub == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_bt_share;
      LinearLayout llBtShare = ViewBindings.findChildViewById(rootView, id);
      if (llBtShare == null) {
        break missingId;
      }

      id = R.id.ll_contain;
      LinearLayout llContain = ViewBindings.findChildViewById(rootView, id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayout llWeibo = ViewBindings.findChildViewById(rootView, id);
      if (llWeibo == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.ll_weixin_circle;
      LinearLayout llWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (llWeixinCircle == null) {
        break missingId;
      }

      id = R.id.poem_stub;
      ViewStub poemStub = ViewBindings.findChildViewById(rootView, id);
      if (poemStub == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      return new CoreActivityLongPicShareBinding((FrameLayout) rootView, avatar, calligraphyStub,
          coupletsStub, ivAppIcon, llBtShare, llContain, llQq, llSave, llWeibo, llWeixin,
          llWeixinCircle, poemStub, scrollView, tvBack, tvDate, tvUserName, v1);
    }
    // getResourceName returns the full package:type/entry name, so in the example above the
    // message ends in ':id/calligraphy_stub'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
