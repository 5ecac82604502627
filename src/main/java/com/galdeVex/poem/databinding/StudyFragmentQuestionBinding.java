/*
 * Collects typed references to the views named in the study_fragment_question layout, whose root
 * is a LinearLayout. inflate builds the view tree and hands its root to bind. bind resolves the
 * twenty child views by ID in alphabetical order of their field names and stops at the first one
 * that is absent. Otherwise it passes them all to the constructor in that same order. Seven of the
 * fields are ViewStubs, and bind needs them still in place, because an inflated stub has left the
 * tree. The finished object holds only final references and keeps no other state.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;

public final class StudyFragmentQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btSure;

  @NonNull
  public final CardView cvAnswer;

  @NonNull
  public final AppCompatEditText etInput;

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

  @NonNull
  public final ViewStub viewPoemView;

  public StudyFragmentQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btSure, @NonNull CardView cvAnswer,
      @NonNull AppCompatEditText etInput, @NonNull ViewStub fillBlankView,
      @NonNull AppCompatImageView ivPicture, @NonNull ViewStub jiuGongGeView,
      @NonNull ViewStub judgeView, @NonNull ViewStub multipleChoiceView,
      @NonNull ViewStub shiErGongGeView, @NonNull ViewStub singleChoiceView,
      @NonNull AppCompatTextView tvAnswerResult, @NonNull AppCompatTextView tvOtherAnswer,
      @NonNull AppCompatTextView tvQuestionAnalyze, @NonNull AppCompatTextView tvQuestionContent,
      @NonNull AppCompatTextView tvQuestionPages, @NonNull AppCompatTextView tvQuestionSite,
      @NonNull AppCompatTextView tvQuestionType, @NonNull AppCompatTextView tvRightAnswer,
      @NonNull AppCompatTextView tvYourAnswer, @NonNull ViewStub viewPoemView) {
    this.rootView = rootView;
    this.btSure = btSure;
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
    this.tvOtherAnswer = tvOtherAnswer;
    this.tvQuestionAnalyze = tvQuestionAnalyze;
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionPages = tvQuestionPages;
    this.tvQuestionSite = tvQuestionSite;
    this.tvQuestionType = tvQuestionType;
    this.tvRightAnswer = tvRightAnswer;
    this.tvYourAnswer = tvYourAnswer;
    this.viewPoemView = viewPoemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyFragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params come from a container and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyFragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params, and attaching is
    // done by hand below. That step needs a non-null parent whenever attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.study_fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyFragmentQuestionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.bt_sure;
      // findViewById searches the root and all its descendants and returns the first match. Its
      // generic result is cast on assignment, so a view with this ID but another class throws
      // ClassCastException instead of reaching the missing-view path.
      AppCompatButton btSure = rootView.findViewById(id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.cv_answer;
      CardView cvAnswer = rootView.findViewById(id);
      if (cvAnswer == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      // This and the later stub lookups succeed only while each stub is uninflated. Once inflated,
      // a stub is no longer in the tree for findViewById to find.
      id = R.id.fillBlankView;
      ViewStub fillBlankView = rootView.findViewById(id);
      if (fillBlankView == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      AppCompatImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.jiuGongGeView;
      ViewStub jiuGongGeView = rootView.findViewById(id);
      if (jiuGongGeView == null) {
        break missingId;
      }

      id = R.id.judgeView;
      ViewStub judgeView = rootView.findViewById(id);
      if (judgeView == null) {
        break missingId;
      }

      id = R.id.multipleChoiceView;
      ViewStub multipleChoiceView = rootView.findViewById(id);
      if (multipleChoiceView == null) {
        break missingId;
      }

      id = R.id.shiErGongGeView;
      ViewStub shiErGongGeView = rootView.findViewById(id);
      if (shiErGongGeView == null) {
        break missingId;
      }

      id = R.id.singleChoiceView;
      ViewStub singleChoiceView = rootView.findViewById(id);
      if (singleChoiceView == null) {
        break missingId;
      }

      id = R.id.tv_answer_result;
      AppCompatTextView tvAnswerResult = rootView.findViewById(id);
      if (tvAnswerResult == null) {
        break missingId;
      }

      id = R.id.tv_other_answer;
      AppCompatTextView tvOtherAnswer = rootView.findViewById(id);
      if (tvOtherAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question_analyze;
      AppCompatTextView tvQuestionAnalyze = rootView.findViewById(id);
      if (tvQuestionAnalyze == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      AppCompatTextView tvQuestionContent = rootView.findViewById(id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_question_pages;
      AppCompatTextView tvQuestionPages = rootView.findViewById(id);
      if (tvQuestionPages == null) {
        break missingId;
      }

      id = R.id.tv_question_site;
      AppCompatTextView tvQuestionSite = rootView.findViewById(id);
      if (tvQuestionSite == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      AppCompatTextView tvQuestionType = rootView.findViewById(id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_right_answer;
      AppCompatTextView tvRightAnswer = rootView.findViewById(id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      id = R.id.tv_your_answer;
      AppCompatTextView tvYourAnswer = rootView.findViewById(id);
      if (tvYourAnswer == null) {
        break missingId;
      }

      id = R.id.viewPoemView;
      ViewStub viewPoemView = rootView.findViewById(id);
      if (viewPoemView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The return is the block's only normal exit,
      // so falling out of it always means a break.
      return new StudyFragmentQuestionBinding((LinearLayout) rootView, btSure, cvAnswer, etInput,
          fillBlankView, ivPicture, jiuGongGeView, judgeView, multipleChoiceView, shiErGongGeView,
          singleChoiceView, tvAnswerResult, tvOtherAnswer, tvQuestionAnalyze, tvQuestionContent,
          tvQuestionPages, tvQuestionSite, tvQuestionType, tvRightAnswer, tvYourAnswer,
          viewPoemView);
    }
    // Only the first missing ID is named. With both et_input and tv_right_answer absent, lookup
    // stops at et_input and the message ends in id/et_input, taken from the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
