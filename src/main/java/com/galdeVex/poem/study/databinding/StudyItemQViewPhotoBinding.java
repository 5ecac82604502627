/*
 * Maps the study_item_q_view_photo layout to typed fields: a root LinearLayout, an AnswerEditText
 * and a question AppCompatTextView. Callers inflate through either overload or bind an existing
 * root, and every path ends in bind, which looks up et_poem and then tv_question_content. Fields
 * are set once in the private constructor, so a holder only comes from bind.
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

import com.galdevex.common.view.AnswerEditText;
import com.galdevex.poem.study.R;

public final class StudyItemQViewPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnswerEditText etPoem;

  @NonNull
  public final AppCompatTextView tvQuestionContent;

  private StudyItemQViewPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull AnswerEditText etPoem, @NonNull AppCompatTextView tvQuestionContent) {
    this.rootView = rootView;
    this.etPoem = etPoem;
    this.tvQuestionContent = tvQuestionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemQViewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemQViewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets layout params come from the parent, and the explicit
    // addView then attaches it; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.study_item_q_view_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemQViewPhotoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.et_poem;
      AnswerEditText etPoem = ViewBindings.findChildViewById(rootView, id);
      if (etPoem == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      AppCompatTextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so rootView itself must be the LinearLayout.
      return new StudyItemQViewPhotoBinding((LinearLayout) rootView, etPoem, tvQuestionContent);
    }
    // Only the first missing id is reported; later ids are never searched once the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
