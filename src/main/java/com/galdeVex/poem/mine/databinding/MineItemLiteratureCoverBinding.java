/*
 * Binds the mine_item_literature_cover layout: a RelativeLayout root holding a
 * SkinCircleImageView, an image view and two text views. inflate builds the tree and passes it to
 * bind. bind finds the four children in a fixed order and stops at the first one missing, so a
 * binding exists only when all four were found.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.SkinCircleImageView;
import com.galdevex.poem.mine.R;

public final class MineItemLiteratureCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SkinCircleImageView civAvatar;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvDesc;

  private MineItemLiteratureCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull SkinCircleImageView civAvatar, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatTextView tvAuthor, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.ivCover = ivCover;
    this.tvAuthor = tvAuthor;
    this.tvDesc = tvDesc;
  }

  /**
   * Returns RelativeLayout rather than plain View, so callers get the root's real type without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemLiteratureCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemLiteratureCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is attached only by the step below, and
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_literature_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemLiteratureCoverBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order civ_avatar, iv_cover, tv_author, tv_desc, and only the first gap is
    // reported. If iv_cover and tv_desc are both missing, the break happens at iv_cover, tv_desc
    // is never searched, and the message names iv_cover.
    missingId: {
      id = R.id.civ_avatar;
      SkinCircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_author;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new MineItemLiteratureCoverBinding((RelativeLayout) rootView, civAvatar, ivCover,
          tvAuthor, tvDesc);
    }
    // getResourceName turns the int ID back into the resource's full name, of the form
    // package:id/entry. The exception text therefore reads like ...:id/civ_avatar rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
