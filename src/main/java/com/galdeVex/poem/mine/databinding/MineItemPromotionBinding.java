/*
 * Binds the mine_item_promotion layout: a LinearLayout root holding two buttons, an image view, a
 * FlowImageLayout and two text views. Both inflate overloads end in bind. bind looks up the six
 * children in a fixed order and builds the binding only when every one was found, otherwise it
 * throws with the first missing ID.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.FlowImageLayout;
import com.galdevex.poem.mine.R;

public final class MineItemPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btLink;

  @NonNull
  public final AppCompatButton btMarket;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final FlowImageLayout ivPic;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvServerName;

  /**
   * Takes the children in the order bind finds them. Every field is final, so the references never
   * change after this.
   */
  private MineItemPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btLink, @NonNull AppCompatButton btMarket,
      @NonNull AppCompatImageView ivCover, @NonNull FlowImageLayout ivPic,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvServerName) {
    this.rootView = rootView;
    this.btLink = btLink;
    this.btMarket = btMarket;
    this.ivCover = ivCover;
    this.ivPic = ivPic;
    this.tvDesc = tvDesc;
    this.tvServerName = tvServerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so the add below can be made conditional on attachToParent; parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.mine_item_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemPromotionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Order is bt_link, bt_market, iv_cover, iv_pic, tv_desc, tv_server_name. If bt_market is
    // missing, the four later lookups never run and the error names bt_market, even when tv_desc
    // is also absent.
    missingId: {
      id = R.id.bt_link;
      AppCompatButton btLink = ViewBindings.findChildViewById(rootView, id);
      if (btLink == null) {
        break missingId;
      }

      id = R.id.bt_market;
      AppCompatButton btMarket = ViewBindings.findChildViewById(rootView, id);
      if (btMarket == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      FlowImageLayout ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      AppCompatTextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException
      // here.
      return new MineItemPromotionBinding((LinearLayout) rootView, btLink, btMarket, ivCover, ivPic,
          tvDesc, tvServerName);
    }
    // getResourceName gives the full name, of the form package:id/entry, so the text reads like
    // ...:id/bt_market.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
