/*
 * Wraps the find_item_liker_list layout, a LinearLayout row holding seven required views, in typed
 * final fields. The seven are a FrameLayout, a SkinCircleImageView, an image view and four text
 * views. Either inflate overload inflates the row and hands its root to bind. bind resolves the
 * seven children in a fixed order and only builds the instance once all are present. Callers
 * therefore get a binding whose fields are never null, plus getRoot for attaching the row.
 */
package com.galdevex.poem.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.SkinCircleImageView;
import com.galdevex.poem.find.R;

public final class FindItemLikerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final SkinCircleImageView ivCover;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final AppCompatTextView tvAttention;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvSelfTag;

  private FindItemLikerListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRank,
      @NonNull SkinCircleImageView ivCover, @NonNull AppCompatImageView ivRank,
      @NonNull AppCompatTextView tvAttention, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRank, @NonNull AppCompatTextView tvSelfTag) {
    this.rootView = rootView;
    this.flRank = flRank;
    this.ivCover = ivCover;
    this.ivRank = ivRank;
    this.tvAttention = tvAttention;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvSelfTag = tvSelfTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindItemLikerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindItemLikerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Because attachToRoot is false, inflate returns the
    // row's own root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.find_item_liker_list, parent, false);
    // The row is added only on request. Passing true with the null parent used by the one-argument
    // overload is impossible, but a caller passing null and true would hit NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindItemLikerListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // nothing matches, which is what the null checks below rely on.
      id = R.id.fl_rank;
      FrameLayout flRank = ViewBindings.findChildViewById(rootView, id);
      if (flRank == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // The declared type decides the cast made on the result. A view with ID iv_cover that is not
      // a SkinCircleImageView throws ClassCastException here instead of reaching the missing-ID
      // message.
      SkinCircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      AppCompatImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      AppCompatTextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // tv_self_tag is checked last. So if it and an earlier view such as tv_name are both
      // missing, only tv_name is reported.
      id = R.id.tv_self_tag;
      AppCompatTextView tvSelfTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfTag == null) {
        break missingId;
      }

      // All seven children were found. The root cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new FindItemLikerListBinding((LinearLayout) rootView, flRank, ivCover, ivRank,
          tvAttention, tvName, tvRank, tvSelfTag);
    }
    // id holds whichever lookup failed. getResourceName turns it into the full resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
