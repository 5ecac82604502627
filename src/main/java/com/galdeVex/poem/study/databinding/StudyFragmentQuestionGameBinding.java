/*
 * Holds typed references for the study_fragment_question_game layout under a LinearLayout root: a
 * skip button; matching container, avatar, name and score views for the mine and other sides; a
 * score progress indicator; a scroll view; a timer text; and a ViewPager2. inflate creates the
 * root without attaching it, optionally adds it to the given parent, then calls bind. bind finds
 * all thirteen child views by id in a fixed order and returns a new instance only when every one
 * exists; the first missing id is reported in a NullPointerException.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galdevex.common.view.SkinCircleImageView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.galdevex.poem.study.R;

public final class StudyFragmentQuestionGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fabSkip;

  @NonNull
  public final FrameLayout flMineContain;

  @NonNull
  public final FrameLayout flOtherContain;

  /**
   * The avatar fields are typed as SkinCircleImageView, so the layout must declare that class for
   * these ids, or the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final SkinCircleImageView ivMineAvatar;

  @NonNull
  public final SkinCircleImageView ivOtherAvatar;

  @NonNull
  public final LinearProgressIndicator proScore;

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

  /**
   * The constructor stores its arguments without checks; bind is the path that guarantees none of
   * them is null.
   */
  public StudyFragmentQuestionGameBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedFloatingActionButton fabSkip, @NonNull FrameLayout flMineContain,
      @NonNull FrameLayout flOtherContain, @NonNull SkinCircleImageView ivMineAvatar,
      @NonNull SkinCircleImageView ivOtherAvatar, @NonNull LinearProgressIndicator proScore,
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
    this.proScore = proScore;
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
  public static StudyFragmentQuestionGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyFragmentQuestionGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself; when attachToParent is
    // true, the caller must supply a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.study_fragment_question_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyFragmentQuestionGameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup, so a break leaves it on the failing view; for example,
    // with pro_score and view_pager both absent, the block exits at pro_score, the checks after
    // that sixth one never run, and only pro_score is named.
    missingId: {
      id = R.id.fab_skip;
      ExtendedFloatingActionButton fabSkip = rootView.findViewById(id);
      if (fabSkip == null) {
        break missingId;
      }

      id = R.id.fl_mine_contain;
      FrameLayout flMineContain = rootView.findViewById(id);
      if (flMineContain == null) {
        break missingId;
      }

      id = R.id.fl_other_contain;
      FrameLayout flOtherContain = rootView.findViewById(id);
      if (flOtherContain == null) {
        break missingId;
      }

      id = R.id.iv_mine_avatar;
      SkinCircleImageView ivMineAvatar = rootView.findViewById(id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_other_avatar;
      SkinCircleImageView ivOtherAvatar = rootView.findViewById(id);
      if (ivOtherAvatar == null) {
        break missingId;
      }

      id = R.id.pro_score;
      LinearProgressIndicator proScore = rootView.findViewById(id);
      if (proScore == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_mine_name;
      AppCompatTextView tvMineName = rootView.findViewById(id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tv_mine_score;
      AppCompatTextView tvMineScore = rootView.findViewById(id);
      if (tvMineScore == null) {
        break missingId;
      }

      id = R.id.tv_other_name;
      AppCompatTextView tvOtherName = rootView.findViewById(id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.tv_other_score;
      AppCompatTextView tvOtherScore = rootView.findViewById(id);
      if (tvOtherScore == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      AppCompatTextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the view passed in is this layout's root.
      return new StudyFragmentQuestionGameBinding((LinearLayout) rootView, fabSkip, flMineContain,
          flOtherContain, ivMineAvatar, ivOtherAvatar, proScore, scrollView, tvMineName,
          tvMineScore, tvOtherName, tvOtherScore, tvTimer, viewPager);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact
    // missing id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
