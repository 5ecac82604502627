/*
 * Binds the views of the mine_activity_home_page layout to typed fields so callers can reach them
 * without findViewById. Either inflate overload inflates that layout, optionally adds it to a
 * parent, and hands the root to bind. bind looks up twenty-five children by id, stops at the first
 * one absent, and otherwise passes them all to the private constructor. Every field is final and
 * non-null, and getRoot returns the outer FrameLayout. Because bind throws rather than returning a
 * partial result, a caller holding an instance can use any field without a null check.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.galdevex.common.view.SkinCircleImageView;
import com.galdevex.common.view.tablayout.TabLayout;
import com.galdevex.poem.mine.R;
import com.galdevex.view.HeadZoomLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class MineActivityHomePageBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot; bind casts the view it
   * is given to FrameLayout, so this is always that same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Like loadingView, noDataView and dataErrorView, this field holds the ViewStub itself; once a
   * stub is inflated it removes itself from its parent, so the field then still points at the
   * detached stub and not at the view that replaced it.
   */
  @NonNull
  public final ViewStub badNetworkView;

  @NonNull
  public final SkinCircleImageView civAvatar;

  @NonNull
  public final ViewStub dataErrorView;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final HeadZoomLayout headZoomLayout;

  @NonNull
  public final LottieAnimationView homeBg;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final AppCompatImageView ivVipVerify;

  @NonNull
  public final ViewStub loadingView;

  @NonNull
  public final ViewStub noDataView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAttention;

  @NonNull
  public final AppCompatTextView tvAttentionNum;

  @NonNull
  public final AppCompatTextView tvEditUser;

  @NonNull
  public final AppCompatTextView tvFansNum;

  @NonNull
  public final AppCompatTextView tvForbidTip;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWorkNum;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way in and every reference has been checked for null first; the
   * constructor only stores the arguments and does no lookups of its own.
   */
  private MineActivityHomePageBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ViewStub badNetworkView, @NonNull SkinCircleImageView civAvatar,
      @NonNull ViewStub dataErrorView, @NonNull FrameLayout flEdit,
      @NonNull HeadZoomLayout headZoomLayout, @NonNull LottieAnimationView homeBg,
      @NonNull AppCompatImageButton ivBack, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivSex, @NonNull AppCompatImageView ivVipVerify,
      @NonNull ViewStub loadingView, @NonNull ViewStub noDataView, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvAttention,
      @NonNull AppCompatTextView tvAttentionNum, @NonNull AppCompatTextView tvEditUser,
      @NonNull AppCompatTextView tvFansNum, @NonNull AppCompatTextView tvForbidTip,
      @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvNickName,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWorkNum,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.badNetworkView = badNetworkView;
    this.civAvatar = civAvatar;
    this.dataErrorView = dataErrorView;
    this.flEdit = flEdit;
    this.headZoomLayout = headZoomLayout;
    this.homeBg = homeBg;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivSex = ivSex;
    this.ivVipVerify = ivVipVerify;
    this.loadingView = loadingView;
    this.noDataView = noDataView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAttention = tvAttention;
    this.tvAttentionNum = tvAttentionNum;
    this.tvEditUser = tvEditUser;
    this.tvFansNum = tvFansNum;
    this.tvForbidTip = tvForbidTip;
    this.tvLevel = tvLevel;
    this.tvNickName = tvNickName;
    this.tvTitle = tvTitle;
    this.tvWorkNum = tvWorkNum;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers can use FrameLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated detached, so its layout_ attributes have
   * no parent to turn into LayoutParams until the caller adds it somewhere.
   */
  @NonNull
  public static MineActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate with true would return the parent
    // rather than the layout root, and bind needs the root; the parent here only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.mine_activity_home_page, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of mine_activity_home_page: every id below must be found under it,
   * and it must be a FrameLayout for the cast in the return.
   */
  @NonNull
  public static MineActivityHomePageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id names it.
    int id;
    // Every break leaves this labelled block and lands on the throw below, skipping the return;
    // reaching the end of the block means all twenty-five lookups succeeded.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns null when no view under rootView carries the id, and that is the
      // only failure case checked here.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.badNetworkView;
      ViewStub badNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (badNetworkView == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      SkinCircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.dataErrorView;
      ViewStub dataErrorView = ViewBindings.findChildViewById(rootView, id);
      if (dataErrorView == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so with several ids missing only the earliest is
      // reported: if both fl_edit and home_bg were absent, the exception would name fl_edit, and
      // home_bg would surface only after fl_edit was restored.
      id = R.id.fl_edit;
      FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.headZoomLayout;
      HeadZoomLayout headZoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (headZoomLayout == null) {
        break missingId;
      }

      id = R.id.home_bg;
      LottieAnimationView homeBg = ViewBindings.findChildViewById(rootView, id);
      if (homeBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      AppCompatImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_vip_verify;
      AppCompatImageView ivVipVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVipVerify == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ViewStub loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      ViewStub noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      AppCompatTextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_attention_num;
      AppCompatTextView tvAttentionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionNum == null) {
        break missingId;
      }

      id = R.id.tv_editUser;
      AppCompatTextView tvEditUser = ViewBindings.findChildViewById(rootView, id);
      if (tvEditUser == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      AppCompatTextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_forbid_tip;
      AppCompatTextView tvForbidTip = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidTip == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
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

      id = R.id.tv_work_num;
      AppCompatTextView tvWorkNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkNum == null) {
        break missingId;
      }

      // Last lookup; passing it means every local has a value and the constructor can run.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout; a different root type fails here with a
      // ClassCastException, after every child was already found.
      return new MineActivityHomePageBinding((FrameLayout) rootView, appBar, badNetworkView,
          civAvatar, dataErrorView, flEdit, headZoomLayout, homeBg, ivBack, ivMore, ivSex,
          ivVipVerify, loadingView, noDataView, tabLayout, toolbar, tvAttention, tvAttentionNum,
          tvEditUser, tvFansNum, tvForbidTip, tvLevel, tvNickName, tvTitle, tvWorkNum, viewPager);
    }
    // getResourceName gives the full name, in the form "package:id/app_bar" for R.id.app_bar, so
    // the message points at the id to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a binding either has every view or does not exist, and
    // the caller sees which id broke the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
