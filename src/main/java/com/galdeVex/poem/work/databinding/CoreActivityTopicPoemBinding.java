/*
 * Binds core_activity_topic_poem, whose root is a RelativeLayout rather than a LinearLayout. It
 * holds an AppBarLayout, a SmartRefreshLayout, a TabLayout, a ViewPager, header image and text
 * views, and one included layout. inflate builds the view tree, and bind checks the sixteen child
 * ids in a fixed order. Only layout_view_stub is wrapped in its own binding; every other view is
 * stored exactly as found. A missing id stops the search and raises a NullPointerException with
 * that resource's name, so a returned binding has all sixteen fields set.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.common.view.tablayout.TabLayout;
import com.galdevex.poem.work.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CoreActivityTopicPoemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageButton ivEdit;

  /**
   * Stored as a nested binding rather than a view, because bind passes the found layout_view_stub
   * view to ComViewStubHolderBinding.bind.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * This is the TabLayout class from com.galdevex.common.view.tablayout, not the Material one. The
   * view found under tab_layout must be an instance of that class, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvInitiator;

  @NonNull
  public final AppCompatTextView tvJoinNum;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so a view of any class under the view0 id is accepted.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * was found.
   */
  private CoreActivityTopicPoemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout headerView,
      @NonNull AppCompatImageButton ivBack, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageButton ivEdit, @NonNull ComViewStubHolderBinding layoutViewStub,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlHeader,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvInitiator, @NonNull AppCompatTextView tvJoinNum,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTitle, @NonNull View view0,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerView = headerView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivEdit = ivEdit;
    this.layoutViewStub = layoutViewStub;
    this.refreshLayout = refreshLayout;
    this.rlHeader = rlHeader;
    this.tabLayout = tabLayout;
    this.tvDesc = tvDesc;
    this.tvInitiator = tvInitiator;
    this.tvJoinNum = tvJoinNum;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.view0 = view0;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityTopicPoemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityTopicPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching happens in the separate
    // addView step below.
    View root = inflater.inflate(R.layout.core_activity_topic_poem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityTopicPoemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Each lookup searches below rootView. headerView and rlHeader are each looked up from the
      // root, not from one another, so each only has to sit somewhere beneath it.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageButton ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      // The found view is passed to the nested binding's bind, and that binding becomes the
      // layoutViewStub field.
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.refreshLayout;
      // SmartRefreshLayout comes from the com.scwang.smart library. The typed assignment requires
      // the view under refreshLayout to be one, or a ClassCastException follows.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_initiator;
      AppCompatTextView tvInitiator = ViewBindings.findChildViewById(rootView, id);
      if (tvInitiator == null) {
        break missingId;
      }

      id = R.id.tv_join_num;
      AppCompatTextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // view0 has no type check beyond View, so this step fails only when the id is absent.
      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      // viewPager is checked last, so it is named in the error only when all fifteen earlier
      // lookups succeeded.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Five of them are
      // AppCompatTextView and two are AppCompatImageButton, so swapping two of the same type would
      // still compile but would point the fields at the wrong views.
      return new CoreActivityTopicPoemBinding((RelativeLayout) rootView, appBar, headerView, ivBack,
          ivCover, ivEdit, binding_layoutViewStub, refreshLayout, rlHeader, tabLayout, tvDesc,
          tvInitiator, tvJoinNum, tvName, tvTitle, view0, viewPager);
    }
    // id holds the last value assigned before the break. For example, if tv_desc and tv_name are
    // both absent, the search stops at tv_desc and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
