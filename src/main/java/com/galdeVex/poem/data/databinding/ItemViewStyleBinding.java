/*
 * Binds the item_view_style layout, a FrameLayout root holding an image view and a text view under
 * the same two ids, iv_select and tv_name, that ItemChineseStyleBinding uses, but inflated from
 * its own layout resource. inflate creates the view, and bind resolves both children, throwing on
 * the first missing id.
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

public final class ItemViewStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private, so instances come only from bind, which has already found both views.
   */
  private ItemViewStyleBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as this layout's root; attaching is done below only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_view_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewStyleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the exception can name the missing view.
    int id;
    // iv_select is searched first; when it is missing, tv_name is never looked up and the message
    // names iv_select.
    missingId: {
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

      return new ItemViewStyleBinding((FrameLayout) rootView, ivSelect, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
