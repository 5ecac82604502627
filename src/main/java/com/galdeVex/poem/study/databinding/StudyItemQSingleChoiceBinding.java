/*
 * Holds typed references to the views of the study_item_q_single_choice layout: a root
 * LinearLayout, a ChoiceButtonGroup and an AppCompatTextView for the question. The inflate
 * overloads create the tree and delegate to bind, which resolves each child by id and builds the
 * holder. A missing child stops binding with a NullPointerException, and a root that is not a
 * LinearLayout fails the cast.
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

import com.galdevex.common.view.ChoiceButtonGroup;
import com.galdevex.poem.study.R;

public final class StudyItemQSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChoiceButtonGroup cbGroup;

  @NonNull
  public final AppCompatTextView tvQuestionContent;

  private StudyItemQSingleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ChoiceButtonGroup cbGroup, @NonNull AppCompatTextView tvQuestionContent) {
    this.rootView = rootView;
    this.cbGroup = cbGroup;
    this.tvQuestionContent = tvQuestionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemQSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemQSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether addView runs; the inflater is always told not to attach,
    // so the parent lends layout params either way.
    View root = inflater.inflate(R.layout.study_item_q_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemQSingleChoiceBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.cb_group;
      ChoiceButtonGroup cbGroup = ViewBindings.findChildViewById(rootView, id);
      if (cbGroup == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      AppCompatTextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      return new StudyItemQSingleChoiceBinding((LinearLayout) rootView, cbGroup, tvQuestionContent);
    }
    // The id reported is the one whose lookup returned null, since each check reassigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
