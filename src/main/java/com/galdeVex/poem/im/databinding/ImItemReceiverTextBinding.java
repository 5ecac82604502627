/*
 * Holds typed references to a text message row: a RelativeLayout root with a head image, a
 * LinearLayout called llDN, a chat time text, the message text and a tag text. inflate creates the
 * row and hands it to bind. bind looks up the five children in a fixed order and builds the holder
 * only if all are present; otherwise it throws, naming the first missing id. It shares four ids
 * with the image row but needs tv_msg in place of that row's image and container.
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

public final class ImItemReceiverTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SkinCircleImageView ivHeadImg;

  @NonNull
  public final LinearLayout llDN;

  @NonNull
  public final AppCompatTextView tvChatTime;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvTag;

  private ImItemReceiverTextBinding(@NonNull RelativeLayout rootView,
      @NonNull SkinCircleImageView ivHeadImg, @NonNull LinearLayout llDN,
      @NonNull AppCompatTextView tvChatTime, @NonNull AppCompatTextView tvMsg,
      @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.llDN = llDN;
    this.tvChatTime = tvChatTime;
    this.tvMsg = tvMsg;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemReceiverTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemReceiverTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding by hand, keeps the returned root as the row itself.
    // Passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.im_item_receiver_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemReceiverTextBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_headImg;
      // The typed assignment means a view found under iv_headImg must be a SkinCircleImageView, or
      // a ClassCastException is thrown here.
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

      id = R.id.tv_msg;
      // tv_msg is the field that distinguishes this row. Binding an image row layout here fails at
      // this lookup if that layout lacks the id.
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with a ClassCastException for any other root type.
      return new ImItemReceiverTextBinding((RelativeLayout) rootView, ivHeadImg, llDN, tvChatTime,
          tvMsg, tvTag);
    }
    // For example, with the head image, llDN and time found but tv_msg absent, id is R.id.tv_msg
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
