/*
 * Holds typed references to the views of the mine_activity_update_home_bg layout, whose root is a
 * RelativeLayout: two buttons, a close image and a Lottie animation view. inflate inflates the
 * layout and hands its root to bind. bind finds the four ids under it in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galdevex.poem.mine.R;

public final class MineActivityUpdateHomeBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btHbcAlbum;

  @NonNull
  public final AppCompatButton btHbcSure;

  @NonNull
  public final AppCompatImageView ivHbcClose;

  /**
   * Typed as LottieAnimationView, so the layout must declare R.id.iv_hbc_prev_img with that view
   * type.
   */
  @NonNull
  public final LottieAnimationView ivHbcPrevImg;

  private MineActivityUpdateHomeBgBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btHbcAlbum, @NonNull AppCompatButton btHbcSure,
      @NonNull AppCompatImageView ivHbcClose, @NonNull LottieAnimationView ivHbcPrevImg) {
    this.rootView = rootView;
    this.btHbcAlbum = btHbcAlbum;
    this.btHbcSure = btHbcSure;
    this.ivHbcClose = ivHbcClose;
    this.ivHbcPrevImg = ivHbcPrevImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityUpdateHomeBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityUpdateHomeBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs inflation here; the view is added to it below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_update_home_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityUpdateHomeBgBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error path reports that one.
    int id;
    missingId: {
      id = R.id.bt_hbc_album;
      AppCompatButton btHbcAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btHbcAlbum == null) {
        break missingId;
      }

      id = R.id.bt_hbc_sure;
      AppCompatButton btHbcSure = ViewBindings.findChildViewById(rootView, id);
      if (btHbcSure == null) {
        break missingId;
      }

      id = R.id.iv_hbc_close;
      AppCompatImageView ivHbcClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHbcClose == null) {
        break missingId;
      }

      id = R.id.iv_hbc_prev_img;
      LottieAnimationView ivHbcPrevImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHbcPrevImg == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; any other root type fails this cast with ClassCastException.
      return new MineActivityUpdateHomeBgBinding((RelativeLayout) rootView, btHbcAlbum, btHbcSure,
          ivHbcClose, ivHbcPrevImg);
    }
    // Example: if bt_hbc_album exists but bt_hbc_sure does not, the lookup stops there and the
    // message names R.id.bt_hbc_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
