/*
 * Holds typed references to the root RelativeLayout of one layout resource and 26 required
 * children: two buttons, four ViewStubs, an edit text, a FrameLayout, three AppCompatImageViews, a
 * SkinCircleImageView, two included layouts, a LinearLayout, a RelativeLayout and ten text views.
 * Either inflate overload inflates the resource and passes the root to bind. bind looks each child
 * up by id, wraps the two included layouts in their own binding classes, and calls the constructor
 * only when every lookup succeeded. A failed lookup throws an exception naming the first absent
 * id, so a returned instance has no null field.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.common.view.SkinCircleImageView;

/**
 * Every field is final and set once by the constructor, so references stay fixed to the views
 * found at bind time.
 */
public final class VerifyActivityVerifyWorkDetailBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btPass;

  @NonNull
  public final Button btUnPass;

  /**
   * One of four ViewStub fields, with coupletsContent, essayContent and poemContent. A ViewStub
   * takes itself out of the tree when inflated, so after that the field still refers to the stub,
   * not to the content that replaced it.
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
   * Holds the binding built over the view with id layout_head rather than that view, so its
   * children are reached through that binding's fields.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  /**
   * Same as layoutHead, for the view with id layout_view_stub.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final ViewStub poemContent;

  @NonNull
  public final RelativeLayout rlVerifyContain;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDateOther;

  @NonNull
  public final AppCompatTextView tvGenreName;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopic;

  @NonNull
  public final AppCompatTextView tvVerifyResult;

  @NonNull
  public final AppCompatTextView tvVerifySplit;

  /**
   * Arguments are positional and ten of them share the AppCompatTextView type, so passing two of
   * those in swapped order still compiles and silently mixes up fields; bind passes them in field
   * order.
   */
  public VerifyActivityVerifyWorkDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btPass, @NonNull Button btUnPass, @NonNull ViewStub calligraphyContent,
      @NonNull ViewStub coupletsContent, @NonNull ViewStub essayContent,
      @NonNull AppCompatEditText etReason, @NonNull FrameLayout flContent,
      @NonNull SkinCircleImageView ivAvatar, @NonNull AppCompatImageView ivDing,
      @NonNull AppCompatImageView ivJing, @NonNull AppCompatImageView ivVipVerify,
      @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull LinearLayout ll1,
      @NonNull ViewStub poemContent, @NonNull RelativeLayout rlVerifyContain,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDateOther,
      @NonNull AppCompatTextView tvGenreName, @NonNull AppCompatTextView tvLevel,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvNickName,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTopic,
      @NonNull AppCompatTextView tvVerifyResult, @NonNull AppCompatTextView tvVerifySplit) {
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
    this.poemContent = poemContent;
    this.rlVerifyContain = rlVerifyContain;
    this.tvDate = tvDate;
    this.tvDateOther = tvDateOther;
    this.tvGenreName = tvGenreName;
    this.tvLevel = tvLevel;
    this.tvLocation = tvLocation;
    this.tvNickName = tvNickName;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
    this.tvVerifyResult = tvVerifyResult;
    this.tvVerifySplit = tvVerifySplit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyActivityVerifyWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root tag's layout_ attributes have no parent to be resolved
    // against and are dropped; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyActivityVerifyWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the root is added through addView below
    // instead, which throws NullPointerException if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.verify_activity_verify_work_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated tree, before any caller could inflate one of the four
    // ViewStubs.
    return bind(root);
  }

  @NonNull
  public static VerifyActivityVerifyWorkDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bt_pass;
      Button btPass = rootView.findViewById(id);
      if (btPass == null) {
        break missingId;
      }

      id = R.id.bt_unPass;
      Button btUnPass = rootView.findViewById(id);
      if (btUnPass == null) {
        break missingId;
      }

      // Lookup finds a stub only while it is still in the tree; calling bind on a tree where this
      // stub was already inflated can therefore fail at this step.
      id = R.id.calligraphyContent;
      ViewStub calligraphyContent = rootView.findViewById(id);
      if (calligraphyContent == null) {
        break missingId;
      }

      id = R.id.coupletsContent;
      ViewStub coupletsContent = rootView.findViewById(id);
      if (coupletsContent == null) {
        break missingId;
      }

      id = R.id.essayContent;
      ViewStub essayContent = rootView.findViewById(id);
      if (essayContent == null) {
        break missingId;
      }

      id = R.id.et_reason;
      AppCompatEditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SkinCircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_ding;
      AppCompatImageView ivDing = rootView.findViewById(id);
      if (ivDing == null) {
        break missingId;
      }

      id = R.id.iv_jing;
      AppCompatImageView ivJing = rootView.findViewById(id);
      if (ivJing == null) {
        break missingId;
      }

      id = R.id.iv_vip_verify;
      AppCompatImageView ivVipVerify = rootView.findViewById(id);
      if (ivVipVerify == null) {
        break missingId;
      }

      // The included layout is first found as a plain View; only after the null check is it
      // wrapped by its own binding class.
      id = R.id.layout_head;
      View layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }
      // No catch surrounds this call, so whatever the nested bind throws leaves this method
      // directly rather than through the missing-id message below, even though id already holds
      // layout_head.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_view_stub;
      View layoutViewStub = rootView.findViewById(id);
      if (layoutViewStub == null) {
        break missingId;
      }
      // Like the layout_head step; a failure inside this nested bind likewise skips the message
      // built from id.
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.poemContent;
      ViewStub poemContent = rootView.findViewById(id);
      if (poemContent == null) {
        break missingId;
      }

      id = R.id.rl_verify_contain;
      RelativeLayout rlVerifyContain = rootView.findViewById(id);
      if (rlVerifyContain == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_other;
      AppCompatTextView tvDateOther = rootView.findViewById(id);
      if (tvDateOther == null) {
        break missingId;
      }

      id = R.id.tv_genreName;
      AppCompatTextView tvGenreName = rootView.findViewById(id);
      if (tvGenreName == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AppCompatTextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      AppCompatTextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      AppCompatTextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_verify_result;
      AppCompatTextView tvVerifyResult = rootView.findViewById(id);
      if (tvVerifyResult == null) {
        break missingId;
      }

      id = R.id.tv_verify_split;
      AppCompatTextView tvVerifySplit = rootView.findViewById(id);
      if (tvVerifySplit == null) {
        break missingId;
      }

      // Reached only after all 26 lookups; the cast requires the root to be a RelativeLayout,
      // otherwise ClassCastException is thrown here.
      return new VerifyActivityVerifyWorkDetailBinding((RelativeLayout) rootView, btPass, btUnPass,
          calligraphyContent, coupletsContent, essayContent, etReason, flContent, ivAvatar, ivDing,
          ivJing, ivVipVerify, binding_layoutHead, binding_layoutViewStub, ll1, poemContent,
          rlVerifyContain, tvDate, tvDateOther, tvGenreName, tvLevel, tvLocation, tvNickName,
          tvTitle, tvTopic, tvVerifyResult, tvVerifySplit);
    }
    // Only a break reaches this point, so id is the first missing child in lookup order; if
    // tv_title and tv_topic were both absent, the break at tv_title fires and only its name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
