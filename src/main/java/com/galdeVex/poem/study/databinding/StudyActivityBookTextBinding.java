/*
 * Binds the text reader layout, whose root is a DrawerLayout that also fills the drawerLayout
 * field. inflate builds the tree and calls bind. bind casts the root, then looks up fifteen child
 * views one by one: the page view, the top and bottom menus, their text buttons, the chapter seek
 * bar, the toolbar and the list. The binding is built only after every one of them is found.
 * Unlike the other bindings here, no nested binding types are involved; every field is a plain
 * view, and the first failed lookup throws a NullPointerException naming its id.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.study.R;
import com.galdevex.poem.study.weight.txt.page.PageView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * 电子小说界面 study_activity_book_text.xml
 */
public final class StudyActivityBookTextBinding implements ViewBinding {
  /**
   * The same object as drawerLayout; both are set from the view passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself, so the layout's root element must be the
   * DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * ************* 内容布局 *************
   */
  @NonNull
  public final PageView pageView;

  /**
   * *************** 菜单布局 ***************
   */
  @NonNull
  public final AppBarLayout readAblTopMenu;

  @NonNull
  public final LinearLayout readLlBottomMenu;

  @NonNull
  public final AppCompatTextView readTvBrief;

  @NonNull
  public final AppCompatTextView readTvCommunity;

  @NonNull
  public final AppCompatTextView readTvPageTip;

  /**
   * ************* 目录列表 *************
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Must be a RelativeLayout in the layout, since the lookup result is assigned to this type.
   */
  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final AppCompatSeekBar sbChapter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvNextChapter;

  @NonNull
  public final AppCompatTextView tvNightMode;

  @NonNull
  public final AppCompatTextView tvPreChapter;

  @NonNull
  public final AppCompatTextView tvSetting;

  private StudyActivityBookTextBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull PageView pageView,
      @NonNull AppBarLayout readAblTopMenu, @NonNull LinearLayout readLlBottomMenu,
      @NonNull AppCompatTextView readTvBrief, @NonNull AppCompatTextView readTvCommunity,
      @NonNull AppCompatTextView readTvPageTip, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlView, @NonNull AppCompatSeekBar sbChapter,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvNextChapter, @NonNull AppCompatTextView tvNightMode,
      @NonNull AppCompatTextView tvPreChapter, @NonNull AppCompatTextView tvSetting) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.pageView = pageView;
    this.readAblTopMenu = readAblTopMenu;
    this.readLlBottomMenu = readLlBottomMenu;
    this.readTvBrief = readTvBrief;
    this.readTvCommunity = readTvCommunity;
    this.readTvPageTip = readTvPageTip;
    this.recyclerView = recyclerView;
    this.rlView = rlView;
    this.sbChapter = sbChapter;
    this.toolbar = toolbar;
    this.tvCategory = tvCategory;
    this.tvNextChapter = tvNextChapter;
    this.tvNightMode = tvNightMode;
    this.tvPreChapter = tvPreChapter;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the same instance held in drawerLayout.
    return rootView;
  }

  @NonNull
  public static StudyActivityBookTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityBookTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attachment happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.study_activity_book_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActivityBookTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.pageView;
      // The generic lookup result is cast implicitly to PageView, so a view of another class under
      // this id throws ClassCastException instead of breaking out of the block.
      PageView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.read_abl_top_menu;
      AppBarLayout readAblTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (readAblTopMenu == null) {
        break missingId;
      }

      id = R.id.read_ll_bottom_menu;
      LinearLayout readLlBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (readLlBottomMenu == null) {
        break missingId;
      }

      id = R.id.read_tv_brief;
      AppCompatTextView readTvBrief = ViewBindings.findChildViewById(rootView, id);
      if (readTvBrief == null) {
        break missingId;
      }

      id = R.id.read_tv_community;
      AppCompatTextView readTvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (readTvCommunity == null) {
        break missingId;
      }

      id = R.id.read_tv_page_tip;
      AppCompatTextView readTvPageTip = ViewBindings.findChildViewById(rootView, id);
      if (readTvPageTip == null) {
        break missingId;
      }

      // The search is confined to this root, so the id shared with other screens' lists resolves
      // to this layout's own list.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.sb_chapter;
      AppCompatSeekBar sbChapter = ViewBindings.findChildViewById(rootView, id);
      if (sbChapter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_next_chapter;
      AppCompatTextView tvNextChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvNextChapter == null) {
        break missingId;
      }

      id = R.id.tv_night_mode;
      AppCompatTextView tvNightMode = ViewBindings.findChildViewById(rootView, id);
      if (tvNightMode == null) {
        break missingId;
      }

      id = R.id.tv_pre_chapter;
      AppCompatTextView tvPreChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvPreChapter == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The root is cast again and passed twice, which is why rootView and drawerLayout end up as
      // the same instance.
      return new StudyActivityBookTextBinding((DrawerLayout) rootView, drawerLayout, pageView,
          readAblTopMenu, readLlBottomMenu, readTvBrief, readTvCommunity, readTvPageTip,
          recyclerView, rlView, sbChapter, toolbar, tvCategory, tvNextChapter, tvNightMode,
          tvPreChapter, tvSetting);
    }
    // For example, if every view except tv_setting exists, all fourteen earlier lookups succeed
    // and the message names tv_setting alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
