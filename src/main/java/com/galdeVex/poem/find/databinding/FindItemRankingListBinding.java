/*
 * Wraps the find_item_ranking_list layout, a LinearLayout row holding seven required views, in
 * typed final fields. The seven are a FrameLayout, a SkinCircleImageView, an image view and four
 * text views, one of them a score. The inflate overloads inflate the row and pass its root to
 * bind. bind checks the seven children in order and builds the instance only when none is missing.
 * Every public field of a built instance is therefore non-null, and getRoot returns the row for
 * attaching or recycling.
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

public final class FindItemRankingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final SkinCircleImageView ivCover;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvSelfTag;

  private FindItemRankingListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRank,
      @NonNull SkinCircleImageView ivCover, @NonNull AppCompatImageView ivRank,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvRank,
      @NonNull AppCompatTextView tvScore, @NonNull AppCompatTextView tvSelfTag) {
    this.rootView = rootView;
    this.flRank = flRank;
    this.ivCover = ivCover;
    this.ivRank = ivRank;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvSelfTag = tvSelfTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindItemRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindItemRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. With attachToRoot false, inflate returns the row
    // itself, which bind later casts to LinearLayout.
    View root = inflater.inflate(R.layout.find_item_ranking_list, parent, false);
    // Attaching is done by addView only when requested; with a null parent this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindItemRankingListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fl_rank;
      // findChildViewById returns null when no view below rootView carries the ID, and each null
      // check turns that into a break carrying the current id.
      FrameLayout flRank = ViewBindings.findChildViewById(rootView, id);
      if (flRank == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // The SkinCircleImageView type is enforced by the cast on assignment. A view with this ID of
      // another class throws ClassCastException here, not the missing-ID exception.
      SkinCircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      AppCompatImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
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

      // tv_score is checked sixth. If it and tv_self_tag are both missing, only tv_score appears
      // in the message.
      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_self_tag;
      AppCompatTextView tvSelfTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfTag == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root cast throws ClassCastException unless the layout
      // root is a LinearLayout.
      return new FindItemRankingListBinding((LinearLayout) rootView, flRank, ivCover, ivRank,
          tvName, tvRank, tvScore, tvSelfTag);
    }
    // Example: if every view but tv_rank is present, the break from that check leaves id at
    // R.id.tv_rank, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
