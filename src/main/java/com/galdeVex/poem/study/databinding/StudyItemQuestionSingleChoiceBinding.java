/*
 * Maps the study_item_question_single_choice layout, a root LinearLayout holding one
 * ChoiceButtonGroup, to typed final fields. Both inflate overloads end in bind, which looks up
 * cb_group, casts the root and returns the holder. If cb_group is absent, bind throws a
 * NullPointerException whose message carries its full resource name.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.ChoiceButtonGroup;
import com.galdevex.poem.study.R;

public final class StudyItemQuestionSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChoiceButtonGroup cbGroup;

  private StudyItemQuestionSingleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ChoiceButtonGroup cbGroup) {
    this.rootView = rootView;
    this.cbGroup = cbGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemQuestionSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes yield no layout params until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemQuestionSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_item_question_single_choice, parent, false);
    if (attachToParent) {
      // The inflater was told not to attach, so this call is the only attachment and needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemQuestionSingleChoiceBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.cb_group;
      ChoiceButtonGroup cbGroup = ViewBindings.findChildViewById(rootView, id);
      if (cbGroup == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws.
      return new StudyItemQuestionSingleChoiceBinding((LinearLayout) rootView, cbGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
