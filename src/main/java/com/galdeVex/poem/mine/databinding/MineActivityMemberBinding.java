/*
 * Holds typed references to the views of the mine_activity_member layout: donate and redeem
 * buttons, an avatar image, an included head layout, an operations LinearLayout, a RecyclerView
 * and two text views. Both inflate overloads inflate the layout and delegate to bind. bind
 * resolves the eight ids one after another and builds the immutable holder only when every lookup
 * succeeds. The first absent view stops the search and is reported by name in a
 * NullPointerException.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.view.SkinCircleImageView;
import com.galdevex.poem.mine.R;

public final class MineActivityMemberBinding implements ViewBinding {
  /**
   * Unlike most sibling bindings, the root here is a RelativeLayout; bind casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btDonate;

  @NonNull
  public final AppCompatButton btRedeem;

  @NonNull
  public final SkinCircleImageView civAvatar;

  /**
   * Nested binding for the included head layout; its inner views are accessed through it.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvName;

  private MineActivityMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btDonate, @NonNull AppCompatButton btRedeem,
      @NonNull SkinCircleImageView civAvatar, @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull LinearLayout llOperate, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btDonate = btDonate;
    this.btRedeem = btRedeem;
    this.civAvatar = civAvatar;
    this.layoutHead = layoutHead;
    this.llOperate = llOperate;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching keeps the parent's layout params on the root
    // while the returned view stays the layout's own root.
    View root = inflater.inflate(R.layout.mine_activity_member, parent, false);
    // A null parent with attachToParent true would fail here, so callers pass a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go bt_donate, bt_redeem, civ_avatar, layout_head, ll_operate, recyclerView,
      // tv_date, tv_name; because id is reassigned before each one, the break reports exactly the
      // one that failed, for example tv_date when every earlier view was found.
      id = R.id.bt_donate;
      AppCompatButton btDonate = ViewBindings.findChildViewById(rootView, id);
      if (btDonate == null) {
        break missingId;
      }

      id = R.id.bt_redeem;
      AppCompatButton btRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btRedeem == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      // The found view is assigned to a SkinCircleImageView local, so a view of another class
      // under this id raises ClassCastException instead of the missing-id error.
      SkinCircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The include is wrapped as soon as its root is found, before the remaining lookups; a later
      // failure discards this nested binding.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.ll_operate;
      LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all eight views are found; the root must be a RelativeLayout for the
      // cast to succeed.
      return new MineActivityMemberBinding((RelativeLayout) rootView, btDonate, btRedeem, civAvatar,
          binding_layoutHead, llOperate, recyclerView, tvDate, tvName);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
