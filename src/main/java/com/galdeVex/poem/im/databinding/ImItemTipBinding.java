/*
 * Wraps the two text views of a tip row: a time line and a message line. Inflating goes through
 * bind, which returns a binding only when both children exist and otherwise throws with the name
 * of the missing id.
 */
package com.galdevex.poem.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.im.R;

public final class ImItemTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvChatTime;

  @NonNull
  public final AppCompatTextView tvMsg;

  private ImItemTipBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvChatTime, @NonNull AppCompatTextView tvMsg) {
    this.rootView = rootView;
    this.tvChatTime = tvChatTime;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_item_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing tv_chat_time and tv_msg; otherwise the cast
   * throws ClassCastException or a NullPointerException names whichever id was first found
   * missing.
   */
  @NonNull
  public static ImItemTipBinding bind(@NonNull View rootView) {
    // Looks up each child view; the id of the first missing one is reported below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found.
    missingId: {
      id = R.id.tv_chat_time;
      AppCompatTextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new ImItemTipBinding((RelativeLayout) rootView, tvChatTime, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
