/*
 * Holds references to the four child views of the study_item_send_poem layout, which uses the same
 * iv_headImg, iv_state, tv_content and tv_desc ids as the receiver item but has no fl_avatar or
 * lottie_view. Callers get an instance from inflate, which inflates and then calls bind, or from
 * bind on an existing view. bind resolves the children in field order and constructs the object
 * only when all four exist, so the public fields are never null.
 */
package com.galdevex.poem.study.databinding;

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

import com.galdevex.common.view.ColorTextView;
import com.galdevex.common.view.SkinCircleImageView;
import com.galdevex.poem.study.R;

public final class StudyItemSendPoemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SkinCircleImageView ivHeadImg;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final ColorTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDesc;

  private StudyItemSendPoemBinding(@NonNull FrameLayout rootView,
      @NonNull SkinCircleImageView ivHeadImg, @NonNull AppCompatImageView ivState,
      @NonNull ColorTextView tvContent, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.ivState = ivState;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemSendPoemBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the result is detached and has no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemSendPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_item_send_poem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemSendPoemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id still set to that view, so a layout lacking both
    // iv_state and tv_desc reports only iv_state, the earlier one.
    int id;
    missingId: {
      id = R.id.iv_headImg;
      SkinCircleImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_state;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ColorTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only after all four lookups have returned a view.
      return new StudyItemSendPoemBinding((FrameLayout) rootView, ivHeadImg, ivState, tvContent,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
