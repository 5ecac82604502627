/*
 * Binds the core_fragment_home layout to 24 typed view fields under a FrameLayout root. The views
 * mix platform widgets, AndroidX widgets (AppBarLayout, RecyclerView, ViewPager2), views from the
 * common module and views from outside libraries such as a banner, a marquee and a refresh layout.
 * Both inflate overloads end in bind, and bind may also be called directly on a tree that is
 * already inflated. bind looks the views up one at a time, alphabetically by field name, and stops
 * at the first missing one with a NullPointerException that names its resource. Only when all 24
 * are found does it call the private constructor, so every public field of a returned binding is
 * non-null.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galdevex.common.view.SkinCircleImageView;
import com.galdevex.common.view.tablayout.TabLayout;
import com.galdevex.poem.work.R;
import com.galdevex.view.ParamImageView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public final class CoreFragmentHomeBinding implements ViewBinding {
  /**
   * The root given to bind, exposed only through getRoot. Its declared type fixes the cast bind
   * makes before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView authorRecyclerView;

  @NonNull
  public final Button btSingIn;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final SkinCircleImageView ivAvatar;

  @NonNull
  public final ConvenientBanner ivBanner;

  @NonNull
  public final AppCompatImageView ivNoticeClose;

  @NonNull
  public final ParamImageView ivNoticeCover;

  @NonNull
  public final AppCompatImageView ivT1;

  @NonNull
  public final AppCompatImageView ivTClose;

  @NonNull
  public final AppCompatImageView ivVipVerify;

  @NonNull
  public final RelativeLayout llTip;

  @NonNull
  public final MarqueeView marqueeText;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlAuthor;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final LinearLayout rlWork;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvMoreRecommend;

  @NonNull
  public final AppCompatTextView tvMoreRecommendAuthor;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RecyclerView workRecyclerView;

  /**
   * Several parameters share a type: three RecyclerViews, four AppCompatImageViews, three
   * AppCompatTextViews, two LinearLayouts and two RelativeLayouts. A swap in bind's argument list
   * would still compile but bind the wrong view, so the order here and in bind must stay matched.
   */
  private CoreFragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView authorRecyclerView, @NonNull Button btSingIn,
      @NonNull FrameLayout flAvatar, @NonNull SkinCircleImageView ivAvatar,
      @NonNull ConvenientBanner ivBanner, @NonNull AppCompatImageView ivNoticeClose,
      @NonNull ParamImageView ivNoticeCover, @NonNull AppCompatImageView ivT1,
      @NonNull AppCompatImageView ivTClose, @NonNull AppCompatImageView ivVipVerify,
      @NonNull RelativeLayout llTip, @NonNull MarqueeView marqueeText,
      @NonNull RecyclerView menuRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rlAuthor, @NonNull RelativeLayout rlHeader,
      @NonNull LinearLayout rlWork, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvMoreRecommend,
      @NonNull AppCompatTextView tvMoreRecommendAuthor, @NonNull AppCompatTextView tvSearch,
      @NonNull ViewPager2 viewPager, @NonNull RecyclerView workRecyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.authorRecyclerView = authorRecyclerView;
    this.btSingIn = btSingIn;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.ivBanner = ivBanner;
    this.ivNoticeClose = ivNoticeClose;
    this.ivNoticeCover = ivNoticeCover;
    this.ivT1 = ivT1;
    this.ivTClose = ivTClose;
    this.ivVipVerify = ivVipVerify;
    this.llTip = llTip;
    this.marqueeText = marqueeText;
    this.menuRecyclerView = menuRecyclerView;
    this.refreshLayout = refreshLayout;
    this.rlAuthor = rlAuthor;
    this.rlHeader = rlHeader;
    this.rlWork = rlWork;
    this.tabLayout = tabLayout;
    this.tvMoreRecommend = tvMoreRecommend;
    this.tvMoreRecommendAuthor = tvMoreRecommendAuthor;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
    this.workRecyclerView = workRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a given parent only supplies layout params.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.core_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves it naming the view that failed. For
      // example, if app_bar and authorRecyclerView exist but bt_sing_in does not, the exception
      // names bt_sing_in and none of the remaining 21 views are searched.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.authorRecyclerView;
      // Each lookup is assigned to the local's declared type. If the view under an id is of
      // another class, the assignment throws ClassCastException rather than reaching the
      // missing-view message.
      RecyclerView authorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (authorRecyclerView == null) {
        break missingId;
      }

      id = R.id.bt_sing_in;
      Button btSingIn = ViewBindings.findChildViewById(rootView, id);
      if (btSingIn == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SkinCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      // Views from outside libraries, such as this banner, are checked the same way as platform
      // views. bind only finds them and sets nothing on them.
      ConvenientBanner ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_notice_close;
      AppCompatImageView ivNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeClose == null) {
        break missingId;
      }

      id = R.id.iv_notice_cover;
      // ParamImageView comes from another package but is required here like every other view. If
      // it is absent, the whole binding fails.
      ParamImageView ivNoticeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeCover == null) {
        break missingId;
      }

      id = R.id.iv_t1;
      AppCompatImageView ivT1 = ViewBindings.findChildViewById(rootView, id);
      if (ivT1 == null) {
        break missingId;
      }

      id = R.id.iv_t_close;
      AppCompatImageView ivTClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTClose == null) {
        break missingId;
      }

      id = R.id.iv_vip_verify;
      AppCompatImageView ivVipVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVipVerify == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      RelativeLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.marquee_text;
      // The marquee view is looked up and checked the same way as the views around it.
      MarqueeView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The refresh layout is found through the same search under rootView as the views checked
      // before it. The order of checks affects only which missing id is reported, not which views
      // are found.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_author;
      LinearLayout rlAuthor = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthor == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_work;
      LinearLayout rlWork = ViewBindings.findChildViewById(rootView, id);
      if (rlWork == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_more_recommend;
      AppCompatTextView tvMoreRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRecommend == null) {
        break missingId;
      }

      id = R.id.tv_more_recommend_author;
      AppCompatTextView tvMoreRecommendAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRecommendAuthor == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // ViewPager2 is found like the others. Nothing here attaches an adapter or pages.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.workRecyclerView;
      // This is the last lookup. Once it succeeds, all 24 required views are known to be present.
      RecyclerView workRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout. The arguments follow the
      // constructor's parameter order, which is also the field order.
      return new CoreFragmentHomeBinding((FrameLayout) rootView, appBar, authorRecyclerView, btSingIn,
          flAvatar, ivAvatar, ivBanner, ivNoticeClose, ivNoticeCover, ivT1, ivTClose, ivVipVerify,
          llTip, marqueeText, menuRecyclerView, refreshLayout, rlAuthor, rlHeader, rlWork, tabLayout,
          tvMoreRecommend, tvMoreRecommendAuthor, tvSearch, viewPager, workRecyclerView);
    }
    // This is reached only through a break. getResourceName turns id into the resource name of the
    // first missing view, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
