/*
 * Gives typed field access to the views of the mine_activity_home_edit layout: a
 * SkinCircleImageView, the shared header, six RelativeLayouts and five AppCompatTextViews. inflate
 * builds the tree and hands it to bind, and bind may also be called on an existing tree. bind
 * resolves every required id in sequence. It returns a populated instance only when all ids are
 * found; otherwise it throws with the name of the first absent id.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.view.SkinCircleImageView;

public final class MineActivityHomeEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found directly by the id iv_headImg inside the tree, unlike layoutHead, which is wrapped in
   * its own binding.
   */
  @NonNull
  public final SkinCircleImageView ivHeadImg;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlBirth;

  @NonNull
  public final RelativeLayout rlHeadImg;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RelativeLayout rlSelfSign;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final AppCompatTextView tvArea;

  @NonNull
  public final AppCompatTextView tvBirth;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvSelfSign;

  @NonNull
  public final AppCompatTextView tvSex;

  /**
   * Parameter order must match the order in which bind passes references; arguments of the same
   * type, such as the six RelativeLayouts, would be swapped silently if reordered.
   */
  public MineActivityHomeEditBinding(@NonNull LinearLayout rootView,
      @NonNull SkinCircleImageView ivHeadImg, @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull RelativeLayout rlArea, @NonNull RelativeLayout rlBirth,
      @NonNull RelativeLayout rlHeadImg, @NonNull RelativeLayout rlNickName,
      @NonNull RelativeLayout rlSelfSign, @NonNull RelativeLayout rlSex,
      @NonNull AppCompatTextView tvArea, @NonNull AppCompatTextView tvBirth,
      @NonNull AppCompatTextView tvNickName, @NonNull AppCompatTextView tvSelfSign,
      @NonNull AppCompatTextView tvSex) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.layoutHead = layoutHead;
    this.rlArea = rlArea;
    this.rlBirth = rlBirth;
    this.rlHeadImg = rlHeadImg;
    this.rlNickName = rlNickName;
    this.rlSelfSign = rlSelfSign;
    this.rlSex = rlSex;
    this.tvArea = tvArea;
    this.tvBirth = tvBirth;
    this.tvNickName = tvNickName;
    this.tvSelfSign = tvSelfSign;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityHomeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching, so the root is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityHomeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root itself. When
    // attachToParent is true, the root is added to parent afterwards, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.mine_activity_home_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityHomeEditBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is left unchanged on break so that the error path can name
    // it.
    int id;
    missingId: {
      // The image view is the first lookup, so a tree missing both iv_headImg and later ids
      // reports iv_headImg.
      id = R.id.iv_headImg;
      SkinCircleImageView ivHeadImg = rootView.findViewById(id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.rl_area;
      RelativeLayout rlArea = rootView.findViewById(id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_birth;
      RelativeLayout rlBirth = rootView.findViewById(id);
      if (rlBirth == null) {
        break missingId;
      }

      id = R.id.rl_headImg;
      RelativeLayout rlHeadImg = rootView.findViewById(id);
      if (rlHeadImg == null) {
        break missingId;
      }

      id = R.id.rl_nickName;
      RelativeLayout rlNickName = rootView.findViewById(id);
      if (rlNickName == null) {
        break missingId;
      }

      id = R.id.rl_selfSign;
      RelativeLayout rlSelfSign = rootView.findViewById(id);
      if (rlSelfSign == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = rootView.findViewById(id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.tv_area;
      AppCompatTextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      AppCompatTextView tvBirth = rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      AppCompatTextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_selfSign;
      AppCompatTextView tvSelfSign = rootView.findViewById(id);
      if (tvSelfSign == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      AppCompatTextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only at this point, after all thirteen lookups; a root of
      // another type throws ClassCastException here.
      return new MineActivityHomeEditBinding((LinearLayout) rootView, ivHeadImg, binding_layoutHead,
          rlArea, rlBirth, rlHeadImg, rlNickName, rlSelfSign, rlSex, tvArea, tvBirth, tvNickName,
          tvSelfSign, tvSex);
    }
    // Example: with tv_sex absent, id is R.id.tv_sex when the block is left, so the message ends
    // with that id's full resource name, ending in id/tv_sex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
