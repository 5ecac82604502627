/*
 * Gives typed access to the views of the mine_activity_literature_detail layout: an app bar with
 * cover and text fields, a list, a button and two SmartRefreshLayouts. inflate builds the tree and
 * passes its root to bind. bind resolves each of the thirteen ids in a fixed order, wraps the head
 * and view-stub includes in their own bindings, and constructs the object only when every lookup
 * succeeded. Otherwise it throws a NullPointerException naming the first id it could not find. All
 * public fields are final and non-null once an instance exists.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.mine.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MineActivityLiteratureDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fabPre;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  /**
   * A second SmartRefreshLayout next to refreshLayout; both are required and are bound
   * independently.
   */
  @NonNull
  public final SmartRefreshLayout rRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so instances only come from bind with every argument already checked for null.
   */
  private MineActivityLiteratureDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FloatingActionButton fabPre,
      @NonNull AppCompatImageView ivCover, @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull SmartRefreshLayout rRefreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNum, @NonNull AppCompatTextView tvPrivacy,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fabPre = fabPre;
    this.ivCover = ivCover;
    this.layoutHead = layoutHead;
    this.layoutViewStub = layoutViewStub;
    this.rRefreshLayout = rRefreshLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrivacy = tvPrivacy;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form: no parent, so the root's layout_ attributes are not applied against any
   * container.
   */
  @NonNull
  public static MineActivityLiteratureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityLiteratureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when attachToParent is true; in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.mine_activity_literature_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning a partly bound object, so callers never see
   * a null field.
   */
  @NonNull
  public static MineActivityLiteratureDetailBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so the throw after the block can name whichever
    // lookup broke out.
    int id;
    missingId: {
      // Ids are tried in this order; with several missing, the message names the first in this
      // list.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fab_pre;
      FloatingActionButton fabPre = ViewBindings.findChildViewById(rootView, id);
      if (fabPre == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The included head layout is found as a View and handed to its own binding, so its children
      // are used as layoutHead fields.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.rRefreshLayout;
      // Both refresh layouts are looked up with findViewById on the root and an explicit cast,
      // unlike the other views, which go through ViewBindings.findChildViewById.
      SmartRefreshLayout rRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (rRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached after all thirteen views were found; the root cast to LinearLayout happens
      // here.
      return new MineActivityLiteratureDetailBinding((LinearLayout) rootView, appBar, fabPre,
          ivCover, binding_layoutHead, binding_layoutViewStub, rRefreshLayout, recyclerView,
          refreshLayout, tvDesc, tvName, tvNum, tvPrivacy, tvTime);
    }
    // Example: if tv_num is missing, id is R.id.tv_num and the exception text ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
