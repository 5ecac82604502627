/*
 * Wraps the com_layout_chat_room layout, a RelativeLayout root containing the custom ChatLayout
 * and InputLayout views. inflate builds the tree and hands it to bind. bind locates chatLayout and
 * then inputLayout, and creates the binding only if both resolve. The instance stores just these
 * references for callers to use.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;
import com.galdevex.common.view.chatroom.ChatLayout;
import com.galdevex.common.view.chatroom.InputLayout;

public final class ComLayoutChatRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final InputLayout inputLayout;

  private ComLayoutChatRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatLayout chatLayout, @NonNull InputLayout inputLayout) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_layout_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutChatRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses the ID exactly as declared, chat_Layout. Renaming it in the layout
      // requires changing this reference too.
      id = R.id.chat_Layout;
      ChatLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.input_layout;
      InputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Both views were found. The root is cast to RelativeLayout so getRoot can return that type.
      return new ComLayoutChatRoomBinding((RelativeLayout) rootView, chatLayout, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
