/*
 * Binds the com_layout_refresh_list layout to typed fields: a LinearLayout root holding a header
 * include, a view-stub holder include, a RecyclerView and a SmartRefreshLayout. The two inflate
 * overloads build the tree and pass its root to bind. bind searches the root's descendants in a
 * fixed order: header, stub holder, list, then refresh layout. It wraps each include in its own
 * binding before moving on and returns a new instance once all four are found. The first miss
 * stops the search and throws a NullPointerException with that view's resource name.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ComLayoutRefreshListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ComLayoutRefreshListBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull ComViewStubHolderBinding layoutViewStub,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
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
  public static ComLayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root instead of parent, so bind gets the
    // right view. The root is attached by hand afterwards, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.com_layout_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutRefreshListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A layout missing both the header include and the refresh layout reports only layout_head,
    // because lookups stop at the first miss and the later ones never run.
    missingId: {
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any exception it throws for the
      // include's own views surfaces before the stub holder, list or refresh layout are checked.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown here.
      return new ComLayoutRefreshListBinding((LinearLayout) rootView, binding_layoutHead,
          binding_layoutViewStub, recyclerView, refreshLayout);
    }
    // id holds the last value set before the break, which is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
