/*
 * Binds the views of the verify_activity_verify_work_detail layout to typed final fields, so
 * callers reach each widget without their own findViewById calls. A caller either calls an inflate
 * method, which inflates the layout and hands the new root to bind, or calls bind on an already
 * inflated root. bind looks up every required id in a fixed order and builds the instance only
 * when all of them are found. The first missing id ends the search with a NullPointerException
 * naming that id. The two included layouts are wrapped in their own binding objects, four content
 * slots are kept as ViewStub references, and every field is final once the instance is built.
 */
package com.galdevex.poem.verify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.common.view.SkinCircleImageView;
import com.galdevex.poem.verify.R;

/**
 * Holds one reference per required view; since the constructor is private, the only way to get an
 * instance is bind, called directly or through either inflate method.
 */
public final class VerifyActivityVerifyWorkDetailBinding implements ViewBinding {
  /**
   * Root of the layout, typed as RelativeLayout because bind casts the root to that class; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btPass;

  @NonNull
  public final AppCompatButton btUnPass;

  /**
   * A ViewStub placeholder, as are coupletsContent, essayContent and poemContent; once a stub is
   * inflated, Android replaces it in the hierarchy, so this field keeps pointing at the detached
   * stub and not at the content that took its place.
   */
  @NonNull
  public final ViewStub calligraphyContent;

  @NonNull
  public final ViewStub coupletsContent;

  @NonNull
  public final ViewStub essayContent;

  @NonNull
  public final AppCompatEditText etReason;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final SkinCircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivDing;

  @NonNull
  public final AppCompatImageView ivJing;

  @NonNull
  public final AppCompatImageView ivVipVerify;

