/*
 * Gives typed access to the layout_title views: a RelativeLayout root with an info icon and a
 * title text. Views come from inflate or from bind. bind checks iv_info before tv_title, so when
 * both are absent the error names iv_info. LayoutSpinnerBinding also binds this layout as a nested
 * part.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivInfo;

  /**
   * Same object as getRoot(), because the root itself serves as the rl_title view.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivInfo,
      @NonNull RelativeLayout rlTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root layout params made by
    // that parent; addView attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // No lookup is done here, and the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTitleBinding((RelativeLayout) rootView, ivInfo, rlTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tv_title gives a message ending in ":id/tv_title", the
    // package:type/entry form that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
