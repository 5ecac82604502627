/*
 * Binds the study_item_q_shi_er_gong_ge layout, a LinearLayout with a GongGeEditText and two
 * AppCompatTextViews for the answer and the question, to typed final fields. Inflation and binding
 * are split so a caller can either inflate here or hand an existing root to bind. bind checks
 * et_gong_ge, tv_answer and tv_question_content in that order and stops at the first one missing.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.GongGeEditText;
import com.galdevex.poem.study.R;

public final class StudyItemQShiErGongGeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GongGeEditText etGongGe;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvQuestionContent;

  private StudyItemQShiErGongGeBinding(@NonNull LinearLayout rootView,
      @NonNull GongGeEditText etGongGe, @NonNull AppCompatTextView tvAnswer,
      @NonNull AppCompatTextView tvQuestionContent) {
    this.rootView = rootView;
    this.etGongGe = etGongGe;
    this.tvAnswer = tvAnswer;
    this.tvQuestionContent = tvQuestionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemQShiErGongGeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemQShiErGongGeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_item_q_shi_er_gong_ge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemQShiErGongGeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.et_gong_ge;
      GongGeEditText etGongGe = ViewBindings.findChildViewById(rootView, id);
      if (etGongGe == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      AppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      AppCompatTextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, after all three
      // lookups have succeeded.
      return new StudyItemQShiErGongGeBinding((LinearLayout) rootView, etGongGe, tvAnswer,
          tvQuestionContent);
    }
    // For example, if only tv_answer is missing, id was last set on that line, so the message
    // names tv_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
