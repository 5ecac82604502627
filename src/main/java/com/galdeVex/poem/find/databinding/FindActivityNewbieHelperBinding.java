/*
 * Binds the find_activity_newbie_helper layout, whose bound children are three included layouts,
 * each wrapped in its own binding class. inflate builds the tree and calls bind. In order, bind
 * finds each included root below the layout root and builds the nested binding from it. The
 * private constructor then stores the three nested bindings with the root.
 */
package com.galdevex.poem.find.databinding;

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
import com.galdevex.poem.find.R;

/**
 * 小白帮
 */
public final class FindActivityNewbieHelperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final ComRefreshRecyclerviewBinding layoutRecyclerView;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  private FindActivityNewbieHelperBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull ComRefreshRecyclerviewBinding layoutRecyclerView,
      @NonNull ComViewStubHolderBinding layoutViewStub) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutRecyclerView = layoutRecyclerView;
    this.layoutViewStub = layoutViewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindActivityNewbieHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindActivityNewbieHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so addView below can do it; that step needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.find_activity_newbie_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindActivityNewbieHelperBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      // Only reached when the header was found; a missing layout_recyclerView leaves id pointing
      // at it for the error below.
      id = R.id.layout_recyclerView;
      View layoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerView == null) {
        break missingId;
      }
      ComRefreshRecyclerviewBinding binding_layoutRecyclerView = ComRefreshRecyclerviewBinding.bind(layoutRecyclerView);

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      // Reached once all three nested bindings exist; the cast needs a LinearLayout root.
      return new FindActivityNewbieHelperBinding((LinearLayout) rootView, binding_layoutHead,
          binding_layoutRecyclerView, binding_layoutViewStub);
    }
    // getResourceName gives a name of the form package:id/layout_view_stub when that last lookup
    // is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
