/*
 * Binds the core_fragment_attention layout under a FrameLayout root. The layout has two included
 * layouts, each wrapped in its own binding from the common module, and one ViewStub. inflate hands
 * the new tree to bind, which checks the three views in order and throws with the resource name of
 * the first one that is missing.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComRefreshRecyclerviewBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.work.R;

public final class CoreFragmentAttentionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComRefreshRecyclerviewBinding layoutRecyclerView;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  /**
   * Holds the ViewStub itself rather than any layout it may inflate later.
   */
  @NonNull
  public final ViewStub noAttention;

  /**
   * The two include bindings are built in bind before this constructor runs, so the constructor
   * only stores them.
   */
  private CoreFragmentAttentionBinding(@NonNull FrameLayout rootView,
      @NonNull ComRefreshRecyclerviewBinding layoutRecyclerView,
      @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull ViewStub noAttention) {
    this.rootView = rootView;
    this.layoutRecyclerView = layoutRecyclerView;
    this.layoutViewStub = layoutViewStub;
    this.noAttention = noAttention;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is done below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.core_fragment_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentAttentionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_recyclerView;
      // Only the include's root is looked up here. Its inner views are bound by
      // ComRefreshRecyclerviewBinding.bind on the next line, before layout_view_stub is searched.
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
      // As above, the second include is wrapped in its own binding as soon as its root is found.
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.noAttention;
      ViewStub noAttention = ViewBindings.findChildViewById(rootView, id);
      if (noAttention == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new CoreFragmentAttentionBinding((FrameLayout) rootView, binding_layoutRecyclerView,
          binding_layoutViewStub, noAttention);
    }
    // This is reached only through a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
