/*
 * Binds the com_layout_list_no_header layout to typed fields: a FrameLayout root holding a
 * view-stub holder include, a RecyclerView and a SmartRefreshLayout. inflate builds the tree and
 * passes its root to bind. bind looks up the three children in order, wrapping the include in its
 * own binding. It either returns a new instance or throws, naming the first id that was missing.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ComLayoutListNoHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found among the root's descendants like the other views, not taken from the root itself, since
   * the root is cast to FrameLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ComLayoutListNoHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutViewStub = layoutViewStub;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutListNoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutListNoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the inflated root rather than parent is
    // returned. The root is added by hand when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.com_layout_list_no_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutListNoHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported. If the stub holder and RecyclerView are
    // found but refreshLayout is not, id still equals R.id.refreshLayout at the break.
    missingId: {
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

      return new ComLayoutListNoHeaderBinding((FrameLayout) rootView, binding_layoutViewStub,
          recyclerView, refreshLayout);
    }
    // getResourceName turns the int id into its resource name for the message, and itself throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
