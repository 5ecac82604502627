/*
 * Holds typed references to one chat-list row: a LinearLayout root with an avatar frame, a
 * SkinCircleImageView avatar and four text views for the name, last message, time and unread
 * count. inflate creates the row, optionally adds it to a parent, and passes it to bind. bind
 * looks up the six children in a fixed order and returns a holder only when all are present;
 * otherwise it throws, naming the first missing id. Callers then set row content through the
 * public final fields.
 */
package com.galdevex.poem.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.SkinCircleImageView;
import com.galdevex.poem.im.R;

public final class ImItemChatMsgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final SkinCircleImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvLastMsg;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUnread;

  private ImItemChatMsgListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAvatar,
      @NonNull SkinCircleImageView ivAvatar, @NonNull AppCompatTextView tvLastMsg,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvUnread) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.tvLastMsg = tvLastMsg;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemChatMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemChatMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still lets the row take its layout params from that
    // parent, while leaving the decision to add it to the caller.
    View root = inflater.inflate(R.layout.im_item_chat_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemChatMsgListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_avatar;
      // Every lookup searches from the row root, not from a view found earlier. So whether
      // iv_avatar sits inside fl_avatar or elsewhere in the row does not change the result.
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The generic lookup is assigned to a typed local, so a view with this id but a different
      // class fails with a ClassCastException here instead of returning null.
      SkinCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_last_msg;
      AppCompatTextView tvLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      // The unread view must exist even when there is nothing unread; a missing tv_unread fails
      // the whole bind.
      AppCompatTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws even though all six children were
      // found.
      return new ImItemChatMsgListBinding((LinearLayout) rootView, flAvatar, ivAvatar, tvLastMsg,
          tvName, tvTime, tvUnread);
    }
    // If fl_avatar through tv_name are found but tv_time is not, id holds R.id.tv_time when the
    // break is taken, and the message names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
