/*
 * Binds mine_layout_draft_update, a FrameLayout-rooted layout with two AppCompatButtons, a
 * bt_cancel text view and three other text views. Either inflate overload ends in bind. bind
 * fetches the six children by id in declaration order, stops at the first null, and throws a
 * NullPointerException naming that id, so a returned binding always references every view. The
 * fields are public and final, so callers read the views directly but cannot reassign them.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.mine.R;

public final class MineLayoutDraftUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btCancel;

  @NonNull
  public final AppCompatButton btUpdateFromCloud;

  @NonNull
  public final AppCompatButton btUploadLocal;

  @NonNull
  public final AppCompatTextView tvCloudDesc;

  @NonNull
  public final AppCompatTextView tvLocalDesc;

  @NonNull
  public final AppCompatTextView tvVipTip;

  private MineLayoutDraftUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btCancel, @NonNull AppCompatButton btUpdateFromCloud,
      @NonNull AppCompatButton btUploadLocal, @NonNull AppCompatTextView tvCloudDesc,
      @NonNull AppCompatTextView tvLocalDesc, @NonNull AppCompatTextView tvVipTip) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btUpdateFromCloud = btUpdateFromCloud;
    this.btUploadLocal = btUploadLocal;
    this.tvCloudDesc = tvCloudDesc;
    this.tvLocalDesc = tvLocalDesc;
    this.tvVipTip = tvVipTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutDraftUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutDraftUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_layout_draft_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root in both branches, because the inflation above never attaches
    // and so always returns that root.
    return bind(root);
  }

  @NonNull
  public static MineLayoutDraftUpdateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      AppCompatTextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_update_from_cloud;
      // Both buttons share the AppCompatButton type, so only their ids tell bt_update_from_cloud
      // and bt_upload_local apart; swapping the ids would still compile but wire each field to the
      // other button.
      AppCompatButton btUpdateFromCloud = ViewBindings.findChildViewById(rootView, id);
      if (btUpdateFromCloud == null) {
        break missingId;
      }

      id = R.id.bt_upload_local;
      AppCompatButton btUploadLocal = ViewBindings.findChildViewById(rootView, id);
      if (btUploadLocal == null) {
        break missingId;
      }

      id = R.id.tv_cloud_desc;
      AppCompatTextView tvCloudDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudDesc == null) {
        break missingId;
      }

      id = R.id.tv_local_desc;
      AppCompatTextView tvLocalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalDesc == null) {
        // With six lookups, a layout lacking both tv_local_desc and tv_vip_tip reports only
        // tv_local_desc, because the break happens at the fifth lookup and the sixth never runs.
        break missingId;
      }

      id = R.id.tv_vip_tip;
      AppCompatTextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      // All six references are non-null here, and they must be passed in the constructor's
      // parameter order because three of them share the type AppCompatTextView.
      return new MineLayoutDraftUpdateBinding((FrameLayout) rootView, btCancel, btUpdateFromCloud,
          btUploadLocal, tvCloudDesc, tvLocalDesc, tvVipTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
