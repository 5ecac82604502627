/*
 * Binds the core_item_share_style layout, a RelativeLayout root with two image views and two text
 * views, to typed fields. bind looks up iv_download, iv_select, tv_name and tv_state in that order
 * and stops at the first one that is missing, so the exception names that view and none after it.
 * The inflate overloads create the tree and hand its root to bind.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galdevex.poem.work.R;

public final class CoreItemShareStyleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvState;

  /**
   * Assigns the root and the four children as passed, without checking them.
   */
  public CoreItemShareStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDownload, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvState) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemShareStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemShareStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is wanted; the root is added by addView below and
    // still reaches bind the same way.
    View root = inflater.inflate(R.layout.core_item_share_style, parent, false);
    // The parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemShareStyleBinding bind(@NonNull View rootView) {
    // The first missing view ends the block and is reported by its ID below.
    int id;
    // If iv_download and iv_select are present but tv_name is absent, id is R.id.tv_name at the
    // break and tv_state is never looked up.
    missingId: {
      id = R.id.iv_download;
      AppCompatImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the RelativeLayout cast throws
      // ClassCastException for a root of another type.
      return new CoreItemShareStyleBinding((RelativeLayout) rootView, ivDownload, ivSelect, tvName,
          tvState);
    }
    // Turns the numeric ID into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
