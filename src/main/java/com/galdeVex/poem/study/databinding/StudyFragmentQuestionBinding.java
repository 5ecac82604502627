/*
 * Holds typed references to the views of the study_fragment_question layout, including its confirm
 * button and the text views for analysis and other answers. The inflate methods inflate the layout
 * and pass its root to bind, and bind can also be called on a view that is already inflated. bind
 * resolves nineteen child ids in a fixed order and throws, naming the first id that is missing.
 * The scroll view is not looked up by id: it is the root itself, so scrollView and getRoot()
 * return one object. The root must be a NestedScrollView.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.study.R;

/**
 * View binding for the study question layout.
 */
public final class StudyFragmentQuestionBinding implements ViewBinding {
  /**
   * The object bind received, cast to NestedScrollView; scrollView refers to the same instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btSure;

  @NonNull
  public final CardView cvAnswer;

  @NonNull
  public final AppCompatEditText etInput;

  /**
   * Like the other four ViewStub fields, this keeps the stub itself; after the stub is inflated
   * and replaced in its parent, the field still refers to the stub, not to the inflated layout.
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

  /**
   * Not resolved by id: bind casts rootView and stores it here, so this field and getRoot() always
   * return the same instance.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ViewStub shiErGongGeView;

  @NonNull
  public final ViewStub singleChoiceView;

  @NonNull
  public final AppCompatTextView tvAnswerResult;

  @NonNull
  public final AppCompatTextView tvOtherAnswer;

  @NonNull
  public final AppCompatTextView tvQuestionAnalyze;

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
  public final AppCompatTextView tvYourAnswer;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded; it only stores
   * the references it is given.
   */
  private StudyFragmentQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btSure, @NonNull CardView cvAnswer,
      @NonNull AppCompatEditText etInput, @NonNull ViewStub fillBlankView,
      @NonNull AppCompatImageView ivPicture, @NonNull ViewStub jiuGongGeView,
      @NonNull ViewStub judgeView, @NonNull ViewStub multipleChoiceView,
      @NonNull NestedScrollView scrollView, @NonNull ViewStub shiErGongGeView,
      @NonNull ViewStub singleChoiceView, @NonNull AppCompatTextView tvAnswerResult,
      @NonNull AppCompatTextView tvOtherAnswer, @NonNull AppCompatTextView tvQuestionAnalyze,
      @NonNull AppCompatTextView tvQuestionContent, @NonNull AppCompatTextView tvQuestionPages,
      @NonNull AppCompatTextView tvQuestionSite, @NonNull AppCompatTextView tvQuestionType,
      @NonNull AppCompatTextView tvRightAnswer, @NonNull AppCompatTextView tvYourAnswer) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.cvAnswer = cvAnswer;
    this.etInput = etInput;
    this.fillBlankView = fillBlankView;
    this.ivPicture = ivPicture;
    this.jiuGongGeView = jiuGongGeView;
    this.judgeView = judgeView;
    this.multipleChoiceView = multipleChoiceView;
    this.scrollView = scrollView;
    this.shiErGongGeView = shiErGongGeView;
    this.singleChoiceView = singleChoiceView;
    this.tvAnswerResult = tvAnswerResult;
    this.tvOtherAnswer = tvOtherAnswer;
    this.tvQuestionAnalyze = tvQuestionAnalyze;
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionPages = tvQuestionPages;
    this.tvQuestionSite = tvQuestionSite;
    this.tvQuestionType = tvQuestionType;
    this.tvRightAnswer = tvRightAnswer;
    this.tvYourAnswer = tvYourAnswer;
  }

  /**
   * Returns the root already typed as NestedScrollView; it is the same object as scrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static StudyFragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent gives the root layout params built from it. attachToRoot stays false so that
   * inflate returns the layout root rather than the parent, and the view is added by hand
   * afterwards. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static StudyFragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the written order, and the first null result stops the sequence. Example: if
   * bt_sure is missing, the very first lookup fails, the message names bt_sure, and no other id is
   * examined.
   */
  @NonNull
  public static StudyFragmentQuestionBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.bt_sure;
      AppCompatButton btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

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

      // The scroll view is the root view itself.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The cast just above runs between lookups. A root that is not a NestedScrollView therefore
      // throws ClassCastException at that point, even when a later id such as tv_your_answer is
      // also absent. An absent id earlier than the cast, such as judgeView, is still reported
      // first through the missing-id error.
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

      id = R.id.tv_other_answer;
      AppCompatTextView tvOtherAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question_analyze;
      AppCompatTextView tvQuestionAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnalyze == null) {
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

      id = R.id.tv_your_answer;
      AppCompatTextView tvYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvYourAnswer == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded; rootView is cast again here, giving the
      // same object already held in scrollView.
      return new StudyFragmentQuestionBinding((NestedScrollView) rootView, btSure, cvAnswer,
          etInput, fillBlankView, ivPicture, jiuGongGeView, judgeView, multipleChoiceView,
          scrollView, shiErGongGeView, singleChoiceView, tvAnswerResult, tvOtherAnswer,
          tvQuestionAnalyze, tvQuestionContent, tvQuestionPages, tvQuestionSite, tvQuestionType,
          tvRightAnswer, tvYourAnswer);
    }
    // id still holds the value that failed. getResourceName yields the package:type/entry form, so
    // a missing tv_other_answer gives a message ending in id/tv_other_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
