/*
 * Binds the mine_activity_redeem_center layout: a LinearLayout root holding header,
 * refresh-recycler and view-stub holder includes plus a tip text view. The inflate overloads build
 * the tree and pass it to bind. bind is the only path to an instance; it checks the views in the
 * order head, recycler, stub, tip and throws an exception naming the first missing id.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComRefreshRecyclerviewBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.mine.R;

public final class MineActivityRedeemCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  /**
   * Binding of an included layout rather than a RecyclerView itself; the list and its refresh
   * wrapper are reached through its fields.
   */
  @NonNull
  public final ComRefreshRecyclerviewBinding layoutRecycler;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final AppCompatTextView tvTip;

  private MineActivityRedeemCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull ComRefreshRecyclerviewBinding layoutRecycler,
      @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutRecycler = layoutRecycler;
    this.layoutViewStub = layoutViewStub;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityRedeemCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityRedeemCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches manually afterwards, so layout params still come
    // from parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_redeem_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityRedeemCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Because the checks stop at the first failure, only one missing view is reported per call
    // even when several are absent.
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
      // Each include's nested bind validates that include's children, so a fault inside an
      // included layout surfaces as that include's exception.
      ComRefreshRecyclerviewBinding binding_layoutRecycler = ComRefreshRecyclerviewBinding.bind(layoutRecycler);

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.tv_tip;
      // tvTip is looked up last, so if tip and header are both missing the exception names
      // layout_head.
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails the cast.
      return new MineActivityRedeemCenterBinding((LinearLayout) rootView, binding_layoutHead,
          binding_layoutRecycler, binding_layoutViewStub, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
