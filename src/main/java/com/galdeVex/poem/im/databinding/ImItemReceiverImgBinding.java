/*
 * Holds typed references to an image message row: a RelativeLayout root with a head image, the
 * message image, a container layout, a second LinearLayout called llDN, a chat time text and a tag
 * text. inflate creates the row, optionally adds it to a parent, and passes the root to bind. bind
 * looks up the six children in the order they are declared and throws on the first one missing.
 * This row has the same head image, llDN, time and tag ids as the text row, plus iv_img and
 * ll_contain.
 */
package com.galdevex.poem.im.databinding;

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
import com.galdevex.poem.im.R;

public final class ImItemReceiverImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SkinCircleImageView ivHeadImg;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final LinearLayout llDN;

  @NonNull
  public final AppCompatTextView tvChatTime;

  @NonNull
  public final AppCompatTextView tvTag;

  private ImItemReceiverImgBinding(@NonNull RelativeLayout rootView,
      @NonNull SkinCircleImageView ivHeadImg, @NonNull AppCompatImageView ivImg,
      @NonNull LinearLayout llContain, @NonNull LinearLayout llDN,
      @NonNull AppCompatTextView tvChatTime, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.ivImg = ivImg;
    this.llContain = llContain;
    this.llDN = llDN;
    this.tvChatTime = tvChatTime;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemReceiverImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemReceiverImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, so a non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.im_item_receiver_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemReceiverImgBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several ids are absent, only the earliest one in
      // this order is reported.
      id = R.id.iv_headImg;
      SkinCircleImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // An AppCompatImageView is required for iv_img; a view of another class with this id causes
      // a ClassCastException on assignment.
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_contain;
      // ll_contain is required even though the text row does without it, so this layout cannot be
      // bound with the text row's class or the reverse.
      LinearLayout llContain = ViewBindings.findChildViewById(rootView, id);
      if (llContain == null) {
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

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws after every child was found.
      return new ImItemReceiverImgBinding((RelativeLayout) rootView, ivHeadImg, ivImg, llContain,
          llDN, tvChatTime, tvTag);
    }
    // If everything up to ll_d_n is found but tv_chat_time is missing, id holds R.id.tv_chat_time
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
