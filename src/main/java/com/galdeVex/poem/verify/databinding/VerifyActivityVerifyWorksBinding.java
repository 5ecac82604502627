/*
 * Binds the verify_activity_verify_works layout, whose root is a LinearLayout, to three nested
 * bindings for its included header, refresh list and view-stub holder. inflate builds the view
 * tree and passes it to bind. bind finds each include in order, wraps it in its own binding, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.galdevex.poem.verify.databinding;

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
import com.galdevex.poem.verify.R;

public final class VerifyActivityVerifyWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final ComRefreshRecyclerviewBinding layoutRefresh;

  @NonNull
  public final ComViewStubHolderBinding viewStub;

  private VerifyActivityVerifyWorksBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull ComRefreshRecyclerviewBinding layoutRefresh,
      @NonNull ComViewStubHolderBinding viewStub) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutRefresh = layoutRefresh;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyActivityVerifyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyActivityVerifyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout parameters and never attaches here, so the inflated layout root,
    // not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.verify_activity_verify_works, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyActivityVerifyWorksBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Each include is null-checked before its nested bind runs, so a missing include is reported
      // under its own id.
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_refresh;
      View layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }
      ComRefreshRecyclerviewBinding binding_layoutRefresh = ComRefreshRecyclerviewBinding.bind(layoutRefresh);

      id = R.id.view_stub;
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_viewStub = ComViewStubHolderBinding.bind(viewStub);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new VerifyActivityVerifyWorksBinding((LinearLayout) rootView, binding_layoutHead,
          binding_layoutRefresh, binding_viewStub);
    }
    // Converts the last id tried into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
