/*
 * Binds the mine_fragment_attention layout, whose FrameLayout root holds an included
 * refresh-recycler layout and an included view-stub holder. Either inflate overload builds the
 * view tree and passes it to bind. bind finds each included root by id, wraps it in its own
 * binding, and only then builds this immutable holder. getRoot returns the root for the caller to
 * show.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComRefreshRecyclerviewBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.mine.R;

public final class MineFragmentAttentionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComRefreshRecyclerviewBinding layoutRecycler;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  private MineFragmentAttentionBinding(@NonNull FrameLayout rootView,
      @NonNull ComRefreshRecyclerviewBinding layoutRecycler,
      @NonNull ComViewStubHolderBinding layoutViewStub) {
    this.rootView = rootView;
    this.layoutRecycler = layoutRecycler;
    this.layoutViewStub = layoutViewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without being attached, so the returned view is the layout root
    // rather than the parent, while parent can still supply layout params. Attaching happens in a
    // separate step, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_fragment_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentAttentionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_recycler;
      View layoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycler == null) {
        break missingId;
      }
      ComRefreshRecyclerviewBinding binding_layoutRecycler = ComRefreshRecyclerviewBinding.bind(layoutRecycler);

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      // The cast assumes the layout root is a FrameLayout. A different root type throws
      // ClassCastException here rather than the missing-view exception below.
      return new MineFragmentAttentionBinding((FrameLayout) rootView, binding_layoutRecycler,
          binding_layoutViewStub);
    }
    // getResourceName turns the int id into a name such as package:id/layout_view_stub for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
