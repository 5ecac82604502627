/*
 * Binds the views of the core_item_comment_detail layout to typed final fields: a RelativeLayout
 * root, a circular cover image, two image views, a top LinearLayout and three text views. Both
 * inflate methods inflate the layout and hand the root to bind. A caller that already holds an
 * inflated root may call bind directly. The constructor is private and is reached only after every
 * lookup in bind returns a view, so each public field is non-null for the whole life of the
 * binding.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.SkinCircleImageView;
import com.galdevex.poem.work.R;

public final class CoreItemCommentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SkinCircleImageView ivCover;

  @NonNull
  public final AppCompatImageView ivDing;

  @NonNull
  public final AppCompatImageView ivVipVerify;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvNickName;

  private CoreItemCommentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull SkinCircleImageView ivCover, @NonNull AppCompatImageView ivDing,
      @NonNull AppCompatImageView ivVipVerify, @NonNull LinearLayout llTop,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvNickName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDing = ivDing;
    this.ivVipVerify = ivVipVerify;
    this.llTop = llTop;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent and without parent-derived layout params; the
    // caller is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and addView below performs the
    // attach. Calling this with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.core_item_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemCommentDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Several ids here, such as iv_ding and tv_content, also appear in the comment item layout.
    // Each lookup searches only under the given root, so the shared names do not collide.
    missingId: {
      id = R.id.iv_cover;
      SkinCircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_ding;
      AppCompatImageView ivDing = ViewBindings.findChildViewById(rootView, id);
      if (ivDing == null) {
        break missingId;
      }

      id = R.id.iv_vip_verify;
      AppCompatImageView ivVipVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVipVerify == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout, which getRoot then returns with
      // that type.
      return new CoreItemCommentDetailBinding((RelativeLayout) rootView, ivCover, ivDing,
          ivVipVerify, llTop, tvContent, tvDate, tvNickName);
    }
    // The message names the first missing view. For example, a layout without iv_cover fails here
    // on the very first lookup and names iv_cover, whatever else is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
