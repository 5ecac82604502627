/*
 * Holds the draft-box screen, whose layout consists of three includes: a header, a refreshable
 * recycler and a view-stub holder. Each is exposed as a child binding, not as a plain view.
 * inflate builds R.layout.mine_activity_draft_box and hands its root to bind. bind walks the three
 * ids in order, wraps each found view with the matching binding, and throws an error naming the
 * first missing id.
 */
package com.galdevex.poem.mine.databinding;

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
import com.galdevex.poem.mine.R;

public final class MineActivityDraftBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final ComRefreshRecyclerviewBinding layoutRecycler;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  private MineActivityDraftBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull ComRefreshRecyclerviewBinding layoutRecycler,
      @NonNull ComViewStubHolderBinding layoutViewStub) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutRecycler = layoutRecycler;
    this.layoutViewStub = layoutViewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the tree stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. The root is then added
    // explicitly, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_draft_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityDraftBoxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_recycler;
      View layoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycler == null) {
        break missingId;
      }
      // Child bindings are created one by one as their views are found. A later failure throws,
      // and the earlier bindings are never handed out.
      ComRefreshRecyclerviewBinding binding_layoutRecycler = ComRefreshRecyclerviewBinding.bind(layoutRecycler);

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MineActivityDraftBoxBinding((LinearLayout) rootView, binding_layoutHead,
          binding_layoutRecycler, binding_layoutViewStub);
    }
    // Because the checks run in order, the reported id is the earliest missing one; with all three
    // absent, layout_head is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
