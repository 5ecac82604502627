/*
 * Gives typed access to the views of the layout_operate_windows layout: one search image and three
 * text views under a LinearLayout root, exposed as final fields. Both inflate methods end in bind,
 * and a caller that already holds an inflated view can call bind directly. bind looks up each
 * child by id in a fixed order, builds the instance only when every one is found, and otherwise
 * throws naming the first missing id.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class LayoutOperateWindowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  private LayoutOperateWindowsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvSelectAll) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperateWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperateWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false keeps the call
    // returning the layout's own root rather than parent; the optional add below attaches it by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_operate_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperateWindowsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id that failed, and the
    // later lookups are skipped.
    int id;
    missingId: {
      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      AppCompatTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      return new LayoutOperateWindowsBinding((LinearLayout) rootView, ivSearch, tvCancel, tvCopy,
          tvSelectAll);
    }
    // Converts the numeric id into its resource name so the message shows which view the layout
    // lacks, e.g. a layout without tv_copy reports that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
