/*
 * Binds the mine_activity_message layout, which holds no direct views, only three included
 * layouts: a head, a refreshable recycler and a view-stub holder. Each included root is found by
 * id and wrapped in its own common-module binding. The three wrapped bindings are then stored in
 * an immutable holder. A missing include stops bind with a NullPointerException naming its id.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComRefreshRecyclerviewBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.mine.R;

public final class MineActivityMessageBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  /**
   * Views inside the included recycler layout are reached through this nested binding rather than
   * through fields here.
   */
  @NonNull
  public final ComRefreshRecyclerviewBinding layoutRecycler;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  private MineActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull ComRefreshRecyclerviewBinding layoutRecycler,
      @NonNull ComViewStubHolderBinding layoutViewStub) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutRecycler = layoutRecycler;
    this.layoutViewStub = layoutViewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params during inflation; attaching happens below so
    // that bind receives the inflated root.
    View root = inflater.inflate(R.layout.mine_activity_message, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The three includes are checked in order layout_head, layout_recycler, layout_view_stub,
      // and id tracks the current one so that a break names it.
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_recycler;
      View layoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycler == null) {
        break missingId;
      }
      // Each include is wrapped right after it is found, so a failure in a later lookup throws
      // away bindings already built.
      ComRefreshRecyclerviewBinding binding_layoutRecycler = ComRefreshRecyclerviewBinding.bind(layoutRecycler);

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      // All three includes were present; the root cast requires a LinearLayout.
      return new MineActivityMessageBinding((LinearLayout) rootView, binding_layoutHead,
          binding_layoutRecycler, binding_layoutViewStub);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
