/*
 * Binds one font list item: a FrameLayout root holding two image views and three text views,
 * inflated from R.layout.mine_item_font. Either inflate path ends in bind, which requires all five
 * children and the FrameLayout root before it builds an instance. The first child it cannot find
 * is reported by resource name in a NullPointerException.
 */
package com.galdevex.poem.mine.databinding;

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

import com.galdevex.poem.mine.R;

public final class MineItemFontBinding implements ViewBinding {
  /**
   * Holds the root cast to FrameLayout in bind, and returns it with that type from getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvSpend;

  /**
   * Private; bind is the only caller and passes it references it has already checked for null.
   */
  private MineItemFontBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivDownload, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvProgress,
      @NonNull AppCompatTextView tvSpend) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvSpend = tvSpend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: with no parent, the root gets no parent layout params.
   */
  @NonNull
  public static MineItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static MineItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; adding to parent is left to the explicit addView call,
    // while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.mine_item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemFontBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // Lookups run in this order and stop at the first miss. If only tv_progress is absent, the
    // first three succeed, id ends as R.id.tv_progress, and tv_spend is never looked up.
    missingId: {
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

      id = R.id.tv_spend;
      AppCompatTextView tvSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvSpend == null) {
        break missingId;
      }

      // The cast throws if the root passed in is not a FrameLayout.
      return new MineItemFontBinding((FrameLayout) rootView, ivDownload, ivSelect, tvName,
          tvProgress, tvSpend);
    }
    // The message carries the full resource name of the missing view, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
