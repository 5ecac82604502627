/*
 * Exposes the home edit layout's views as typed fields: an avatar image view, seven RelativeLayout
 * rows, five text views and the included header. inflate creates R.layout.mine_activity_home_edit
 * and passes it to bind. bind checks fourteen ids in a fixed order before calling the private
 * constructor. Because bind returns only when all of them are found, no field is left null. The
 * first missing id is reported by resource name in a NullPointerException.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.view.SkinCircleImageView;
import com.galdevex.poem.mine.R;

public final class MineActivityHomeEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SkinCircleImageView; the view found under iv_headImg must be of this class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SkinCircleImageView ivHeadImg;

  /**
   * Stored as the header's binding, not as a View, so its children are reached through it.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlBirth;

  @NonNull
  public final RelativeLayout rlHeadImg;

  @NonNull
  public final RelativeLayout rlHomeBg;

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
   * Private: bind is the only caller and passes in only views it has already found.
   */
  private MineActivityHomeEditBinding(@NonNull LinearLayout rootView,
      @NonNull SkinCircleImageView ivHeadImg, @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull RelativeLayout rlArea, @NonNull RelativeLayout rlBirth,
      @NonNull RelativeLayout rlHeadImg, @NonNull RelativeLayout rlHomeBg,
      @NonNull RelativeLayout rlNickName, @NonNull RelativeLayout rlSelfSign,
      @NonNull RelativeLayout rlSex, @NonNull AppCompatTextView tvArea,
      @NonNull AppCompatTextView tvBirth, @NonNull AppCompatTextView tvNickName,
      @NonNull AppCompatTextView tvSelfSign, @NonNull AppCompatTextView tvSex) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.layoutHead = layoutHead;
    this.rlArea = rlArea;
    this.rlBirth = rlBirth;
    this.rlHeadImg = rlHeadImg;
    this.rlHomeBg = rlHomeBg;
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
    // No parent is given and nothing is attached; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityHomeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is left to addView so that bind receives
    // the inflated root, since attaching during inflate would return the parent instead.
    View root = inflater.inflate(R.layout.mine_activity_home_edit, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityHomeEditBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each id is set before its lookup, so a break leaves id naming the first view not found;
      // nothing after it is checked.
      id = R.id.iv_headImg;
      SkinCircleImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The raw header View is discarded once wrapped; only the binding is passed on.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.rl_area;
      RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_birth;
      RelativeLayout rlBirth = ViewBindings.findChildViewById(rootView, id);
      if (rlBirth == null) {
        break missingId;
      }

      // These R.id names must match the layout's ids exactly, including their mixed camel and
      // snake case, such as rl_headImg next to rl_home_bg.
      id = R.id.rl_headImg;
      RelativeLayout rlHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadImg == null) {
        break missingId;
      }

      id = R.id.rl_home_bg;
      RelativeLayout rlHomeBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeBg == null) {
        break missingId;
      }

      id = R.id.rl_nickName;
      RelativeLayout rlNickName = ViewBindings.findChildViewById(rootView, id);
      if (rlNickName == null) {
        break missingId;
      }

      id = R.id.rl_selfSign;
      RelativeLayout rlSelfSign = ViewBindings.findChildViewById(rootView, id);
      if (rlSelfSign == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.tv_area;
      AppCompatTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      AppCompatTextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_selfSign;
      AppCompatTextView tvSelfSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfSign == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      AppCompatTextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null; the root must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new MineActivityHomeEditBinding((LinearLayout) rootView, ivHeadImg, binding_layoutHead,
          rlArea, rlBirth, rlHeadImg, rlHomeBg, rlNickName, rlSelfSign, rlSex, tvArea, tvBirth,
          tvNickName, tvSelfSign, tvSex);
    }
    // Example: if rl_sex is absent, the eight lookups before it succeed and id holds R.id.rl_sex.
    // The message then ends with "id/rl_sex", and tv_area onward is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
