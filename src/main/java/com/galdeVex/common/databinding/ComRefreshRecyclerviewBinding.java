/*
 * Binds com_refresh_recyclerview, a FrameLayout root holding an included view, a RecyclerView and
 * a SmartRefreshLayout. The included view is exposed as a nested ComViewStubHolderBinding. inflate
 * creates the tree from the layout resource, then bind resolves the children in order. The result
 * is a binding with every field set, or an exception for the first absent id.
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

public final class ComRefreshRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding object; the included view itself is reached through its getRoot.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ComRefreshRecyclerviewBinding(@NonNull FrameLayout rootView,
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
  public static ComRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. attachToParent true needs a non-null parent for the
    // addView call that follows.
    View root = inflater.inflate(R.layout.com_refresh_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComRefreshRecyclerviewBinding bind(@NonNull View rootView) {
    // Lookups run layout_view_stub, recyclerView, refreshLayout. id is left at whichever one first
    // returned null.
    int id;
    missingId: {
      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      // The nested binding is built before the other two lookups. An exception thrown inside it
      // escapes directly and does not pass through the missing-id message.
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The type is inferred from this variable, so a view with this id of another class fails
      // with a ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A root other than FrameLayout makes this cast throw.
      return new ComRefreshRecyclerviewBinding((FrameLayout) rootView, binding_layoutViewStub,
          recyclerView, refreshLayout);
    }
    // Only a break reaches this line; the resource name of the failing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
