/*
 * Binds the share dialog layout: a cancel button and six linear layouts that act as its entries,
 * all exposed as public final fields. inflate loads R.layout.com_layout_dialog_share and passes
 * the root to bind. bind looks up each of the seven children below the root and builds the binding
 * only when all are present; otherwise it throws naming the first absent ID. getRoot gives back
 * the LinearLayout root for the caller to show.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComLayoutDialogShareBinding implements ViewBinding {
  /**
   * Private to keep the root read-only; getRoot returns it typed as LinearLayout, matching the
   * cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A button here, while other dialogs use text views under similar bt names; the type must match
   * the layout element or the lookup assignment throws.
   */
  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final LinearLayout llWeixinCircle;

  /**
   * Only bind can call this, after every lookup succeeded, so none of these arguments is null.
   */
  private ComLayoutDialogShareBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btCancel, @NonNull LinearLayout llImg, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llQq, @NonNull LinearLayout llWeibo, @NonNull LinearLayout llWeixin,
      @NonNull LinearLayout llWeixinCircle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.llImg = llImg;
    this.llMore = llMore;
    this.llQq = llQq;
    this.llWeibo = llWeibo;
    this.llWeixin = llWeixin;
    this.llWeixinCircle = llWeixinCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at the inflater so this method controls attaching itself, adding the view
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.com_layout_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutDialogShareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Children are searched under the root, not matched against the root itself.
      id = R.id.bt_cancel;
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayout llWeibo = ViewBindings.findChildViewById(rootView, id);
      if (llWeibo == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      // This is the last check; passing it means all seven lookups returned views and construction
      // can proceed.
      id = R.id.ll_weixin_circle;
      LinearLayout llWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (llWeixinCircle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root element is not a LinearLayout, even when every
      // child exists.
      return new ComLayoutDialogShareBinding((LinearLayout) rootView, btCancel, llImg, llMore, llQq,
          llWeibo, llWeixin, llWeixinCircle);
    }
    // id is the failing ID from the break; with ll_more missing, the message would end in
    // id/ll_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
