/*
 * Wraps the study_item_question_view_poem layout, a root LinearLayout holding one AnswerEditText,
 * in a holder with typed final fields. Either inflate overload builds the tree and delegates to
 * bind, which looks up et_poem and casts the root. A missing et_poem throws a NullPointerException
 * naming it.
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

import com.galdevex.common.view.AnswerEditText;
import com.galdevex.poem.study.R;

public final class StudyItemQuestionViewPoemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnswerEditText etPoem;

  private StudyItemQuestionViewPoemBinding(@NonNull LinearLayout rootView,
      @NonNull AnswerEditText etPoem) {
    this.rootView = rootView;
    this.etPoem = etPoem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemQuestionViewPoemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemQuestionViewPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still gives the root parent-derived layout params; the
    // addView below attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.study_item_question_view_poem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemQuestionViewPoemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.et_poem;
      AnswerEditText etPoem = ViewBindings.findChildViewById(rootView, id);
      if (etPoem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new StudyItemQuestionViewPoemBinding((LinearLayout) rootView, etPoem);
    }
    // getResourceName turns the id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
