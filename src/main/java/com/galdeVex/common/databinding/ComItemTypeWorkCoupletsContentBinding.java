/*
 * Gives typed access to the views of the com_item_type_work_couplets_content layout, whose
 * LinearLayout root holds one AppCompatImageView and three AppCompatTextViews. The inflate
 * overloads create that layout and pass its root to bind, and bind can also be called directly on
 * a root inflated elsewhere. bind looks up each child by ID in a fixed order and throws at the
 * first one it cannot find, so an instance exists only when all four views are present. Apart from
 * these view references the class keeps no state.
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

public final class ComItemTypeWorkCoupletsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatTextView tvDownContent;

  @NonNull
  public final AppCompatTextView tvHP;

  @NonNull
  public final AppCompatTextView tvUpContent;

  /**
   * Private, so bind is the only way to build an instance, and every field is set to a view that
   * was actually found.
   */
  private ComItemTypeWorkCoupletsContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPic, @NonNull AppCompatTextView tvDownContent,
      @NonNull AppCompatTextView tvHP, @NonNull AppCompatTextView tvUpContent) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvDownContent = tvDownContent;
    this.tvHP = tvHP;
    this.tvUpContent = tvUpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComItemTypeWorkCoupletsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComItemTypeWorkCoupletsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from it, while false
    // keeps the root detached until the addView just below. When attachToParent is true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.com_item_type_work_couplets_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComItemTypeWorkCoupletsContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_down_content;
      AppCompatTextView tvDownContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDownContent == null) {
        break missingId;
      }

      id = R.id.tv_h_p;
      AppCompatTextView tvHP = ViewBindings.findChildViewById(rootView, id);
      if (tvHP == null) {
        break missingId;
      }

      id = R.id.tv_up_content;
      AppCompatTextView tvUpContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpContent == null) {
        break missingId;
      }

      return new ComItemTypeWorkCoupletsContentBinding((LinearLayout) rootView, ivPic,
          tvDownContent, tvHP, tvUpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
