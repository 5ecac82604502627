/*
 * Binds the core_fragment_recommend layout, whose root is a FrameLayout, to twelve typed child
 * views: a ConvenientBanner, a MarqueeView, a SmartRefreshLayout, a NestedScrollView, two
 * RecyclerViews and several image, text and layout views. inflate builds the view tree and passes
 * its root to bind. bind then looks up each child in declaration order and stops at the first
 * missing one. Either a complete binding with every field set comes back, or a
 * NullPointerException naming the missing id is thrown, so callers never see a partly filled
 * object.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.work.R;
import com.galdevex.view.ParamImageView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public final class CoreFragmentRecommendBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; its declared type fixes the cast that bind applies to
   * the view it receives.
   */
  @NonNull
  private final FrameLayout rootView;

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
  public final RelativeLayout llTip;

  @NonNull
  public final MarqueeView marqueeText;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvMoreRecommend;

  @NonNull
  public final RecyclerView workRecyclerView;

  /**
   * Private, so bind is the only way to obtain an instance and every field has passed its null
   * check first.
   */
  private CoreFragmentRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull ConvenientBanner ivBanner, @NonNull AppCompatImageView ivNoticeClose,
      @NonNull ParamImageView ivNoticeCover, @NonNull AppCompatImageView ivT1,
      @NonNull AppCompatImageView ivTClose, @NonNull RelativeLayout llTip,
      @NonNull MarqueeView marqueeText, @NonNull RecyclerView menuRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvMoreRecommend, @NonNull RecyclerView workRecyclerView) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivNoticeClose = ivNoticeClose;
    this.ivNoticeCover = ivNoticeCover;
    this.ivT1 = ivT1;
    this.ivTClose = ivTClose;
    this.llTip = llTip;
    this.marqueeText = marqueeText;
    this.menuRecyclerView = menuRecyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvMoreRecommend = tvMoreRecommend;
    this.workRecyclerView = workRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root from the parent's
    // layout parameters without adding it, and keeps the returned view the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.core_fragment_recommend, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but on this branch it must be non-null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still holding the value set just before the failed
    // lookup, so the code after the block knows which view was absent without any extra
    // bookkeeping.
    missingId: {
      id = R.id.iv_banner;
      // The generic lookup is assigned straight to the declared type, so a view with this id but
      // of another class throws ClassCastException here instead of yielding null.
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

      id = R.id.ll_tip;
      RelativeLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.marquee_text;
      MarqueeView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      // menuRecyclerView and workRecyclerView share a type but are told apart only by their ids,
      // so swapping those ids in the layout would swap the fields without any error.
      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_more_recommend;
      AppCompatTextView tvMoreRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRecommend == null) {
        break missingId;
      }

      id = R.id.workRecyclerView;
      RecyclerView workRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workRecyclerView == null) {
        break missingId;
      }

      // Succeeds only if the layout root is a FrameLayout; otherwise the cast throws
      // ClassCastException.
      return new CoreFragmentRecommendBinding((FrameLayout) rootView, ivBanner, ivNoticeClose,
          ivNoticeCover, ivT1, ivTClose, llTip, marqueeText, menuRecyclerView, refreshLayout,
          scrollView, tvMoreRecommend, workRecyclerView);
    }
    // Runs only after a break; the resource name, such as one ending in id/marquee_text when that
    // view is absent, is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
