/*
 * Binds the item layout core_item_recommend_author to typed fields: a CardView holding a button, a
 * circular avatar, a small image and a name text. Both inflate overloads end in bind. bind looks
 * up each child by id and builds an instance only when all four are present; otherwise it throws.
 * Callers then reach the children through the public final fields and the root through getRoot,
 * with no further lookups.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.SkinCircleImageView;
import com.galdevex.poem.work.R;

public final class CoreItemRecommendAuthorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btAddAttention;

  @NonNull
  public final SkinCircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatTextView tvName;

  private CoreItemRecommendAuthorBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btAddAttention, @NonNull SkinCircleImageView ivAvatar,
      @NonNull AppCompatImageView ivVip, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btAddAttention = btAddAttention;
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemRecommendAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemRecommendAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and attaching is done by
    // hand below. If attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.core_item_recommend_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemRecommendAuthorBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first id not found. For
    // example, if bt_addAttention exists but iv_avatar does not, the exception names iv_avatar and
    // the later ids are never checked.
    missingId: {
      id = R.id.bt_addAttention;
      AppCompatButton btAddAttention = ViewBindings.findChildViewById(rootView, id);
      if (btAddAttention == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SkinCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root itself to be a CardView; any other root type fails here with
      // ClassCastException.
      return new CoreItemRecommendAuthorBinding((CardView) rootView, btAddAttention, ivAvatar,
          ivVip, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
