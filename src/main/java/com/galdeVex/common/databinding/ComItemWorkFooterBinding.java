/*
 * Gives typed access to the views of the com_item_work_footer layout: a SkinCircleImageView,
 * ivAvatar, and four AppCompatTextViews, tvCommentNum, tvDate, tvLikeNum and tvNickName, under a
 * RelativeLayout root. The inflate overloads inflate that layout and hand the root to bind, and
 * bind can also wrap a root inflated elsewhere. bind resolves the five IDs in the order the fields
 * are declared and throws at the first one it cannot find, so an object exists only with every
 * field set.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;
import com.galdevex.common.view.SkinCircleImageView;

public final class ComItemWorkFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as SkinCircleImageView from this module's view package. The layout's iv_avatar element
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SkinCircleImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvCommentNum;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final AppCompatTextView tvNickName;

  private ComItemWorkFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull SkinCircleImageView ivAvatar, @NonNull AppCompatTextView tvCommentNum,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvLikeNum,
      @NonNull AppCompatTextView tvNickName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCommentNum = tvCommentNum;
    this.tvDate = tvDate;
    this.tvLikeNum = tvLikeNum;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComItemWorkFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached; callers that need it in a container
    // add getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComItemWorkFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_item_work_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComItemWorkFooterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      SkinCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      AppCompatTextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new ComItemWorkFooterBinding((RelativeLayout) rootView, ivAvatar, tvCommentNum, tvDate,
          tvLikeNum, tvNickName);
    }
    // id holds whichever lookup failed first, and getResourceName maps it back to its entry name
    // so the message identifies the view. For example, when only tv_nickName is missing, the
    // message ends in id/tv_nickName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
