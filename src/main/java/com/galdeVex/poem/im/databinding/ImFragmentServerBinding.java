/*
 * Binds im_fragment_server, whose LinearLayout root contains an InputLayout, a SmartRefreshLayout
 * and a ChatLayout. inflate produces the view tree and hands it to bind, which finds the three
 * views by id and throws a NullPointerException naming the first one it cannot find.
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
import com.galdevex.common.view.chatroom.ChatLayout;
import com.galdevex.common.view.chatroom.InputLayout;
import com.galdevex.poem.im.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ImFragmentServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputLayout inputLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ChatLayout chatLayout;

  private ImFragmentServerBinding(@NonNull LinearLayout rootView, @NonNull InputLayout inputLayout, @NonNull SmartRefreshLayout refreshLayout, @NonNull ChatLayout chatLayout) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.refreshLayout = refreshLayout;
    this.chatLayout = chatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view, so root is always the inflated layout and not
    // the parent.
    View root = inflater.inflate(R.layout.im_fragment_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentServerBinding bind(@NonNull View rootView) {
    int id;
    // The order is input_layout, refreshLayout, chat_Layout; a missing view breaks out of the
    // block with its id kept in id.
    missingId: {
      id = R.id.input_layout;
      InputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The id is chat_Layout with a capital L, and the lookup matches only that exact resource
      // name.
      id = R.id.chat_Layout;
      ChatLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      return new ImFragmentServerBinding((LinearLayout) rootView, inputLayout, refreshLayout, chatLayout);
    }
    // This is reached only through a break, so id is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

