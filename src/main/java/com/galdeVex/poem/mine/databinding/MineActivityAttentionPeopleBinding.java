/*
 * Binds mine_activity_attention_people, a LinearLayout root containing three includes: header,
 * refreshable recycler block and view-stub holder. Each include is found by id and turned into its
 * own binding, and the three bindings become the final fields. The path is inflate, then bind,
 * then the private constructor, and bind can be called on an already inflated tree. Callers use
 * the nested bindings to reach the inner views.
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

public final class MineActivityAttentionPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  /**
   * Points to the nested binding of the recycler include, so its inner views are one field deeper
   * than the root.
   */
  @NonNull
  public final ComRefreshRecyclerviewBinding layoutRecycler;

  /**
   * Nested binding of the stub-holder include; its inner views are fields of this object.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  private MineActivityAttentionPeopleBinding(@NonNull LinearLayout rootView,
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
  public static MineActivityAttentionPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller attaches getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAttentionPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root that bind expects. If attachToParent
    // is true, parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.mine_activity_attention_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAttentionPeopleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Order matters for the error only: the first absent include in the order header, recycler,
      // stub is the one named.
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
      ComRefreshRecyclerviewBinding binding_layoutRecycler = ComRefreshRecyclerviewBinding.bind(layoutRecycler);

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      // Built only after the header and recycler bindings exist, which completes all three before
      // construction.
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      // Expects a LinearLayout root; any other root type throws ClassCastException here.
      return new MineActivityAttentionPeopleBinding((LinearLayout) rootView, binding_layoutHead,
          binding_layoutRecycler, binding_layoutViewStub);
    }
    // id still holds the lookup that failed, because every assignment comes before its own null
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
