/*
 * Binds com_item_type_work_calligraphy_content: a LinearLayout root and one required
 * AppCompatImageView found beneath it by the iv_pic id. inflate builds the views and passes the
 * root to bind. bind either returns a binding with ivPic set or throws a NullPointerException
 * naming the missing id.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

/**
 * A view Binding class for the layout com_item_type_work_calligraphy_content.
 */
@SuppressWarnings("all")
public final class ComItemTypeWorkCalligraphyContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPic;

  private ComItemTypeWorkCalligraphyContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComItemTypeWorkCalligraphyContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComItemTypeWorkCalligraphyContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the parent contributes layout parameters only.
    // The addView below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.com_item_type_work_calligraphy_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComItemTypeWorkCalligraphyContentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the exception with id
    // still holding R.id.iv_pic, the only id checked.
    missingId: {
      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The root cast runs only after ivPic is found, so a missing iv_pic is reported before any
      // ClassCastException.
      return new ComItemTypeWorkCalligraphyContentBinding((LinearLayout) rootView, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
