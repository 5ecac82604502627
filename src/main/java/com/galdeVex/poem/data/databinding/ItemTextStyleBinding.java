/*
 * Binds the item_text_style layout: a FrameLayout root with a FrameLayout container, three image
 * views and two text views. Both inflate overloads create the view from the layout and pass its
 * root to bind, which resolves the six ids in a fixed order. If any is absent, bind throws naming
 * that id instead of returning a partly filled binding, so every public field is non-null after
 * construction.
 */
package com.galdevex.poem.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.data.R;

public final class ItemTextStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flState is a FrameLayout found by id inside the root FrameLayout; it is a separate view from
   * the one getRoot returns.
   */
  @NonNull
  public final FrameLayout flState;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvProgress;

  private ItemTextStyleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flState,
      @NonNull AppCompatImageView ivDownload, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatImageView ivVip, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.flState = flState;
    this.ivDownload = ivDownload;
    this.ivSelect = ivSelect;
    this.ivVip = ivVip;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root, and a non-null parent still
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_text_style, parent, false);
    // Attaching needs a non-null parent; with a null parent and a true flag, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextStyleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the exception can name the missing view.
    int id;
    // Lookup order is fl_state, iv_download, iv_select, iv_vip, tv_name, tv_progress; the first
    // null ends the block, and later ids are never searched.
    missingId: {
      id = R.id.fl_state;
      FrameLayout flState = ViewBindings.findChildViewById(rootView, id);
      if (flState == null) {
        break missingId;
      }

      id = R.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ItemTextStyleBinding((FrameLayout) rootView, flState, ivDownload, ivSelect, ivVip,
          tvName, tvProgress);
    }
    // Example: with fl_state and iv_download present but iv_select missing, id holds
    // R.id.iv_select and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
