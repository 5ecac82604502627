/*
 * Wraps the book_item_couplets_list_h layout, whose root is a RelativeLayout, in a holder that
 * exposes six child views as final fields. Both inflate overloads end in bind, which can also be
 * called on a root inflated elsewhere. bind resolves every view up front, so each public field is
 * non-null for the life of the holder, and a layout lacking any of them fails at bind time instead
 * of later.
 */
package com.galdevex.poem.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.book.R;
import com.galdevex.view.ZFlowLayout;

public final class BookItemCoupletsListHBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZFlowLayout flTag;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llControl;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvHp;

  private BookItemCoupletsListHBinding(@NonNull RelativeLayout rootView,
      @NonNull ZFlowLayout flTag, @NonNull AppCompatImageView ivCopy,
      @NonNull AppCompatImageView ivShare, @NonNull LinearLayoutCompat llControl,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvHp) {
    this.rootView = rootView;
    this.flTag = flTag;
    this.ivCopy = ivCopy;
    this.ivShare = ivShare;
    this.llControl = llControl;
    this.tvDesc = tvDesc;
    this.tvHp = tvHp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemCoupletsListHBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemCoupletsListHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done by hand below, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.book_item_couplets_list_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemCoupletsListHBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a null result breaks out of the labeled block
    // it holds the first missing id in lookup order; if iv_share and tv_desc were both absent, the
    // message names iv_share.
    int id;
    missingId: {
      id = R.id.fl_tag;
      ZFlowLayout flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_control;
      LinearLayoutCompat llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hp;
      AppCompatTextView tvHp = ViewBindings.findChildViewById(rootView, id);
      if (tvHp == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all six lookups succeed, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new BookItemCoupletsListHBinding((RelativeLayout) rootView, flTag, ivCopy, ivShare,
          llControl, tvDesc, tvHp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
