/*
 * Binds the mine_activity_literature_detail layout: an AppBarLayout, two included layouts each
 * wrapped in its own binding, two separate SmartRefreshLayout instances, a RecyclerView and three
 * text views. inflate builds the tree and hands it to bind. bind resolves each id in order and
 * either returns a complete instance or throws, naming the first absent id. Callers reach the
 * included layouts only through layoutHead and layoutViewStub, not as plain Views.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MineActivityLiteratureDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  /**
   * Holds the wrapper returned by ComViewStubHolderBinding.bind for the view with id
   * layout_view_stub.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  /**
   * rRefreshLayout and refreshLayout are distinct fields bound to the different ids rRefreshLayout
   * and refreshLayout. Both have the same type, so mixing them up compiles but drives the wrong
   * view.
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

  public MineActivityLiteratureDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull ComViewStubHolderBinding layoutViewStub,
      @NonNull SmartRefreshLayout rRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNum) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutHead = layoutHead;
    this.layoutViewStub = layoutViewStub;
    this.rRefreshLayout = rRefreshLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityLiteratureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityLiteratureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root. parent, when given, only
    // supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_literature_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityLiteratureDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path reports the id that was being searched for when
    // the block was left.
    int id;
    missingId: {
      // The app bar is checked first, so if it and any later view are both absent, the message
      // names app_bar.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_view_stub;
      View layoutViewStub = rootView.findViewById(id);
      if (layoutViewStub == null) {
        break missingId;
      }
      // Both includes are converted to their bindings as soon as they are found, before the
      // refresh layouts and the list are looked up.
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.rRefreshLayout;
      SmartRefreshLayout rRefreshLayout = rootView.findViewById(id);
      if (rRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Ten references reach the constructor here, with the two include wrappers in place of their
      // raw Views; the LinearLayout cast of rootView happens only after every lookup has passed.
      return new MineActivityLiteratureDetailBinding((LinearLayout) rootView, appBar,
          binding_layoutHead, binding_layoutViewStub, rRefreshLayout, recyclerView, refreshLayout,
          tvDesc, tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
