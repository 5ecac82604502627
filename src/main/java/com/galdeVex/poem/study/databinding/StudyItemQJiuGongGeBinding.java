/*
 * Binds the study_item_q_jiu_gong_ge layout: a LinearLayout root containing a GongGeEditText,
 * et_gong_ge, and two AppCompatTextViews, tv_answer and tv_question_content. inflate produces the
 * view tree, optionally adds it to a parent and passes it to bind; bind can also be called
 * directly on a tree inflated elsewhere. A binding is built only after all three children are
 * found, otherwise bind throws.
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

public final class StudyItemQJiuGongGeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GongGeEditText etGongGe;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvQuestionContent;

  private StudyItemQJiuGongGeBinding(@NonNull LinearLayout rootView,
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
  public static StudyItemQJiuGongGeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemQJiuGongGeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens only through addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.study_item_q_jiu_gong_ge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemQJiuGongGeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Search order is et_gong_ge, tv_answer, tv_question_content; id keeps the id of whichever
    // lookup failed first.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new StudyItemQJiuGongGeBinding((LinearLayout) rootView, etGongGe, tvAnswer,
          tvQuestionContent);
    }
    // Builds the message from the resource name of that first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
