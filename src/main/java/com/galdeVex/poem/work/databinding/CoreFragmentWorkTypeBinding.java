/*
 * Binds the core_fragment_work_type layout: a FrameLayout root with two included layouts, each
 * wrapped in its own nested binding. bind finds each include by id as a plain View and immediately
 * builds its nested binding, so all lookups finish before the outer object is constructed. When
 * either include is absent, a NullPointerException naming its id is thrown instead.
 */
package com.galdevex.poem.work.databinding;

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
import com.galdevex.poem.work.R;

public final class CoreFragmentWorkTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding for the recycler include, not a view; its children are reached
   * through it.
   */
  @NonNull
  public final ComRefreshRecyclerviewBinding layoutRecyclerView;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  private CoreFragmentWorkTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ComRefreshRecyclerviewBinding layoutRecyclerView,
      @NonNull ComViewStubHolderBinding layoutViewStub) {
    this.rootView = rootView;
    this.layoutRecyclerView = layoutRecyclerView;
    this.layoutViewStub = layoutViewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentWorkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentWorkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; attaching happens below, and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.core_fragment_work_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentWorkTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_recyclerView;
      // Only presence and id are checked here; the typed lookup of the include's children is left
      // to the nested bind on the next step.
      View layoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerView == null) {
        break missingId;
      }
      ComRefreshRecyclerviewBinding binding_layoutRecyclerView = ComRefreshRecyclerviewBinding.bind(layoutRecyclerView);

      id = R.id.layout_view_stub;
      // id was updated just before this lookup, so if layout_view_stub is missing, the message
      // after the block names that id and not layout_recyclerView.
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      // The root cast requires a FrameLayout root element; any other type throws
      // ClassCastException.
      return new CoreFragmentWorkTypeBinding((FrameLayout) rootView, binding_layoutRecyclerView,
          binding_layoutViewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
