/*
 * Binds the long-picture dialog layout: an image view, a relative layout, and six linear layouts,
 * all held in public final fields. The inflate overloads load
 * R.layout.com_layout_dialog_draw_long_picture and delegate to bind. bind must succeed for every
 * child before a binding exists, so code using the fields never has to null-check them. The root
 * is kept separately and returned by getRoot as a RelativeLayout, which is what a caller adds to a
 * window or container.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComLayoutDialogDrawLongPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final LinearLayout llBtShare;

  /**
   * Unlike the other ll-prefixed fields this one is typed RelativeLayout, and the lookup in bind
   * uses the same type, so the layout element must really be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llPicEmpty;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final LinearLayout llWeixinCircle;

  /**
   * Parameter order matches the field order and the lookup order in bind; reordering one without
   * the others would assign views to the wrong fields.
   */
  private ComLayoutDialogDrawLongPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPic, @NonNull LinearLayout llBtShare,
      @NonNull RelativeLayout llPicEmpty, @NonNull LinearLayout llQq, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llWeibo, @NonNull LinearLayout llWeixin,
      @NonNull LinearLayout llWeixinCircle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llBtShare = llBtShare;
    this.llPicEmpty = llPicEmpty;
    this.llQq = llQq;
    this.llSave = llSave;
    this.llWeibo = llWeibo;
    this.llWeixin = llWeixin;
    this.llWeixinCircle = llWeixinCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutDialogDrawLongPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attachment; useful when the view is handed straight to a
    // dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutDialogDrawLongPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at the inflater so the view is added at most once; when
    // attachToParent is true the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.com_layout_dialog_draw_long_picture, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; the root then becomes the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutDialogDrawLongPictureBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_pic;
      // The search covers the root's descendants, not the root itself, so a child carrying the
      // root's own ID would not be found.
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_bt_share;
      LinearLayout llBtShare = ViewBindings.findChildViewById(rootView, id);
      if (llBtShare == null) {
        break missingId;
      }

      id = R.id.ll_pic_empty;
      RelativeLayout llPicEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llPicEmpty == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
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

      id = R.id.ll_weixin_circle;
      LinearLayout llWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (llWeixinCircle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root element; the six LinearLayout lookups above do not
      // depend on it.
      return new ComLayoutDialogDrawLongPictureBinding((RelativeLayout) rootView, ivPic, llBtShare,
          llPicEmpty, llQq, llSave, llWeibo, llWeixin, llWeixinCircle);
    }
    // Reached only through a break, so id is the ID whose lookup returned null. If ll_save alone
    // were missing, the message would end in id/ll_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
