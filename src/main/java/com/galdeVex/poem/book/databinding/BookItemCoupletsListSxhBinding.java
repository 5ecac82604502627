/*
 * Wraps the book_item_couplets_list_sxh layout, whose root is a RelativeLayout, in a holder that
 * exposes eight child views as final fields. It has the same fields as the list_sx holder plus
 * tvHp, and the same flow: both inflate overloads end in bind, which finds every view under the
 * root before any holder exists. Because bind either returns a fully populated holder or throws,
 * callers can use each field without null checks.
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

public final class BookItemCoupletsListSxhBinding implements ViewBinding {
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

  @NonNull
  public final AppCompatTextView tvSl;

  @NonNull
  public final AppCompatTextView tvXl;

  private BookItemCoupletsListSxhBinding(@NonNull RelativeLayout rootView,
      @NonNull ZFlowLayout flTag, @NonNull AppCompatImageView ivCopy,
      @NonNull AppCompatImageView ivShare, @NonNull LinearLayoutCompat llControl,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvHp,
      @NonNull AppCompatTextView tvSl, @NonNull AppCompatTextView tvXl) {
    this.rootView = rootView;
    this.flTag = flTag;
    this.ivCopy = ivCopy;
    this.ivShare = ivShare;
    this.llControl = llControl;
    this.tvDesc = tvDesc;
    this.tvHp = tvHp;
    this.tvSl = tvSl;
    this.tvXl = tvXl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemCoupletsListSxhBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemCoupletsListSxhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.book_item_couplets_list_sxh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemCoupletsListSxhBinding bind(@NonNull View rootView) {
    // The labeled block lets any null lookup jump to the shared error path with id still holding
    // the id just tried; lookups run in field order, so if tv_hp is absent the message names tv_hp
    // even when later views are also missing.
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

      id = R.id.tv_sl;
      AppCompatTextView tvSl = ViewBindings.findChildViewById(rootView, id);
      if (tvSl == null) {
        break missingId;
      }

      id = R.id.tv_xl;
      AppCompatTextView tvXl = ViewBindings.findChildViewById(rootView, id);
      if (tvXl == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeed; the RelativeLayout cast throws
      // ClassCastException for a root of any other type.
      return new BookItemCoupletsListSxhBinding((RelativeLayout) rootView, flTag, ivCopy, ivShare,
          llControl, tvDesc, tvHp, tvSl, tvXl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException carries the full resource name of the missing view,
    // resolved through the root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
