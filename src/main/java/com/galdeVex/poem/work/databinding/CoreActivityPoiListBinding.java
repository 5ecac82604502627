/*
 * Gives typed access to the views of the core_activity_poi_list layout, a LinearLayout root
 * holding three included sub-layouts. Callers either inflate the layout, which then calls bind, or
 * call bind on a view they already have. bind resolves each child by id in a fixed order and wraps
 * each one in its own nested binding. The first id not found ends the search and becomes a
 * NullPointerException naming that resource, so a returned binding has every field set.
 */
package com.galdevex.poem.work.databinding;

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
import com.galdevex.poem.work.R;

public final class CoreActivityPoiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final ComRefreshRecyclerviewBinding layoutRecyclerView;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  private CoreActivityPoiListBinding(@NonNull LinearLayout rootView,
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
  public static CoreActivityPoiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityPoiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the explicit addView below, and bind then reads the child views back by id.
    View root = inflater.inflate(R.layout.core_activity_poi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityPoiListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_head;
      // ViewBindings.findChildViewById searches only the descendants of rootView, so the root
      // itself cannot match this id.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The included view is passed to the nested binding's bind, and the field stores that
      // binding rather than the raw view.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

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

      // Reached only when all three lookups succeeded. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException for any other root.
      return new CoreActivityPoiListBinding((LinearLayout) rootView, binding_layoutHead,
          binding_layoutRecyclerView, binding_layoutViewStub);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // missing child. Java accepts this read of id because every break comes after an assignment to
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
