/*
 * Binds the com_layout_load_more_footer layout to typed fields: a RelativeLayout root with a
 * ProgressBar and an AppCompatTextView. inflate builds the tree and calls bind, which finds
 * progress and tv_tip among the root's descendants and throws naming the first id not found. The
 * root is exposed twice, through getRoot and as rlFootContent.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComLayoutLoadMoreFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Same object as rootView; bind assigns the root to it.
   */
  @NonNull
  public final RelativeLayout rlFootContent;

  @NonNull
  public final AppCompatTextView tvTip;

  private ComLayoutLoadMoreFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlFootContent,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.progress = progress;
    this.rlFootContent = rlFootContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_layout_load_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutLoadMoreFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so this one can never be reported
      // missing. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlFootContent = (RelativeLayout) rootView;

      // Reached only after progress was found, so a footer missing both views reports progress.
      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ComLayoutLoadMoreFooterBinding((RelativeLayout) rootView, progress, rlFootContent,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
