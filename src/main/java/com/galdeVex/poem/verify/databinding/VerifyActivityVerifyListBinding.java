/*
 * Binds the views of the verify_activity_verify_list layout: a header and a stub holder, each
 * wrapped in its own binding class from the common databinding package, plus a RecyclerView.
 * inflate builds the tree from the layout and passes its root to bind. bind resolves each child by
 * id in order and returns the holder only when all three exist. Otherwise it throws with the
 * missing id's resource name.
 */
package com.galdevex.poem.verify.databinding;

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
import com.galdevex.poem.verify.R;

public final class VerifyActivityVerifyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header, reached through this object rather than as separate
   * fields here.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ComViewStubHolderBinding viewStub;

  private VerifyActivityVerifyListBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull RecyclerView recyclerView,
      @NonNull ComViewStubHolderBinding viewStub) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.recyclerView = recyclerView;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyActivityVerifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyActivityVerifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout root, not the
    // parent, so bind below receives the right view.
    View root = inflater.inflate(R.layout.verify_activity_verify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyActivityVerifyListBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id and ends in the exception below.
    int id;
    missingId: {
      id = R.id.layout_head;
      // The include is looked up as a plain View because its own binding class wraps it on the
      // next line, after the null check here.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_stub;
      // Like the header, the stub holder is found as a plain View and wrapped by its own binding
      // once it is known to exist.
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_viewStub = ComViewStubHolderBinding.bind(viewStub);

      // Requires the layout's root to be a LinearLayout; the cast fails otherwise.
      return new VerifyActivityVerifyListBinding((LinearLayout) rootView, binding_layoutHead,
          recyclerView, binding_viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
