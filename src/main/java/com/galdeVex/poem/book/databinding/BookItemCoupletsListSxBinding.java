/*
 * Wraps the book_item_couplets_list_sx layout, whose root is a RelativeLayout, in a holder that
 * exposes seven child views as final fields. Both inflate overloads end in bind, which can also be
 * called on a root inflated elsewhere. bind resolves all seven before building the holder, so
 * every public field is non-null once an instance exists, and a layout missing any of them fails
 * at bind time.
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

public final class BookItemCoupletsListSxBinding implements ViewBinding {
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
  public final AppCompatTextView tvSl;

  @NonNull
  public final AppCompatTextView tvXl;

  private BookItemCoupletsListSxBinding(@NonNull RelativeLayout rootView,
      @NonNull ZFlowLayout flTag, @NonNull AppCompatImageView ivCopy,
      @NonNull AppCompatImageView ivShare, @NonNull LinearLayoutCompat llControl,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvSl,
      @NonNull AppCompatTextView tvXl) {
    this.rootView = rootView;
    this.flTag = flTag;
    this.ivCopy = ivCopy;
    this.ivShare = ivShare;
    this.llControl = llControl;
    this.tvDesc = tvDesc;
    this.tvSl = tvSl;
    this.tvXl = tvXl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemCoupletsListSxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemCoupletsListSxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens by hand after inflation, so attachToParent
    // true requires a non-null parent, while a parent passed with false only supplies layout
    // params.
    View root = inflater.inflate(R.layout.book_item_couplets_list_sx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemCoupletsListSxBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here; a null result breaks out of the labeled block with id
    // naming the first missing view, so if tv_sl and tv_xl were both absent the message names
    // tv_sl.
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

      // Reached only after all seven lookups succeed; the RelativeLayout cast throws
      // ClassCastException if the root is another view type.
      return new BookItemCoupletsListSxBinding((RelativeLayout) rootView, flTag, ivCopy, ivShare,
          llControl, tvDesc, tvSl, tvXl);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
