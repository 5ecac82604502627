/*
 * Gives typed access to the com_layout_chat_input layout: a LinearLayout root holding the text
 * field chatMessageInput, the image views imageQuick and imageSwitch, and the button sendBtn. The
 * inflate overloads create the tree and route it through bind. bind checks the four IDs in a fixed
 * order and only then calls the private constructor. A binding is therefore either complete or
 * never returned.
 */
package com.galdevex.common.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComLayoutChatInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText chatMessageInput;

  @NonNull
  public final AppCompatImageView imageQuick;

  @NonNull
  public final AppCompatImageView imageSwitch;

  @NonNull
  public final AppCompatButton sendBtn;

  private ComLayoutChatInputBinding(@NonNull LinearLayout rootView,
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
    // The parent supplies layout parameters during inflation but is not given the child here. The
    // view is attached afterwards only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.com_layout_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutChatInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // chat_message_input is checked first. If the layout lacked both it and send_btn, the error
      // would name chat_message_input.
      id = R.id.chat_message_input;
      AppCompatEditText chatMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInput == null) {
        break missingId;
      }

      id = R.id.image_quick;
      AppCompatImageView imageQuick = ViewBindings.findChildViewById(rootView, id);
      if (imageQuick == null) {
        break missingId;
      }

      id = R.id.image_switch;
      AppCompatImageView imageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppCompatButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // By this point all four lookups have succeeded, and the cast needs the root to be a
      // LinearLayout.
      return new ComLayoutChatInputBinding((LinearLayout) rootView, chatMessageInput, imageQuick,
          imageSwitch, sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
