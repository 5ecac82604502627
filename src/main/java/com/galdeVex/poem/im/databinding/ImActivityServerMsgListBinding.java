/*
 * Holds typed references to the server message list screen: a LinearLayout root with an included
 * header, an included view stub holder, a RecyclerView and a SwipeRefreshLayout. The inflate
 * overloads inflate the layout without attaching it, optionally add it to a parent, then hand the
 * root to bind. bind checks children in the order header, stub holder, list, refresh layout. It
 * wraps each included layout in its own binding class, so callers reach the views inside them
 * through those nested objects.
 */
package com.galdevex.poem.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.im.R;

public final class ImActivityServerMsgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ImActivityServerMsgListBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull ComViewStubHolderBinding layoutViewStub,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutViewStub = layoutViewStub;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityServerMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is added nowhere,
    // so the caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityServerMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards gives one path for both cases. The root is
    // always the inflated view itself, never the parent, which bind requires.
    View root = inflater.inflate(R.layout.im_activity_server_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityServerMsgListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_head;
      View layout_head = ViewBindings.findChildViewById(rootView, id);
      if (layout_head == null) {
        break missingId;
      }
      // The nested bind runs before the stub holder is even looked up, so lookups and wrapping
      // happen strictly in header-first order.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layout_head);

      id = R.id.layout_view_stub;
      View layout_view_stub = ViewBindings.findChildViewById(rootView, id);
      if (layout_view_stub == null) {
        break missingId;
      }
      // The stub holder's root must carry the layout_view_stub id, because it is found by that id
      // from this screen's root.
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layout_view_stub);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after all four
      // lookups have succeeded.
      return new ImActivityServerMsgListBinding((LinearLayout) rootView, binding_layoutHead,
          binding_layoutViewStub, recyclerView, refreshLayout);
    }
    // For example, if layout_head and layout_view_stub are found but recyclerView is missing, id
    // was last set to R.id.recyclerView, and that name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
