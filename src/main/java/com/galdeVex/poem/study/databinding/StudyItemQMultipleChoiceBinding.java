/*
 * Gives typed access to the views of the study_item_q_multiple_choice layout: a root LinearLayout
 * holding a ChoiceButtonGroup and a question AppCompatTextView. Both inflate overloads build the
 * tree and pass its root to bind, which finds each child by id, casts the root and returns a
 * holder whose fields are final. bind also works alone on a root inflated elsewhere, and it throws
 * a NullPointerException naming the first child it cannot find.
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

public final class StudyItemQMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChoiceButtonGroup cbGroup;

  @NonNull
  public final AppCompatTextView tvQuestionContent;

  private StudyItemQMultipleChoiceBinding(@NonNull LinearLayout rootView,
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
  public static StudyItemQMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemQMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can still supply layout params, and the view is
    // added by hand just below; parent must be non-null whenever attachToParent is true, or
    // addView fails.
    View root = inflater.inflate(R.layout.study_item_q_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemQMultipleChoiceBinding bind(@NonNull View rootView) {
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

      return new StudyItemQMultipleChoiceBinding((LinearLayout) rootView, cbGroup,
          tvQuestionContent);
    }
    // id still holds the id set just before the failed lookup, so if cb_group and
    // tv_question_content are both absent the message names cb_group; getResourceName returns the
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
