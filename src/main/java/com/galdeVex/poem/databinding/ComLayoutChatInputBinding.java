/*
 * Gives typed access to the views of the com_layout_chat_input layout, which has a LinearLayout at
 * its root. The inflate methods build the tree and pass it to bind. bind checks for each view by
 * id in a fixed order and returns a binding with all of them, or throws, naming the first one it
 * could not find.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;

public final class ComLayoutChatInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText chatMessageInput;

  @NonNull
  public final AppCompatImageView imageQuick;

  @NonNull
  public final AppCompatImageView imageSwitch;

  @NonNull
  public final AppCompatButton sendBtn;

  /**
   * Stores the references without checks. Only bind guarantees they come from one tree and none is
   * null.
   */
  public ComLayoutChatInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText chatMessageInput, @NonNull AppCompatImageView imageQuick,
      @NonNull AppCompatImageView imageSwitch, @NonNull AppCompatButton sendBtn) {
    this.rootView = rootView;
    this.chatMessageInput = chatMessageInput;
    this.imageQuick = imageQuick;
    this.imageSwitch = imageSwitch;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lets the inflater create layout params for the root. Attachment is done
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.com_layout_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutChatInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break skips the return and reaches the throw with id holding the first id whose view was
    // not found.
    missingId: {
      id = R.id.chat_message_input;
      AppCompatEditText chatMessageInput = rootView.findViewById(id);
      if (chatMessageInput == null) {
        break missingId;
      }

      id = R.id.image_quick;
      AppCompatImageView imageQuick = rootView.findViewById(id);
      if (imageQuick == null) {
        break missingId;
      }

      id = R.id.image_switch;
      AppCompatImageView imageSwitch = rootView.findViewById(id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppCompatButton sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new ComLayoutChatInputBinding((LinearLayout) rootView, chatMessageInput, imageQuick,
          imageSwitch, sendBtn);
    }
    // Example: if send_btn is absent, id is R.id.send_btn, and the message ends with a name of the
    // form package:id/send_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
