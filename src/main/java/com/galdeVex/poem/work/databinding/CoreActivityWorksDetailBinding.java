/*
 * Connects the views of the core_activity_works_detail layout to typed fields so that callers can
 * reach each view without their own id lookups. A caller gets an instance from one of the inflate
 * methods, which inflate the layout and then call bind, or from bind itself when the view tree
 * already exists. bind looks up every required id under the root view in a fixed order and passes
 * the results to the private constructor. If any lookup fails, bind stops and throws, so every
 * instance it returns has all of its fields set. After that, an instance only holds references and
 * has no mutable state.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutCommentBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.common.view.SkinCircleImageView;
import com.galdevex.poem.work.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding, so getRoot returns the same RelativeLayout that bind received. Instances
 * can only be made through the static factories, because the constructor is private.
 */
public final class CoreActivityWorksDetailBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the view it is given to RelativeLayout before storing
   * it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds a nested binding rather than a raw View. bind finds the bottom_commit view and then
   * wraps it with ComLayoutCommentBinding.bind, so callers reach that included layout's children
   * through this object.
   */
  @NonNull
  public final ComLayoutCommentBinding bottomCommit;

  /**
   * ViewStub fields reference the stub itself. By the platform's ViewStub behaviour, inflating a
   * stub replaces it in the hierarchy with the inflated layout, so after that this field no longer
   * points at what is on screen. Callers should keep the View returned by inflate() instead.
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
  public final SkinCircleImageView ivAvatarTop;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageView ivDing;

  @NonNull
  public final AppCompatImageView ivJing;

  @NonNull
  public final AppCompatImageButton ivMenu;

  @NonNull
  public final AppCompatImageView ivPoemState;

  @NonNull
  public final AppCompatImageView ivVipVerify;

  @NonNull
  public final AppCompatImageView ivVipVerifyTop;

  @NonNull
  public final RelativeLayout layoutHead;

  /**
   * Another nested binding, built from the layout_view_stub view by ComViewStubHolderBinding.bind
   * in the same way as bottomCommit.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Like the other ViewStub fields, this one is uninflated when bound. Whether and when it is
   * shown is left to the caller.
   */
  @NonNull
  public final ViewStub noComment;

  @NonNull
  public final ViewStub poemContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as LinearLayout, so the view with id rl_b_comment in the layout must be a LinearLayout.
   * Any other class fails with a ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout rlBComment;

  @NonNull
  public final RelativeLayout rlMoreInfo;

  @NonNull
  public final RelativeLayout rlUserTop;

  @NonNull
  public final AppCompatTextView tvAttention;

  @NonNull
  public final AppCompatTextView tvCommentNum;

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
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvNameTop;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvReadNum;

  @NonNull
  public final AppCompatTextView tvStatement;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopic;

  @NonNull
  public final AppCompatTextView tvYb;

  /**
   * Stores each argument in the matching final field, one to one and in the same order as the
   * parameter list. Only bind calls it, after every lookup has returned a non-null view.
   */
  private CoreActivityWorksDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ComLayoutCommentBinding bottomCommit,
      @NonNull ViewStub calligraphyContent, @NonNull ViewStub coupletsContent,
      @NonNull ViewStub essayContent, @NonNull FrameLayout flContent,
      @NonNull SkinCircleImageView ivAvatar, @NonNull SkinCircleImageView ivAvatarTop,
      @NonNull AppCompatImageButton ivBack, @NonNull AppCompatImageView ivDing,
      @NonNull AppCompatImageView ivJing, @NonNull AppCompatImageButton ivMenu,
      @NonNull AppCompatImageView ivPoemState, @NonNull AppCompatImageView ivVipVerify,
      @NonNull AppCompatImageView ivVipVerifyTop, @NonNull RelativeLayout layoutHead,
      @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llNote, @NonNull NestedScrollView nestedScroll,
      @NonNull ViewStub noComment, @NonNull ViewStub poemContent, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rlBComment,
      @NonNull RelativeLayout rlMoreInfo, @NonNull RelativeLayout rlUserTop,
      @NonNull AppCompatTextView tvAttention, @NonNull AppCompatTextView tvCommentNum,
      @NonNull AppCompatTextView tvCp, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDateOther, @NonNull AppCompatTextView tvGenreName,
      @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvLikeNum,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvNameTop,
      @NonNull AppCompatTextView tvNickName, @NonNull AppCompatTextView tvNote,
      @NonNull AppCompatTextView tvReadNum, @NonNull AppCompatTextView tvStatement,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTopic,
      @NonNull AppCompatTextView tvYb) {
    // All assignments are plain reference copies; the constructor does no checks of its own and
    // relies on bind having rejected nulls.
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomCommit = bottomCommit;
    this.calligraphyContent = calligraphyContent;
    this.coupletsContent = coupletsContent;
    this.essayContent = essayContent;
    this.flContent = flContent;
    this.ivAvatar = ivAvatar;
    this.ivAvatarTop = ivAvatarTop;
    this.ivBack = ivBack;
    this.ivDing = ivDing;
    this.ivJing = ivJing;
    this.ivMenu = ivMenu;
    this.ivPoemState = ivPoemState;
    this.ivVipVerify = ivVipVerify;
    this.ivVipVerifyTop = ivVipVerifyTop;
    this.layoutHead = layoutHead;
    this.layoutViewStub = layoutViewStub;
    this.ll1 = ll1;
    this.llNote = llNote;
    this.nestedScroll = nestedScroll;
    this.noComment = noComment;
    this.poemContent = poemContent;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlBComment = rlBComment;
    this.rlMoreInfo = rlMoreInfo;
    this.rlUserTop = rlUserTop;
    this.tvAttention = tvAttention;
    this.tvCommentNum = tvCommentNum;
    this.tvCp = tvCp;
    this.tvDate = tvDate;
    this.tvDateOther = tvDateOther;
    this.tvGenreName = tvGenreName;
    this.tvLevel = tvLevel;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
    this.tvNameTop = tvNameTop;
    this.tvNickName = tvNickName;
    this.tvNote = tvNote;
    this.tvReadNum = tvReadNum;
    this.tvStatement = tvStatement;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
    this.tvYb = tvYb;
  }

  /**
   * Covariant override: it returns RelativeLayout instead of View, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no parent, for example when the root is passed to
   * setContentView. Layout params from the XML root are not resolved against a parent here.
   */
  @NonNull
  public static CoreActivityWorksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns the bound result. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static CoreActivityWorksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attachToParent is true. The inflater then
    // returns the layout's own root rather than the parent, which is what bind needs. The parent
    // is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.core_activity_works_detail, parent, false);
    // Attaching happens by hand after inflation so that the returned root and the view added to
    // the parent are the same object.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still throws even though the view has already
    // been attached to the parent.
    return bind(root);
  }

  /**
   * Resolves every required id under rootView in a fixed order, then builds the binding. rootView
   * must be the root of this layout, or at least a RelativeLayout containing all the ids.
   * Otherwise bind throws NullPointerException for the first missing id, or ClassCastException for
   * a wrong type.
   */
  @NonNull
  public static CoreActivityWorksDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. It is assigned before each search, so when the block is
    // left early it still names the view that was not found.
    int id;
    // A labelled block is used in place of repeated throw statements: each failed lookup breaks
    // out to the single error path after the block. The only normal exit is the return at the end.
    missingId: {
      // Lookups go in a fixed order, and the first one to fail ends the search. If both app_bar
      // and iv_back are missing, only app_bar is reported.
      id = R.id.app_bar;
      // findChildViewById is generic, so the declared variable type decides the cast. A view of
      // another class under this id fails here with ClassCastException, not with the missing-id
      // error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_commit;
      // Found as a plain View because it is the root of an included layout. It is typed through
      // its own binding on the next lines.
      View bottomCommit = ViewBindings.findChildViewById(rootView, id);
      if (bottomCommit == null) {
        break missingId;
      }
      // The nested bind runs straight after the lookup, before the remaining ids are checked. Any
      // failure inside the included layout therefore surfaces from here, ahead of later missing
      // ids in this layout.
      ComLayoutCommentBinding bottomCommitBinding = ComLayoutCommentBinding.bind(bottomCommit);

      // This id and poemContent use camel case, unlike the snake-case ids around them. Both must
      // match the layout XML exactly.
      id = R.id.calligraphyContent;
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
      SkinCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top;
      SkinCircleImageView ivAvatarTop = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.iv_menu;
      AppCompatImageButton ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_poem_state;
      AppCompatImageView ivPoemState = ViewBindings.findChildViewById(rootView, id);
      if (ivPoemState == null) {
        break missingId;
      }

      id = R.id.iv_vip_verify;
      AppCompatImageView ivVipVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVipVerify == null) {
        break missingId;
      }

      id = R.id.iv_vip_verify_top;
      AppCompatImageView ivVipVerifyTop = ViewBindings.findChildViewById(rootView, id);
      if (ivVipVerifyTop == null) {
        break missingId;
      }

      id = R.id.layout_head;
      RelativeLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      // The same pattern as bottom_commit: a raw View lookup followed by wrapping it in its own
      // binding.
      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      // The nested binding is created here, so its checks run before ll_1 and the later ids are
      // looked up.
      ComViewStubHolderBinding layoutViewStubBinding = ComViewStubHolderBinding.bind(layoutViewStub);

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

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // A ViewStub is found by id only while it is still uninflated. Once inflated it has left the
      // hierarchy, so calling bind again on the same tree would fail here, and at the other stubs.
      id = R.id.no_comment;
      ViewStub noComment = ViewBindings.findChildViewById(rootView, id);
      if (noComment == null) {
        break missingId;
      }

      id = R.id.poemContent;
      ViewStub poemContent = ViewBindings.findChildViewById(rootView, id);
      if (poemContent == null) {
        break missingId;
      }

      // RecyclerView and SmartRefreshLayout are only located here. Adapter, layout manager and
      // refresh listeners are not set anywhere in this class.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_b_comment;
      LinearLayout rlBComment = ViewBindings.findChildViewById(rootView, id);
      if (rlBComment == null) {
        break missingId;
      }

      id = R.id.rl_more_info;
      RelativeLayout rlMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreInfo == null) {
        break missingId;
      }

      id = R.id.rl_user_top;
      RelativeLayout rlUserTop = ViewBindings.findChildViewById(rootView, id);
      if (rlUserTop == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      AppCompatTextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      AppCompatTextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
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

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name_top;
      AppCompatTextView tvNameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop == null) {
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

      id = R.id.tv_read_num;
      AppCompatTextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_statement;
      AppCompatTextView tvStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvStatement == null) {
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

      // The last required lookup. Passing it means every field the constructor needs is non-null.
      id = R.id.tv_yb;
      AppCompatTextView tvYb = ViewBindings.findChildViewById(rootView, id);
      if (tvYb == null) {
        break missingId;
      }

      // The RelativeLayout cast is only reached after all lookups succeed. A non-RelativeLayout
      // root that still contained every id would throw ClassCastException here.
      return new CoreActivityWorksDetailBinding((RelativeLayout) rootView, appBar,
          bottomCommitBinding, calligraphyContent, coupletsContent, essayContent, flContent,
          ivAvatar, ivAvatarTop, ivBack, ivDing, ivJing, ivMenu, ivPoemState, ivVipVerify,
          ivVipVerifyTop, layoutHead, layoutViewStubBinding, ll1, llNote, nestedScroll, noComment,
          poemContent, recyclerView, refreshLayout, rlBComment, rlMoreInfo, rlUserTop, tvAttention,
          tvCommentNum, tvCp, tvDate, tvDateOther, tvGenreName, tvLevel, tvLikeNum, tvLocation,
          tvNameTop, tvNickName, tvNote, tvReadNum, tvStatement, tvTitle, tvTopic, tvYb);
    }
    // Reached only through a break. It turns the saved numeric id into its resource name in
    // package:type/entry form, for example a name ending in id/iv_back when the iv_back lookup
    // failed, so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than a checked exception, so callers of inflate and
    // bind are not forced to handle it. The message holds only the first missing id found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
