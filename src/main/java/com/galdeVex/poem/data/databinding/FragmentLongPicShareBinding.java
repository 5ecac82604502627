/*
 * Binds the fragment_long_pic_share layout: a FrameLayout root with five LinearLayout children
 * held as public fields. inflate creates the layout and passes the root to bind; bind resolves the
 * five ids in order and throws on the first one it cannot find. After a successful bind, callers
 * read the fields directly, and none of them is null.
 */
package com.galdevex.poem.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.data.R;

public final class FragmentLongPicShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All five fields are final and non-null once the private constructor runs, since bind
   * constructs only after every lookup succeeds.
   */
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

  private FragmentLongPicShareBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llWeibo, @NonNull LinearLayout llWeixin,
      @NonNull LinearLayout llWeixinCircle) {
    this.rootView = rootView;
    this.llQq = llQq;
    this.llSave = llSave;
    this.llWeibo = llWeibo;
    this.llWeixin = llWeixin;
    this.llWeixinCircle = llWeixinCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLongPicShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLongPicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here; attaching happens in the addView call, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_long_pic_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLongPicShareBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the exception can name the missing view.
    int id;
    // Lookups run ll_qq, ll_save, ll_weibo, ll_weixin, then ll_weixin_circle; if two are missing,
    // the exception reports only the earlier one in this order.
    missingId: {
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

      // A ClassCastException here means the root is not a FrameLayout.
      return new FragmentLongPicShareBinding((FrameLayout) rootView, llQq, llSave, llWeibo, llWeixin,
          llWeixinCircle);
    }
    // Example: if only ll_weixin is absent, id was last set to R.id.ll_weixin, so the message ends
    // with id/ll_weixin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
