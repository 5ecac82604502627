/*
 * Gives typed access to the views named in the study_fragment_question_game layout under its
 * LinearLayout root. Among them are a ViewPager2, a NestedScrollView, a LinearProgressIndicator,
 * two SkinCircleImageView fields and five text views. Either inflate overload builds the tree and
 * calls bind. bind resolves each ID in a fixed order, throws on the first one it cannot find, and
 * only then constructs the binding. Callers read the public final fields directly; the class holds
 * no other state and changes nothing on the views.
 */
package com.galdeVex.poem.databinding;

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

import com.galdeVex.poem.R;
import com.galdevex.common.view.SkinCircleImageView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class StudyFragmentQuestionGameBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so any other root class fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fabSkip;

  @NonNull
  public final FrameLayout flMineContain;

  @NonNull
  public final FrameLayout flOtherContain;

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

  /**
   * Only the ViewPager2 widget is held here. Its adapter and pages are not part of this binding
   * and have to be set up by the caller.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the fourteen references as given, with no checks. A caller using this constructor
   * directly must pass matching, non-null views, as bind does.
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
    // With no parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyFragmentQuestionGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params and is never attached here. When
    // attachToParent is true the view is added by hand, so parent must then be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.study_fragment_question_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyFragmentQuestionGameBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.fab_skip;
      // findViewById searches every descendant, not only direct children, and returns the first
      // match. The result is cast on assignment, so a view with this ID but a different class
      // throws ClassCastException instead of taking the missing-view path.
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

      // Reached only when all thirteen lookups found a view. The return is the block's only normal
      // exit.
      return new StudyFragmentQuestionGameBinding((LinearLayout) rootView, fabSkip, flMineContain,
          flOtherContain, ivMineAvatar, ivOtherAvatar, proScore, scrollView, tvMineName, tvMineScore,
          tvOtherName, tvOtherScore, tvTimer, viewPager);
    }
    // Names just the first gap in lookup order. If pro_score and tv_timer are both missing, lookup
    // stops at pro_score and the message ends in id/pro_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
