/*
 * Binds the views of the mine_activity_literature_add layout to typed fields with a LinearLayout
 * root. inflate inflates the layout, optionally adds it to a parent and passes the root to bind.
 * bind finds nine children by id in a fixed order and wraps layout_head and layout_view_stub in
 * their own binding classes. It throws on the first id that is missing, so an instance always
 * carries all nine.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MineActivityLiteratureAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout LL;

  @NonNull
  public final RelativeLayout RL;

  @NonNull
  public final AppCompatEditText etKey;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MineActivityLiteratureAddBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout LL, @NonNull RelativeLayout RL, @NonNull AppCompatEditText etKey,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivSearch,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull ComViewStubHolderBinding layoutViewStub,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.LL = LL;
    this.RL = RL;
    this.etKey = etKey;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.layoutHead = layoutHead;
    this.layoutViewStub = layoutViewStub;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityLiteratureAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityLiteratureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind expects; parent, if
    // given, only supplies LayoutParams, and attaching waits for the attachToParent check.
    View root = inflater.inflate(R.layout.mine_activity_literature_add, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityLiteratureAddBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id names it.
    int id;
    // Each break here skips the return and lands on the throw, with id still set to the lookup
    // that failed; for example, with et_key absent, LL and RL pass and the message names et_key.
    missingId: {
      id = R.id.LL;
      // findChildViewById is generic, so if the view with this id has a different type the
      // assignment fails with a ClassCastException rather than yielding null.
      RelativeLayout LL = ViewBindings.findChildViewById(rootView, id);
      if (LL == null) {
        break missingId;
      }

      id = R.id.RL;
      RelativeLayout RL = ViewBindings.findChildViewById(rootView, id);
      if (RL == null) {
        break missingId;
      }

      id = R.id.et_key;
      AppCompatEditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The included header is bound through ComLayoutHeadBinding, so its inner views are reached
      // via layoutHead rather than listed here.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      // Bound the same way as the header, before recyclerView and refreshLayout are looked up.
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The LinearLayout cast requires the layout's root to be a LinearLayout; the constructor
      // only stores these references.
      return new MineActivityLiteratureAddBinding((LinearLayout) rootView, LL, RL, etKey, ivDelete,
          ivSearch, binding_layoutHead, binding_layoutViewStub, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