  /**
   * Holds a nested binding rather than a plain View, so the children of the included header layout
   * are reached through layoutHead's own fields.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  /**
   * Nested binding for the view found under layout_view_stub, built the same way as layoutHead.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final ViewStub poemContent;

  @NonNull
  public final AppCompatRadioButton rbAbNo;

  @NonNull
  public final AppCompatRadioButton rbAbYes;

  @NonNull
  public final AppCompatRadioButton rbAtNo;

  @NonNull
  public final AppCompatRadioButton rbAtYes;

  @NonNull
  public final RadioGroup rgApplyBoutique;

  @NonNull
  public final RadioGroup rgApplyTopping;

  @NonNull
  public final LinearLayout rlBoutique;

  @NonNull
  public final RelativeLayout rlDL;

  @NonNull
  public final LinearLayout rlTopping;

  @NonNull
  public final RelativeLayout rlVerifyContain;

  @NonNull
  public final AppCompatTextView tvApplyBoutique;

  @NonNull
  public final AppCompatTextView tvCp;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDateOther;

  @NonNull
  public final AppCompatTextView tvFailReason;

  @NonNull
  public final AppCompatTextView tvGenreName;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopic;

  @NonNull
  public final AppCompatTextView tvTxtLenght;

  @NonNull
  public final AppCompatTextView tvVerifyResult;

  @NonNull
  public final AppCompatTextView tvVerifySplit;

  @NonNull
  public final AppCompatTextView tvYb;

  /**
   * Parameter order must match the argument order in the single constructor call at the end of
   * bind; many parameters share a type, such as the AppCompatTextView ones, so a swap there would
   * still compile but bind the wrong widgets. Adding a required view means touching five places:
   * the field, this parameter list, the assignment below, a lookup block in bind and that
   * constructor call.
   */
  private VerifyActivityVerifyWorkDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btPass, @NonNull AppCompatButton btUnPass,
      @NonNull ViewStub calligraphyContent, @NonNull ViewStub coupletsContent,
      @NonNull ViewStub essayContent, @NonNull AppCompatEditText etReason,
      @NonNull FrameLayout flContent, @NonNull SkinCircleImageView ivAvatar,
      @NonNull AppCompatImageView ivDing, @NonNull AppCompatImageView ivJing,
      @NonNull AppCompatImageView ivVipVerify, @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llNote, @NonNull ViewStub poemContent,
      @NonNull AppCompatRadioButton rbAbNo, @NonNull AppCompatRadioButton rbAbYes,
      @NonNull AppCompatRadioButton rbAtNo, @NonNull AppCompatRadioButton rbAtYes,
      @NonNull RadioGroup rgApplyBoutique, @NonNull RadioGroup rgApplyTopping,
      @NonNull LinearLayout rlBoutique, @NonNull RelativeLayout rlDL,
      @NonNull LinearLayout rlTopping, @NonNull RelativeLayout rlVerifyContain,
      @NonNull AppCompatTextView tvApplyBoutique, @NonNull AppCompatTextView tvCp,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDateOther,
      @NonNull AppCompatTextView tvFailReason, @NonNull AppCompatTextView tvGenreName,
      @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvNickName, @NonNull AppCompatTextView tvNote,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTopic,
      @NonNull AppCompatTextView tvTxtLenght, @NonNull AppCompatTextView tvVerifyResult,
      @NonNull AppCompatTextView tvVerifySplit, @NonNull AppCompatTextView tvYb) {
    this.rootView = rootView;
    this.btPass = btPass;
    this.btUnPass = btUnPass;
    this.calligraphyContent = calligraphyContent;
    this.coupletsContent = coupletsContent;
    this.essayContent = essayContent;
    this.etReason = etReason;
    this.flContent = flContent;
    this.ivAvatar = ivAvatar;
    this.ivDing = ivDing;
    this.ivJing = ivJing;
    this.ivVipVerify = ivVipVerify;
    this.layoutHead = layoutHead;
    this.layoutViewStub = layoutViewStub;
    this.ll1 = ll1;
    this.llNote = llNote;
    this.poemContent = poemContent;
    this.rbAbNo = rbAbNo;
    this.rbAbYes = rbAbYes;
    this.rbAtNo = rbAtNo;
    this.rbAtYes = rbAtYes;
    this.rgApplyBoutique = rgApplyBoutique;
    this.rgApplyTopping = rgApplyTopping;
    this.rlBoutique = rlBoutique;
    this.rlDL = rlDL;
    this.rlTopping = rlTopping;
    this.rlVerifyContain = rlVerifyContain;
    this.tvApplyBoutique = tvApplyBoutique;
    this.tvCp = tvCp;
    this.tvDate = tvDate;
    this.tvDateOther = tvDateOther;
    this.tvFailReason = tvFailReason;
    this.tvGenreName = tvGenreName;
    this.tvLevel = tvLevel;
    this.tvLocation = tvLocation;
    this.tvNickName = tvNickName;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
    this.tvTxtLenght = tvTxtLenght;
    this.tvVerifyResult = tvVerifyResult;
    this.tvVerifySplit = tvVerifySplit;
    this.tvYb = tvYb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object bind received, so it is the view a caller places on screen; the
    // other fields are all descendants of it.
    return rootView;
  }

  @NonNull
  public static VerifyActivityVerifyWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyActivityVerifyWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are built for that container, but never
    // attaches here, because LayoutInflater returns the parent instead of the layout root when it
    // attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.verify_activity_verify_work_detail, parent, false);
    // Attaching by hand keeps root as the inflated layout itself; parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is missing, bind throws after root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static VerifyActivityVerifyWorkDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so when several ids are absent
      // the error names the earliest one in this sequence; for example, with both bt_unPass and
      // tv_yb missing, the message names bt_unPass.
      id = R.id.bt_pass;
      // findChildViewById searches below rootView and returns null rather than throwing when the
      // id is absent, which is what the null checks rely on.
      AppCompatButton btPass = ViewBindings.findChildViewById(rootView, id);
      if (btPass == null) {
        break missingId;
      }

      id = R.id.bt_unPass;
      AppCompatButton btUnPass = ViewBindings.findChildViewById(rootView, id);
      if (btUnPass == null) {
        break missingId;
      }

      id = R.id.calligraphyContent;
      ViewStub calligraphyContent = ViewBindings.findChildViewById(rootView, id);
      if (calligraphyContent == null) {
        break missingId;
      }

      id = R.id.coupletsContent;
      ViewStub coupletsContent = ViewBindings.findChildViewById(rootView, id);
      if (coupletsContent == null) {
        break missingId;
      }

      id = R.id.essayContent;
      ViewStub essayContent = ViewBindings.findChildViewById(rootView, id);
      if (essayContent == null) {
        break missingId;
      }

      id = R.id.et_reason;
      AppCompatEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SkinCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_ding;
      AppCompatImageView ivDing = ViewBindings.findChildViewById(rootView, id);
      if (ivDing == null) {
        break missingId;
      }

      id = R.id.iv_jing;
      AppCompatImageView ivJing = ViewBindings.findChildViewById(rootView, id);
      if (ivJing == null) {
        break missingId;
      }

      id = R.id.iv_vip_verify;
      AppCompatImageView ivVipVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVipVerify == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // Found as a plain View because it is the root of an included layout; the null check runs
      // before ComLayoutHeadBinding.bind, so a missing include is reported here under layout_head.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      // Same pattern as layoutHead: the holder view is checked for null first, then wrapped in its
      // own binding.
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.poemContent;
      ViewStub poemContent = ViewBindings.findChildViewById(rootView, id);
      if (poemContent == null) {
        break missingId;
      }

      id = R.id.rb_ab_no;
      AppCompatRadioButton rbAbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbAbNo == null) {
        break missingId;
      }

      id = R.id.rb_ab_yes;
      AppCompatRadioButton rbAbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbAbYes == null) {
        break missingId;
      }

      id = R.id.rb_at_no;
      AppCompatRadioButton rbAtNo = ViewBindings.findChildViewById(rootView, id);
      if (rbAtNo == null) {
        break missingId;
      }

      id = R.id.rb_at_yes;
      AppCompatRadioButton rbAtYes = ViewBindings.findChildViewById(rootView, id);
      if (rbAtYes == null) {
        break missingId;
      }

      id = R.id.rg_apply_boutique;
      RadioGroup rgApplyBoutique = ViewBindings.findChildViewById(rootView, id);
      if (rgApplyBoutique == null) {
        break missingId;
      }

      id = R.id.rg_apply_topping;
      RadioGroup rgApplyTopping = ViewBindings.findChildViewById(rootView, id);
      if (rgApplyTopping == null) {
        break missingId;
      }

      id = R.id.rl_boutique;
      LinearLayout rlBoutique = ViewBindings.findChildViewById(rootView, id);
      if (rlBoutique == null) {
        break missingId;
      }

      id = R.id.rl_d_l;
      RelativeLayout rlDL = ViewBindings.findChildViewById(rootView, id);
      if (rlDL == null) {
        break missingId;
      }

      id = R.id.rl_topping;
      LinearLayout rlTopping = ViewBindings.findChildViewById(rootView, id);
      if (rlTopping == null) {
        break missingId;
      }

      id = R.id.rl_verify_contain;
      RelativeLayout rlVerifyContain = ViewBindings.findChildViewById(rootView, id);
      if (rlVerifyContain == null) {
        break missingId;
      }

      id = R.id.tv_apply_boutique;
      AppCompatTextView tvApplyBoutique = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyBoutique == null) {
        break missingId;
      }

      id = R.id.tv_cp;
      AppCompatTextView tvCp = ViewBindings.findChildViewById(rootView, id);
      if (tvCp == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_other;
      AppCompatTextView tvDateOther = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOther == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      AppCompatTextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_genreName;
      AppCompatTextView tvGenreName = ViewBindings.findChildViewById(rootView, id);
      if (tvGenreName == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      AppCompatTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_txt_lenght;
      AppCompatTextView tvTxtLenght = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtLenght == null) {
        break missingId;
      }

      id = R.id.tv_verify_result;
      AppCompatTextView tvVerifyResult = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyResult == null) {
        break missingId;
      }

      id = R.id.tv_verify_split;
      AppCompatTextView tvVerifySplit = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifySplit == null) {
        break missingId;
      }

      id = R.id.tv_yb;
      AppCompatTextView tvYb = ViewBindings.findChildViewById(rootView, id);
      if (tvYb == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; argument order must mirror the
      // constructor's parameter list.
      return new VerifyActivityVerifyWorkDetailBinding((RelativeLayout) rootView, btPass, btUnPass,
          calligraphyContent, coupletsContent, essayContent, etReason, flContent, ivAvatar, ivDing,
          ivJing, ivVipVerify, binding_layoutHead, binding_layoutViewStub, ll1, llNote, poemContent,
          rbAbNo, rbAbYes, rbAtNo, rbAtYes, rgApplyBoutique, rgApplyTopping, rlBoutique, rlDL,
          rlTopping, rlVerifyContain, tvApplyBoutique, tvCp, tvDate, tvDateOther, tvFailReason,
          tvGenreName, tvLevel, tvLocation, tvNickName, tvNote, tvTitle, tvTopic, tvTxtLenght,
          tvVerifyResult, tvVerifySplit, tvYb);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the package:type/entry form, so a missing tv_yb yields a name ending in id/tv_yb.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required id always surfaces as this NullPointerException, never as a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
