/*
 * Holds direct references to six child views of the study_item_receiver_poem layout, so callers
 * reach them without repeated lookups. Both inflate methods end in bind, and a view inflated
 * elsewhere can be passed straight to bind. bind finds every child first and only then calls the
 * private constructor, so each public field is set once and is never null afterwards. If any child
 * is absent, no object is built and a NullPointerException naming that id is thrown.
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

import com.airbnb.lottie.LottieAnimationView;
import com.galdevex.common.view.ColorTextView;
import com.galdevex.common.view.SkinCircleImageView;
import com.galdevex.poem.study.R;

public final class StudyItemReceiverPoemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final SkinCircleImageView ivHeadImg;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ColorTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDesc;

  private StudyItemReceiverPoemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull SkinCircleImageView ivHeadImg,
      @NonNull AppCompatImageView ivState, @NonNull LottieAnimationView lottieView,
      @NonNull ColorTextView tvContent, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivHeadImg = ivHeadImg;
    this.ivState = ivState;
    this.lottieView = lottieView;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemReceiverPoemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemReceiverPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the item root itself for bind; parent
    // only supplies layout params, and a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.study_item_receiver_poem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemReceiverPoemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the latest lookup, so breaking out leaves the first missing view's id; if
    // the first four views are found but tv_content is not, id is R.id.tv_content and the message
    // ends with a name like <package>:id/tv_content.
    missingId: {
      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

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

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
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

      return new StudyItemReceiverPoemBinding((FrameLayout) rootView, flAvatar, ivHeadImg, ivState,
          lottieView, tvContent, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
