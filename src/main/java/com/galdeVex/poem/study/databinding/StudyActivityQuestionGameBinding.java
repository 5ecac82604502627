/*
 * Binds the study_activity_question_game layout to fifteen typed fields. They cover a mine/other
 * pair of containers, avatars, names and scores, a score progress indicator, a timer, a skip
 * button, a scroll view, a ViewPager2 and a header wrapped in ComLayoutHeadBinding. inflate builds
 * the tree and hands its root to bind. bind searches the fifteen ids one by one in the
 * constructor's parameter order. It builds the instance only when every lookup succeeds, and
 * otherwise throws NullPointerException naming the first id not found.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.view.SkinCircleImageView;
import com.galdevex.poem.study.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class StudyActivityQuestionGameBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fabSkip;

  /**
   * The mine and other fields are separate views, each found under its own id, so one side can be
   * present in the layout while the other is missing and bind still fails.
   */
  @NonNull
  public final RelativeLayout flMineContain;

  @NonNull
  public final RelativeLayout flOtherContain;

  @NonNull
  public final SkinCircleImageView ivMineAvatar;

  @NonNull
  public final SkinCircleImageView ivOtherAvatar;

  /**
   * Stored as a nested binding over the child with id layout_head, not as the raw view.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final LinearProgressIndicator proScore;

  @NonNull
  public final RelativeLayout rlContain;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvMineName;

  @NonNull
  public final AppCompatTextView tvMineScore;

  @NonNull
  public final AppCompatTextView tvOtherName;

  @NonNull
  public final AppCompatTextView tvOtherScore;

  @NonNull
  public final AppCompatTextView tvTimer;

  @NonNull
  public final ViewPager2 viewPager;

  private StudyActivityQuestionGameBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedFloatingActionButton fabSkip, @NonNull RelativeLayout flMineContain,
      @NonNull RelativeLayout flOtherContain, @NonNull SkinCircleImageView ivMineAvatar,
      @NonNull SkinCircleImageView ivOtherAvatar, @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull LinearProgressIndicator proScore, @NonNull RelativeLayout rlContain,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvMineName,
      @NonNull AppCompatTextView tvMineScore, @NonNull AppCompatTextView tvOtherName,
      @NonNull AppCompatTextView tvOtherScore, @NonNull AppCompatTextView tvTimer,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.fabSkip = fabSkip;
    this.flMineContain = flMineContain;
    this.flOtherContain = flOtherContain;
    this.ivMineAvatar = ivMineAvatar;
    this.ivOtherAvatar = ivOtherAvatar;
    this.layoutHead = layoutHead;
    this.proScore = proScore;
    this.rlContain = rlContain;
    this.scrollView = scrollView;
    this.tvMineName = tvMineName;
    this.tvMineScore = tvMineScore;
    this.tvOtherName = tvOtherName;
    this.tvOtherScore = tvOtherScore;
    this.tvTimer = tvTimer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyActivityQuestionGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityQuestionGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so parent only contributes layout parameters. An attach
    // requested through attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.study_activity_question_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate ends in bind, so a missing required id is reported at inflation time.
    return bind(root);
  }

  @NonNull
  public static StudyActivityQuestionGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order. With fab_skip present and
      // fl_mine_contain absent, the break leaves id at R.id.fl_mine_contain, and the thirteen
      // later ids are never searched.
      id = R.id.fab_skip;
      ExtendedFloatingActionButton fabSkip = ViewBindings.findChildViewById(rootView, id);
      if (fabSkip == null) {
        break missingId;
      }

      id = R.id.fl_mine_contain;
      RelativeLayout flMineContain = ViewBindings.findChildViewById(rootView, id);
      if (flMineContain == null) {
        break missingId;
      }

      id = R.id.fl_other_contain;
      RelativeLayout flOtherContain = ViewBindings.findChildViewById(rootView, id);
      if (flOtherContain == null) {
        break missingId;
      }

      id = R.id.iv_mine_avatar;
      // The result is cast to SkinCircleImageView, so a view of another class under this id throws
      // ClassCastException instead of being reported as missing.
      SkinCircleImageView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_other_avatar;
      SkinCircleImageView ivOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Wrapped only once the null check passes, so ComLayoutHeadBinding.bind never sees null.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.pro_score;
      // findChildViewById searches every descendant of rootView, so views inside nested containers
      // are found as well. rootView itself is never matched.
      LinearProgressIndicator proScore = ViewBindings.findChildViewById(rootView, id);
      if (proScore == null) {
        break missingId;
      }

      id = R.id.rl_contain;
      RelativeLayout rlContain = ViewBindings.findChildViewById(rootView, id);
      if (rlContain == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_mine_name;
      AppCompatTextView tvMineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tv_mine_score;
      AppCompatTextView tvMineScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMineScore == null) {
        break missingId;
      }

      id = R.id.tv_other_name;
      AppCompatTextView tvOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.tv_other_score;
      AppCompatTextView tvOtherScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherScore == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      AppCompatTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // viewPager is the last lookup; a missing viewPager is reported only after all fourteen
      // earlier views were found and the head binding was built.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast requires a LinearLayout root.
      return new StudyActivityQuestionGameBinding((LinearLayout) rootView, fabSkip, flMineContain,
          flOtherContain, ivMineAvatar, ivOtherAvatar, binding_layoutHead, proScore, rlContain,
          scrollView, tvMineName, tvMineScore, tvOtherName, tvOtherScore, tvTimer, viewPager);
    }
    // The numeric id left by the break is turned into its resource name, so the message names the
    // view to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
