/*
 * Holds typed references to the views of the study_fragment_answer layout, so callers reach each
 * child without their own id lookups. An instance comes from one of the two inflate methods, which
 * inflate the layout and pass its root to bind, or from calling bind directly on a view that is
 * already inflated. bind resolves every required child id in a fixed order. It either builds the
 * holder through the private constructor or throws an error naming the first id it could not find.
 * The layout root must be a NestedScrollView, and every field is final and set once.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.study.R;

/**
 * View binding for the answer layout.
 */
public final class StudyFragmentAnswerBinding implements ViewBinding {
  /**
   * The same object that bind received, narrowed to NestedScrollView; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cvAnswer;

  @NonNull
  public final AppCompatEditText etInput;

  /**
   * Like the other four ViewStub fields, this holds the stub itself; once the stub is inflated it
   * is replaced in its parent, yet the field still points at the stub, not at the layout that took
   * its place.
   */
  @NonNull
  public final ViewStub fillBlankView;

  @NonNull
  public final AppCompatImageView ivPicture;

  @NonNull
  public final ViewStub jiuGongGeView;

  @NonNull
  public final ViewStub judgeView;

  @NonNull
  public final ViewStub multipleChoiceView;

  @NonNull
  public final ViewStub shiErGongGeView;

  @NonNull
  public final ViewStub singleChoiceView;

  @NonNull
  public final AppCompatTextView tvAnswerResult;

  @NonNull
  public final AppCompatTextView tvQuestionContent;

  @NonNull
  public final AppCompatTextView tvQuestionPages;

  @NonNull
  public final AppCompatTextView tvQuestionSite;

  @NonNull
  public final AppCompatTextView tvQuestionType;

  @NonNull
  public final AppCompatTextView tvRightAnswer;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvYourAnswer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor just stores the references.
   */
  private StudyFragmentAnswerBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cvAnswer, @NonNull AppCompatEditText etInput,
      @NonNull ViewStub fillBlankView, @NonNull AppCompatImageView ivPicture,
      @NonNull ViewStub jiuGongGeView, @NonNull ViewStub judgeView,
      @NonNull ViewStub multipleChoiceView, @NonNull ViewStub shiErGongGeView,
      @NonNull ViewStub singleChoiceView, @NonNull AppCompatTextView tvAnswerResult,
      @NonNull AppCompatTextView tvQuestionContent, @NonNull AppCompatTextView tvQuestionPages,
      @NonNull AppCompatTextView tvQuestionSite, @NonNull AppCompatTextView tvQuestionType,
      @NonNull AppCompatTextView tvRightAnswer, @NonNull AppCompatTextView tvScore,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvYourAnswer) {
    this.rootView = rootView;
    this.cvAnswer = cvAnswer;
    this.etInput = etInput;
    this.fillBlankView = fillBlankView;
    this.ivPicture = ivPicture;
    this.jiuGongGeView = jiuGongGeView;
    this.judgeView = judgeView;
    this.multipleChoiceView = multipleChoiceView;
    this.shiErGongGeView = shiErGongGeView;
    this.singleChoiceView = singleChoiceView;
    this.tvAnswerResult = tvAnswerResult;
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionPages = tvQuestionPages;
    this.tvQuestionSite = tvQuestionSite;
    this.tvQuestionType = tvQuestionType;
    this.tvRightAnswer = tvRightAnswer;
    this.tvScore = tvScore;
    this.tvTip = tvTip;
    this.tvYourAnswer = tvYourAnswer;
  }

  /**
   * Returns the root already typed as NestedScrollView, so callers can use its scrolling methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; suited to a view
   * that will be set as content or added elsewhere.
   */
  @NonNull
  public static StudyFragmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from it. attachToRoot stays
   * false so that inflate returns the layout root rather than the parent, and attaching is done by
   * hand afterwards. When attachToParent is true, parent must be non-null, because addView is
   * called on it.
   */
  @NonNull
  public static StudyFragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_fragment_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id in the tree under rootView in the written order, and a null result stops the
   * sequence. Example: if both et_input and tv_tip are absent, the et_input lookup runs second and
   * fails first. The exception then names et_input only, and tv_tip is never checked.
   */
  @NonNull
  public static StudyFragmentAnswerBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cv_answer;
      CardView cvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cvAnswer == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fillBlankView;
      ViewStub fillBlankView = ViewBindings.findChildViewById(rootView, id);
      if (fillBlankView == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      AppCompatImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.jiuGongGeView;
      ViewStub jiuGongGeView = ViewBindings.findChildViewById(rootView, id);
      if (jiuGongGeView == null) {
        break missingId;
      }

      id = R.id.judgeView;
      ViewStub judgeView = ViewBindings.findChildViewById(rootView, id);
      if (judgeView == null) {
        break missingId;
      }

      id = R.id.multipleChoiceView;
      ViewStub multipleChoiceView = ViewBindings.findChildViewById(rootView, id);
      if (multipleChoiceView == null) {
        break missingId;
      }

      id = R.id.shiErGongGeView;
      ViewStub shiErGongGeView = ViewBindings.findChildViewById(rootView, id);
      if (shiErGongGeView == null) {
        break missingId;
      }

      id = R.id.singleChoiceView;
      ViewStub singleChoiceView = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceView == null) {
        break missingId;
      }

      id = R.id.tv_answer_result;
      AppCompatTextView tvAnswerResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerResult == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      AppCompatTextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_question_pages;
      AppCompatTextView tvQuestionPages = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionPages == null) {
        break missingId;
      }

      id = R.id.tv_question_site;
      AppCompatTextView tvQuestionSite = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionSite == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      AppCompatTextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_right_answer;
      AppCompatTextView tvRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_your_answer;
      AppCompatTextView tvYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvYourAnswer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a NestedScrollView.
      return new StudyFragmentAnswerBinding((NestedScrollView) rootView, cvAnswer, etInput,
          fillBlankView, ivPicture, jiuGongGeView, judgeView, multipleChoiceView, shiErGongGeView,
          singleChoiceView, tvAnswerResult, tvQuestionContent, tvQuestionPages, tvQuestionSite,
          tvQuestionType, tvRightAnswer, tvScore, tvTip, tvYourAnswer);
    }
    // Runs only after a break, while id still holds the value that failed. getResourceName returns
    // the full package:type/entry name, so a missing tv_tip gives a message ending in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
