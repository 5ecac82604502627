/*
 * Binds the views of the mine_fragment_mine layout to typed, non-null fields. The inflate
 * overloads create the layout and pass its root to bind. bind looks up 23 child views by id, in a
 * fixed order, and hands them with the root LinearLayout to the private constructor. If any lookup
 * fails, bind throws instead of returning, so a caller never holds an instance with a missing
 * view. The class keeps no state beyond these view references, and getRoot returns the same root
 * that bind received.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.SkinCircleImageView;
import com.galdevex.poem.mine.R;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads also
 * end in bind.
 */
public final class MineFragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout; bind casts the supplied root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on is final and non-null, because bind builds an instance only
   * after its lookup found a view with that id, so callers need no null checks.
   */
  @NonNull
  public final CardView cvVerify;

  @NonNull
  public final SkinCircleImageView ivHeadImg;

  @NonNull
  public final AppCompatImageView ivMsg;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatImageView ivVipVerify;

  @NonNull
  public final RelativeLayout rlHomeEdit;

  @NonNull
  public final AppCompatTextView tvAd;

  @NonNull
  public final AppCompatTextView tvAttention;

  @NonNull
  public final AppCompatTextView tvBrowseHistory;

  @NonNull
  public final AppCompatTextView tvCollection;

  @NonNull
  public final AppCompatTextView tvDraftBox;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvFreqQuestion;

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
  public final AppCompatTextView tvUnPassOrChecking;

  /**
   * Stores the views as given. The parameter order must match the argument list in bind, so adding
   * a view means changing the field, this parameter list and the bind call together.
   */
  private MineFragmentMineBinding(@NonNull LinearLayout rootView, @NonNull CardView cvVerify,
      @NonNull SkinCircleImageView ivHeadImg, @NonNull AppCompatImageView ivMsg,
      @NonNull AppCompatImageView ivSetting, @NonNull AppCompatImageView ivVipVerify,
      @NonNull RelativeLayout rlHomeEdit, @NonNull AppCompatTextView tvAd,
      @NonNull AppCompatTextView tvAttention, @NonNull AppCompatTextView tvBrowseHistory,
      @NonNull AppCompatTextView tvCollection, @NonNull AppCompatTextView tvDraftBox,
      @NonNull AppCompatTextView tvFeedback, @NonNull AppCompatTextView tvFreqQuestion,
      @NonNull AppCompatTextView tvHomePage, @NonNull AppCompatTextView tvIdentity,
      @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvLiterature,
      @NonNull AppCompatTextView tvMember, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPlacard, @NonNull AppCompatTextView tvSelfSign,
      @NonNull AppCompatTextView tvService, @NonNull AppCompatTextView tvUnPassOrChecking) {
    this.rootView = rootView;
    this.cvVerify = cvVerify;
    this.ivHeadImg = ivHeadImg;
    this.ivMsg = ivMsg;
    this.ivSetting = ivSetting;
    this.ivVipVerify = ivVipVerify;
    this.rlHomeEdit = rlHomeEdit;
    this.tvAd = tvAd;
    this.tvAttention = tvAttention;
    this.tvBrowseHistory = tvBrowseHistory;
    this.tvCollection = tvCollection;
    this.tvDraftBox = tvDraftBox;
    this.tvFeedback = tvFeedback;
    this.tvFreqQuestion = tvFreqQuestion;
    this.tvHomePage = tvHomePage;
    this.tvIdentity = tvIdentity;
    this.tvLevel = tvLevel;
    this.tvLiterature = tvLiterature;
    this.tvMember = tvMember;
    this.tvName = tvName;
    this.tvPlacard = tvPlacard;
    this.tvSelfSign = tvSelfSign;
    this.tvService = tvService;
    this.tvUnPassOrChecking = tvUnPassOrChecking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. With a null parent, LayoutInflater has nothing
    // to build layout params from, so the root's layout_ attributes are dropped until the caller
    // places the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself. That way the returned view
    // is the layout's own root rather than the parent, which the LinearLayout cast in bind
    // requires. The parent is still passed so that layout params come from it.
    View root = inflater.inflate(R.layout.mine_fragment_mine, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException. The view
    // is added before bind runs, so if bind then throws for a missing child, the root stays
    // attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentMineBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed.
    // Only a full pass reaches the return, so the code after the block runs only on failure.
    missingId: {
      id = R.id.cv_verify;
      // findChildViewById searches beneath rootView and yields null when no view has this id; the
      // assignment to a CardView variable casts whatever it finds.
      CardView cvVerify = ViewBindings.findChildViewById(rootView, id);
      if (cvVerify == null) {
        break missingId;
      }

      id = R.id.iv_head_img;
      SkinCircleImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      AppCompatImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_vip_verify;
      AppCompatImageView ivVipVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVipVerify == null) {
        break missingId;
      }

      id = R.id.rl_homeEdit;
      RelativeLayout rlHomeEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeEdit == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      AppCompatTextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      AppCompatTextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_browse_history;
      AppCompatTextView tvBrowseHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseHistory == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      AppCompatTextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_draft_box;
      AppCompatTextView tvDraftBox = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftBox == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_freq_question;
      AppCompatTextView tvFreqQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvFreqQuestion == null) {
        break missingId;
      }

      id = R.id.tv_homePage;
      AppCompatTextView tvHomePage = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePage == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      AppCompatTextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_literature;
      AppCompatTextView tvLiterature = ViewBindings.findChildViewById(rootView, id);
      if (tvLiterature == null) {
        break missingId;
      }

      id = R.id.tv_member;
      AppCompatTextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_placard;
      AppCompatTextView tvPlacard = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacard == null) {
        break missingId;
      }

      id = R.id.tv_selfSign;
      AppCompatTextView tvSelfSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfSign == null) {
        break missingId;
      }

      id = R.id.tv_service;
      AppCompatTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_unPass_or_checking;
      AppCompatTextView tvUnPassOrChecking = ViewBindings.findChildViewById(rootView, id);
      if (tvUnPassOrChecking == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other View type makes this cast throw
      // ClassCastException after all 23 lookups have succeeded.
      return new MineFragmentMineBinding((LinearLayout) rootView, cvVerify, ivHeadImg, ivMsg,
          ivSetting, ivVipVerify, rlHomeEdit, tvAd, tvAttention, tvBrowseHistory, tvCollection,
          tvDraftBox, tvFeedback, tvFreqQuestion, tvHomePage, tvIdentity, tvLevel, tvLiterature,
          tvMember, tvName, tvPlacard, tvSelfSign, tvService, tvUnPassOrChecking);
    }
    // For example, if cv_verify through tv_identity are found but tv_level is not, id holds
    // R.id.tv_level here. getResourceName then gives its full package:id/tv_level name; an id with
    // no resource entry makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by name, so the failure points at the layout rather than at a null
    // field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
