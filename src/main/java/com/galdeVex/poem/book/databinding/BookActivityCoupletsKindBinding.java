/*
 * Gives typed access to the views of the book_activity_couplets_kind layout: two RecyclerViews, a
 * StickyHeaderLayout, a plain View under R.id.v, and two included layouts wrapped in their own
 * bindings. Inflation always ends in bind, which looks up the six children in a fixed order. It
 * throws a NullPointerException naming the first one not found; otherwise it stores them with the
 * root in one instance whose fields never change.
 */
package com.galdevex.poem.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.book.R;
import com.groupedadapter.widget.StickyHeaderLayout;

public final class BookActivityCoupletsKindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  /**
   * Stored as a binding, like layoutHead, so its inner views are reached through this object and
   * not by ID.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final RecyclerView recyclerGrid;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final StickyHeaderLayout stickHeader;

  /**
   * Declared only as View, so any view class carrying this ID is accepted.
   */
  @NonNull
  public final View v;

  private BookActivityCoupletsKindBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull RecyclerView recyclerGrid,
      @NonNull RecyclerView recyclerList, @NonNull StickyHeaderLayout stickHeader,
      @NonNull View v) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutViewStub = layoutViewStub;
    this.recyclerGrid = recyclerGrid;
    this.recyclerList = recyclerList;
    this.stickHeader = stickHeader;
    this.v = v;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookActivityCoupletsKindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root gets no container layout params and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookActivityCoupletsKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of the parent, while the parent,
    // if any, still sets its layout params.
    View root = inflater.inflate(R.layout.book_activity_couplets_kind, parent, false);
    if (attachToParent) {
      // parent is used only in this branch, so true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookActivityCoupletsKindBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order; with layout_head present but layout_view_stub absent, the head
      // binding is built, nothing after it is looked up, and the message names layout_view_stub.
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      // The constructor stores this wrapper, not the raw view found above.
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.recycler_grid;
      RecyclerView recyclerGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGrid == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.stick_header;
      StickyHeaderLayout stickHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickHeader == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // All six children were found; the root cast assumes a LinearLayout, matching getRoot's
      // return type.
      return new BookActivityCoupletsKindBinding((LinearLayout) rootView, binding_layoutHead,
          binding_layoutViewStub, recyclerGrid, recyclerList, stickHeader, v);
    }
    // id still holds the last ID tried, which is the one that failed, because every lookup sets it
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
