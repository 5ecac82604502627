/*
 * Wraps the views of one sent-text chat row: the same avatar, container, time, date and name
 * children as the sent-image row, with the text view tv_msg in place of the image. Either inflate
 * overload inflates the layout and passes it to bind. bind returns a binding only when all six
 * children exist, and otherwise throws with the name of the first missing id.
 */
package com.galdevex.poem.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.SkinCircleImageView;
import com.galdevex.poem.im.R;

public final class ImItemSendTextBinding implements ViewBinding {
  /**
   * Root of the inflated row; getRoot returns it so the caller can attach or recycle the whole
   * row.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SkinCircleImageView ivHeadImg;

  @NonNull
  public final LinearLayout llDN;

  @NonNull
  public final AppCompatTextView tvChatTime;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvName;

  private ImItemSendTextBinding(@NonNull RelativeLayout rootView,
      @NonNull SkinCircleImageView ivHeadImg, @NonNull LinearLayout llDN,
      @NonNull AppCompatTextView tvChatTime, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.llDN = llDN;
    this.tvChatTime = tvChatTime;
    this.tvDate = tvDate;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any container; the caller adds the returned root itself.
   */
  @NonNull
  public static ImItemSendTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemSendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated; attaching is done by the
    // explicit addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.im_item_send_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding every id checked below; otherwise the cast throws
   * ClassCastException or a NullPointerException names the missing id.
   */
  @NonNull
  public static ImItemSendTextBinding bind(@NonNull View rootView) {
    // Looks up each child view; the id of the first missing one is reported below.
    int id;
    // Lookups run in the order iv_headImg, ll_d_n, tv_chat_time, tv_date, tv_msg, tv_name. Because
    // id is set before each search, a missing tv_msg is the one reported even though later views
    // such as tv_name are never checked.
    missingId: {
      id = R.id.iv_headImg;
      SkinCircleImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.ll_d_n;
      LinearLayout llDN = ViewBindings.findChildViewById(rootView, id);
      if (llDN == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      AppCompatTextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ImItemSendTextBinding((RelativeLayout) rootView, ivHeadImg, llDN, tvChatTime,
          tvDate, tvMsg, tvName);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
