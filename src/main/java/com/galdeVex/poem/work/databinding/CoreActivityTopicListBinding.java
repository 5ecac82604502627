/*
 * Wraps the inflated topic-list layout in typed view references. Either inflate overload builds
 * the view tree and hands its root to bind, which looks up each required child by ID in a fixed
 * order and wraps the two included layouts in their own binding classes. A missing view stops the
 * lookup and throws rather than returning a half-filled object, so every public field is set once
 * bind returns.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.work.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds core_activity_topic_list: the topic search box, the refreshable topic list and its tip and state views.
 */
public final class CoreActivityTopicListBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, and getRoot
   * hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etKey;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * Binding for the included head layout, built from the child found under R.id.layout_head.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  /**
   * Binding for the included state-view holder, built from the child found under
   * R.id.layout_view_stub.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private CoreActivityTopicListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etKey,
      @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivSearch,
      @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull ComViewStubHolderBinding layoutViewStub,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.layoutHead = layoutHead;
    this.layoutViewStub = layoutViewStub;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to be read against until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflate would otherwise return the parent
    // and bind needs the layout's own root; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.core_activity_topic_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityTopicListBinding bind(@NonNull View rootView) {
    // The first missing view ends the block and is reported by its ID below.
    int id;
    // Each step sets id before its lookup, so after a break id holds the view that was not found.
    missingId: {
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
      // The included layout's binding checks its own children, so a view missing inside it is
      // reported from this bind call instead.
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CoreActivityTopicListBinding((LinearLayout) rootView, etKey, ivDelete, ivSearch, binding_layoutHead, binding_layoutViewStub, recyclerView, refreshLayout, tvTip);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
