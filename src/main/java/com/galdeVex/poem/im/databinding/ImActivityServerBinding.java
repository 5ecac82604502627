/*
 * Holds typed references to the server chat screen's views: a LinearLayout root with a chat list,
 * an input bar, a SmartRefreshLayout and an included header. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and either builds the holder or throws, naming
 * the first id it could not find. The constructor is private, so a holder can only come from bind,
 * with every field set once.
 */
package com.galdevex.poem.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.view.chatroom.ChatLayout;
import com.galdevex.common.view.chatroom.InputLayout;
import com.galdevex.poem.im.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ImActivityServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final InputLayout inputLayout;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ImActivityServerBinding(@NonNull LinearLayout rootView, @NonNull ChatLayout chatLayout,
      @NonNull InputLayout inputLayout, @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.inputLayout = inputLayout;
    this.layoutHead = layoutHead;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root takes its layout params from it. Attaching is done by
    // hand below, so a caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.im_activity_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityServerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.chatLayout;
      ChatLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.input_layout;
      InputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // The header is an included layout, so it is found as a plain View and then wrapped by its
      // own binding class rather than stored directly.
      View layout_head = ViewBindings.findChildViewById(rootView, id);
      if (layout_head == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layout_head);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast means a root that is not a LinearLayout fails here with a ClassCastException,
      // even when every child was found.
      return new ImActivityServerBinding((LinearLayout) rootView, chatLayout, inputLayout,
          binding_layoutHead, refreshLayout);
    }
    // This is only reached through a break, so id still holds the failed lookup's id. If
    // chatLayout and input_layout are found but layout_head is not, the message names layout_head
    // in the package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
