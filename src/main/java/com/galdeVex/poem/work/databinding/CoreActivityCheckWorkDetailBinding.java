/*
 * Holds typed references to each required view of the core_activity_check_work_detail layout. That
 * includes four ViewStubs and two included layouts wrapped in their own bindings. Inflation loads
 * the layout, optionally adds it to a parent, then bind resolves every child ID in a fixed order.
 * The first ID it cannot find stops binding with an exception naming that resource. Callers keep
 * the returned object and read its final fields; nothing in it changes after construction.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.common.view.SkinCircleImageView;
import com.galdevex.poem.work.R;

public final class CoreActivityCheckWorkDetailBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the given view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the stub itself, not its content. ViewStub.inflate removes the stub from its parent,
   * so after that this field no longer points at a view in the tree.
   */
  @NonNull
  public final ViewStub calligraphyContent;

  @NonNull
  public final ViewStub coupletsContent;

  @NonNull
  public final ViewStub essayContent;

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
   * Nested binding over the included header, built by ComLayoutHeadBinding.bind from the view
   * under R.id.layout_head.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  /**
   * Nested binding over the view found under R.id.layout_view_stub; its children are reached
   * through this object, not through this class.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llNote;

  /**
   * Like the other three stub fields, this keeps the stub only; whatever inflating it produces
   * must be taken from the inflate call's return value.
   */
  @NonNull
  public final ViewStub poemContent;

  @NonNull
  public final AppCompatTextView tvCp;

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
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopic;

  @NonNull
  public final AppCompatTextView tvYb;

  /**
   * Private, so instances come only from bind after all 25 child lookups have succeeded.
   */
  private CoreActivityCheckWorkDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub calligraphyContent, @NonNull ViewStub coupletsContent,
      @NonNull ViewStub essayContent, @NonNull FrameLayout flContent,
      @NonNull SkinCircleImageView ivAvatar, @NonNull AppCompatImageView ivDing,
      @NonNull AppCompatImageView ivJing, @NonNull AppCompatImageView ivVipVerify,
      @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llNote, @NonNull ViewStub poemContent, @NonNull AppCompatTextView tvCp,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDateOther,
      @NonNull AppCompatTextView tvGenreName, @NonNull AppCompatTextView tvLevel,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvNickName,
      @NonNull AppCompatTextView tvNote, @NonNull AppCompatTextView tvState,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTopic,
      @NonNull AppCompatTextView tvYb) {
    this.rootView = rootView;
    this.calligraphyContent = calligraphyContent;
    this.coupletsContent = coupletsContent;
    this.essayContent = essayContent;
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
    this.tvCp = tvCp;
    this.tvDate = tvDate;
    this.tvDateOther = tvDateOther;
    this.tvGenreName = tvGenreName;
    this.tvLevel = tvLevel;
    this.tvLocation = tvLocation;
    this.tvNickName = tvNickName;
    this.tvNote = tvNote;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
    this.tvYb = tvYb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityCheckWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes get no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityCheckWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the call returns the layout root itself; the parent, when given,
    // only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.core_activity_check_work_detail, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityCheckWorkDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before searching, so a break leaves the failing ID in id and later
    // lookups are skipped.
    missingId: {
      id = R.id.calligraphyContent;
      // Each of the four stubs must still be in the tree when bind runs. Once a stub is inflated
      // it is gone from its parent, so binding an already expanded tree can fail here.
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

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The cast to SkinCircleImageView happens at this assignment, so a view of another class
      // under this ID throws ClassCastException rather than taking the break.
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
      // Found as a plain View because it roots an included layout; the nested bind below checks
      // that layout's own children and can throw its own missing-view error.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_view_stub;
      // Same pattern as the header: the view is found here, then ComViewStubHolderBinding.bind
      // resolves its children.
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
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

      // The fourth stub is looked up after the two included layouts, so a missing header stops
      // binding before this point.
      id = R.id.poemContent;
      ViewStub poemContent = ViewBindings.findChildViewById(rootView, id);
      if (poemContent == null) {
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

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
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

      id = R.id.tv_yb;
      AppCompatTextView tvYb = ViewBindings.findChildViewById(rootView, id);
      if (tvYb == null) {
        break missingId;
      }

      // Reached only when all 25 lookups passed. A layout whose root is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      return new CoreActivityCheckWorkDetailBinding((RelativeLayout) rootView, calligraphyContent,
          coupletsContent, essayContent, flContent, ivAvatar, ivDing, ivJing, ivVipVerify,
          binding_layoutHead, binding_layoutViewStub, ll1, llNote, poemContent, tvCp, tvDate,
          tvDateOther, tvGenreName, tvLevel, tvLocation, tvNickName, tvNote, tvState, tvTitle,
          tvTopic, tvYb);
    }
    // Converts the stored ID to its package:type/entry name. For example, if tv_state were absent,
    // the break at its check leaves id as R.id.tv_state and the name ends in id/tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message ends with the resource name,
    // so callers catching other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
