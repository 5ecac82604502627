/*
 * Wraps the view tree of the mine_item_recommend_attention layout and exposes its LinearLayout
 * root, one cover image and three text views as typed fields. Both inflate overloads build the
 * tree and then call bind. bind looks up each required child by id in a fixed order. It builds the
 * instance only when all four are found; otherwise it throws with the name of the first id it
 * could not find.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.mine.R;

public final class MineItemRecommendAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvAttention;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSign;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private MineItemRecommendAttentionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatTextView tvAttention,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSign) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvAttention = tvAttention;
    this.tvName = tvName;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemRecommendAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemRecommendAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // the parent, which bind needs for its cast; passing parent still lets the inflater build
    // layout params from it. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.mine_item_recommend_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemRecommendAttentionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      AppCompatTextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      // If iv_cover is found but tv_attention is not, the break leaves id equal to
      // R.id.tv_attention, so the exception names tv_attention and tv_name and tv_sign are never
      // searched.
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      AppCompatTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another class fails here
      // with a ClassCastException.
      return new MineItemRecommendAttentionBinding((LinearLayout) rootView, ivCover, tvAttention,
          tvName, tvSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
