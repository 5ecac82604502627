/*
 * Resolves the views of core_activity_state_work_detail once, so screens can fill them without
 * repeated lookups. inflate creates the layout detached, optionally adds it to a parent, and
 * passes the root to bind. bind finds 19 children in a fixed order. It wraps the two included
 * layouts in their own bindings as soon as each is found, and keeps the four ViewStub placeholders
 * as uninflated stubs. The private constructor receives everything, and the final fields never
 * change afterwards.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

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

/**
 * Binds core_activity_state_work_detail: the work's author, title, dates, review result and the stubs for its content.
 */
public final class CoreActivityStateWorkDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each ViewStub can be inflated once. On inflation it removes itself from the hierarchy and
   * returns the new view, so this reference serves that single inflate call, not later reads of
   * the content.
   */
  @NonNull
  public final ViewStub calligraphyContent;

  @NonNull
  public final ViewStub coupletsContent;

  @NonNull
  public final ViewStub essayContent;

  @NonNull
  public final SkinCircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivDing;

  @NonNull
  public final AppCompatImageView ivJing;

  @NonNull
  public final AppCompatImageView ivVipVerify;

  /**
   * Holds what ComLayoutHeadBinding.bind built from the header view, not the header view itself.
   * layoutViewStub below is built the same way by its own wrapper class.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final ViewStub poemContent;

  @NonNull
  public final AppCompatTextView tvCheckTime;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDateOther;

  @NonNull
  public final AppCompatTextView tvFailReason;

  @NonNull
  public final AppCompatTextView tvGenreName;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopic;

  /**
   * Private, so bind is the only source of instances. Several parameters share the
   * AppCompatTextView, ViewStub and AppCompatImageView types, so a swapped argument in bind's call
   * would still compile and cross two fields.
   */
  private CoreActivityStateWorkDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub calligraphyContent,
      @NonNull ViewStub coupletsContent,
      @NonNull ViewStub essayContent,
      @NonNull SkinCircleImageView ivAvatar,
      @NonNull AppCompatImageView ivDing,
      @NonNull AppCompatImageView ivJing,
      @NonNull AppCompatImageView ivVipVerify,
      @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull ComViewStubHolderBinding layoutViewStub,
      @NonNull ViewStub poemContent,
      @NonNull AppCompatTextView tvCheckTime,
      @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDateOther,
      @NonNull AppCompatTextView tvFailReason,
      @NonNull AppCompatTextView tvGenreName,
      @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvNickName,
      @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTopic) {
    this.rootView = rootView;
    this.calligraphyContent = calligraphyContent;
    this.coupletsContent = coupletsContent;
    this.essayContent = essayContent;
    this.ivAvatar = ivAvatar;
    this.ivDing = ivDing;
    this.ivJing = ivJing;
    this.ivVipVerify = ivVipVerify;
    this.layoutHead = layoutHead;
    this.layoutViewStub = layoutViewStub;
    this.poemContent = poemContent;
    this.tvCheckTime = tvCheckTime;
    this.tvDate = tvDate;
    this.tvDateOther = tvDateOther;
    this.tvFailReason = tvFailReason;
    this.tvGenreName = tvGenreName;
    this.tvLocation = tvLocation;
    this.tvNickName = tvNickName;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityStateWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityStateWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when a parent exists, so the call returns the layout root
    // itself. The parent only supplies the layout params.
    View root = inflater.inflate(R.layout.core_activity_state_work_detail, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityStateWorkDetailBinding bind(@NonNull View rootView) {
    // The first missing view ends the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.calligraphyContent;
      // The stubs are found only while they are still in the tree, so bind has to run before any
      // of them is inflated. An inflated stub has left the hierarchy, so this lookup no longer
      // returns it.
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
      // Fetched as a plain View. A missing header breaks out like any other view, before its
      // wrapper is built.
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
      // Like the header, this wrapper is built immediately, so an exception from its bind
      // propagates before poemContent and the text views are looked up.
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.poemContent;
      ViewStub poemContent = ViewBindings.findChildViewById(rootView, id);
      if (poemContent == null) {
        break missingId;
      }

      id = R.id.tv_check_time;
      AppCompatTextView tvCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTime == null) {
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

      // Reached only after all 19 lookups succeed. The cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new CoreActivityStateWorkDetailBinding((LinearLayout) rootView, calligraphyContent, coupletsContent, essayContent, ivAvatar, ivDing, ivJing, ivVipVerify, binding_layoutHead, binding_layoutViewStub, poemContent, tvCheckTime, tvDate, tvDateOther, tvFailReason, tvGenreName, tvLocation, tvNickName, tvTitle, tvTopic);
    }
    // Example: if tv_fail_reason is absent, id still equals R.id.tv_fail_reason, and the message
    // names it in the form package:id/tv_fail_reason. getResourceName throws
    // Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
