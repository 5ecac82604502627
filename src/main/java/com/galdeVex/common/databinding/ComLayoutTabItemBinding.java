/*
 * Gives typed access to a small layout that holds one icon view and one text view. inflate builds
 * it from R.layout.com_layout_tab_item and passes it to bind. bind looks up the icon first, then
 * the text, and wraps both with the root in a holder.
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

public final class ComLayoutTabItemBinding implements ViewBinding {
  /**
   * Top view, returned by getRoot. bind casts to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvText1;

  private ComLayoutTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvText1) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached on the next line, not by the inflater, so it is added at most once.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.com_layout_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutTabItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      AppCompatTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      // Reached only if both children were found.
      return new ComLayoutTabItemBinding((LinearLayout) rootView, ivIcon, tvText1);
    }
    // If both views are missing, only iv_icon is reported, because its lookup runs first and
    // breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
