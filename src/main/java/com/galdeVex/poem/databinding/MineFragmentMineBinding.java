/*
 * Collects typed references to the twenty-two required child views of the mine_fragment_mine
 * layout, whose root is a ScrollView. The inflate overloads create the tree and pass its root to
 * bind. bind looks up each child by id in declaration order, breaks out on the first null, and
 * reports that id in a NullPointerException. Otherwise bind passes every reference to the
 * constructor, which only stores them. Because the fields are final and set once, an instance
 * stays tied to the one tree it was bound from.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.galdevex.common.view.SkinCircleImageView;

/**
 * 我的
 */
public final class MineFragmentMineBinding implements ViewBinding {
  /**
   * The scrolling root, returned by getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CardView cvVerify;

  /**
   * bind assigns findViewById's generic result to this declared type, so a view with id
   * iv_head_img that is not a SkinCircleImageView fails with ClassCastException inside bind rather
   * than with the missing-view exception.
   */
  @NonNull
  public final SkinCircleImageView ivHeadImg;

  @NonNull
  public final AppCompatImageView ivMsg;

  @NonNull
  public final AppCompatImageView ivMsgBadge;

  @NonNull
  public final AppCompatImageView ivVipVerify;

  @NonNull
  public final LinearLayout llFeedBack;

  @NonNull
  public final LinearLayout llServer;

  @NonNull
  public final RelativeLayout rlHomeEdit;

  @NonNull
  public final AppCompatTextView tvAttention;

  @NonNull
  public final AppCompatTextView tvCollection;

  @NonNull
  public final AppCompatTextView tvDraftBox;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvHomePage;

  @NonNull
  public final AppCompatTextView tvIdentity;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvLiterature;

  @NonNull
  public final AppCompatTextView tvMember;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPlacard;

  @NonNull
  public final AppCompatTextView tvSelfSign;

  @NonNull
  public final AppCompatTextView tvService;

  @NonNull
  public final AppCompatTextView tvSetting;

  /**
   * Takes the views already resolved and keeps them unchecked; bind is the path that guarantees
   * none of them is null.
   */
  public MineFragmentMineBinding(@NonNull ScrollView rootView, @NonNull CardView cvVerify,
      @NonNull SkinCircleImageView ivHeadImg, @NonNull AppCompatImageView ivMsg,
      @NonNull AppCompatImageView ivMsgBadge, @NonNull AppCompatImageView ivVipVerify,
      @NonNull LinearLayout llFeedBack, @NonNull LinearLayout llServer,
      @NonNull RelativeLayout rlHomeEdit, @NonNull AppCompatTextView tvAttention,
      @NonNull AppCompatTextView tvCollection, @NonNull AppCompatTextView tvDraftBox,
      @NonNull AppCompatTextView tvFeedback, @NonNull AppCompatTextView tvHomePage,
      @NonNull AppCompatTextView tvIdentity, @NonNull AppCompatTextView tvLevel,
      @NonNull AppCompatTextView tvLiterature, @NonNull AppCompatTextView tvMember,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPlacard,
      @NonNull AppCompatTextView tvSelfSign, @NonNull AppCompatTextView tvService,
      @NonNull AppCompatTextView tvSetting) {
    this.rootView = rootView;
    this.cvVerify = cvVerify;
    this.ivHeadImg = ivHeadImg;
    this.ivMsg = ivMsg;
    this.ivMsgBadge = ivMsgBadge;
    this.ivVipVerify = ivVipVerify;
    this.llFeedBack = llFeedBack;
    this.llServer = llServer;
    this.rlHomeEdit = rlHomeEdit;
    this.tvAttention = tvAttention;
    this.tvCollection = tvCollection;
    this.tvDraftBox = tvDraftBox;
    this.tvFeedback = tvFeedback;
    this.tvHomePage = tvHomePage;
    this.tvIdentity = tvIdentity;
    this.tvLevel = tvLevel;
    this.tvLiterature = tvLiterature;
    this.tvMember = tvMember;
    this.tvName = tvName;
    this.tvPlacard = tvPlacard;
    this.tvSelfSign = tvSelfSign;
    this.tvService = tvService;
    this.tvSetting = tvSetting;
  }

  /**
   * Returns the ScrollView type rather than plain View, so callers get the root's scrolling API
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root's layout_ attributes have no parent
   * to produce LayoutParams.
   */
  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root instead of the parent,
    // which is what bind expects; the parent, if given, still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.mine_fragment_mine, parent, false);
    // Attaching happens here by hand, and a true flag with a null parent fails on this call, so
    // callers must pass a parent whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all twenty-two ids under the given root; the first null ends the search, so the views
   * after it are not looked up at all.
   */
  @NonNull
  public static MineFragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps past the return straight to the throw, and id always holds the last id
    // searched. Example: if tv_level is absent, the fifteen lookups before it succeed, id is set
    // to R.id.tv_level, findViewById returns null, and the exception names tv_level even when
    // later views such as tv_name are missing too.
    missingId: {
      id = R.id.cv_verify;
      CardView cvVerify = rootView.findViewById(id);
      if (cvVerify == null) {
        break missingId;
      }

      id = R.id.iv_head_img;
      SkinCircleImageView ivHeadImg = rootView.findViewById(id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      AppCompatImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_msg_badge;
      AppCompatImageView ivMsgBadge = rootView.findViewById(id);
      if (ivMsgBadge == null) {
        break missingId;
      }

      id = R.id.iv_vip_verify;
      AppCompatImageView ivVipVerify = rootView.findViewById(id);
      if (ivVipVerify == null) {
        break missingId;
      }

      id = R.id.ll_feed_back;
      LinearLayout llFeedBack = rootView.findViewById(id);
      if (llFeedBack == null) {
        break missingId;
      }

      id = R.id.ll_server;
      LinearLayout llServer = rootView.findViewById(id);
      if (llServer == null) {
        break missingId;
      }

      id = R.id.rl_homeEdit;
      RelativeLayout rlHomeEdit = rootView.findViewById(id);
      if (rlHomeEdit == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      AppCompatTextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      AppCompatTextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_draft_box;
      AppCompatTextView tvDraftBox = rootView.findViewById(id);
      if (tvDraftBox == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      AppCompatTextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_homePage;
      AppCompatTextView tvHomePage = rootView.findViewById(id);
      if (tvHomePage == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      AppCompatTextView tvIdentity = rootView.findViewById(id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AppCompatTextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_literature;
      AppCompatTextView tvLiterature = rootView.findViewById(id);
      if (tvLiterature == null) {
        break missingId;
      }

      id = R.id.tv_member;
      AppCompatTextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_placard;
      AppCompatTextView tvPlacard = rootView.findViewById(id);
      if (tvPlacard == null) {
        break missingId;
      }

      id = R.id.tv_selfSign;
      AppCompatTextView tvSelfSign = rootView.findViewById(id);
      if (tvSelfSign == null) {
        break missingId;
      }

      id = R.id.tv_service;
      AppCompatTextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      AppCompatTextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if the
      // root handed to bind is not a ScrollView.
      return new MineFragmentMineBinding((ScrollView) rootView, cvVerify, ivHeadImg, ivMsg,
          ivMsgBadge, ivVipVerify, llFeedBack, llServer, rlHomeEdit, tvAttention, tvCollection,
          tvDraftBox, tvFeedback, tvHomePage, tvIdentity, tvLevel, tvLiterature, tvMember, tvName,
          tvPlacard, tvSelfSign, tvService, tvSetting);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; the
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
