/*
 * Binds the com_layout_list layout to typed fields: a LinearLayout root holding a header include,
 * a view-stub holder include and a RecyclerView. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id in a fixed order and wraps the two
 * includes in their own bindings before building the instance. The first lookup that finds nothing
 * ends in an exception naming that id.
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

public final class ComLayoutListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final RecyclerView recyclerView;

  private ComLayoutListBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull ComViewStubHolderBinding layoutViewStub,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutViewStub = layoutViewStub;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and makes inflate
    // return the new root rather than the parent, which is what bind needs. Attaching is then done
    // by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.com_layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was not found.
    // For example, if layout_head is found but layout_view_stub is not, the message names
    // layout_view_stub.
    missingId: {
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The included header's root view goes to its own binding, which resolves that include's
      // children within its subtree.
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ComLayoutListBinding((LinearLayout) rootView, binding_layoutHead,
          binding_layoutViewStub, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
