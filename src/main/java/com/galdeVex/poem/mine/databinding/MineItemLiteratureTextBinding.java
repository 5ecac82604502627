/*
 * Binds the mine_item_literature_text layout: a RelativeLayout root with a FlowImageLayout, an
 * image view, a LinearLayout, an XQJustifyTextView and four text views. The inflate overloads
 * create the tree and pass it to bind. bind finds the eight children one by one in a fixed order
 * and stops at the first that is absent, so a binding object always holds all eight.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.FlowImageLayout;
import com.galdevex.common.view.aligntextview.XQJustifyTextView;
import com.galdevex.poem.mine.R;

public final class MineItemLiteratureTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowImageLayout ivPic;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout llBt;

  @NonNull
  public final XQJustifyTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvPage;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Arguments arrive in the same order bind finds them. Every field is final, so a binding never
   * changes which views it points to.
   */
  private MineItemLiteratureTextBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowImageLayout ivPic, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayout llBt, @NonNull XQJustifyTextView tvContent,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvPage,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivShare = ivShare;
    this.llBt = llBt;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvPage = tvPage;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemLiteratureTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemLiteratureTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added to it below when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.mine_item_literature_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemLiteratureTextBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Order is iv_pic, iv_share, ll_bt, tv_content, tv_desc, tv_page, tv_title, tv_type. If ll_bt
    // is missing, the five lookups after it never run, id stays R.id.ll_bt, and that is the ID
    // reported even if later views are absent too.
    missingId: {
      id = R.id.iv_pic;
      FlowImageLayout ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_bt;
      LinearLayout llBt = ViewBindings.findChildViewById(rootView, id);
      if (llBt == null) {
        break missingId;
      }

      id = R.id.tv_content;
      XQJustifyTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_page;
      AppCompatTextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view message.
      return new MineItemLiteratureTextBinding((RelativeLayout) rootView, ivPic, ivShare, llBt,
          tvContent, tvDesc, tvPage, tvTitle, tvType);
    }
    // The int ID is turned back into its full resource name, of the form package:id/entry, so the
    // error reads like ...:id/ll_bt rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
