/*
 * Binds the study_item_q_fill_blank layout, whose LinearLayout root holds two ChoiceButtons, bt_a
 * and bt_b, a ChoiceButtonGroup, an AppCompatEditText input and a question text view. inflate
 * creates the views and may attach them to a parent before calling bind, and bind also accepts an
 * already inflated tree. bind resolves the five children by id in a fixed order and throws on the
 * first one missing, so callers can use every field without null checks.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.ChoiceButton;
import com.galdevex.common.view.ChoiceButtonGroup;
import com.galdevex.poem.study.R;

public final class StudyItemQFillBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChoiceButton btA;

  @NonNull
  public final ChoiceButton btB;

  @NonNull
  public final ChoiceButtonGroup cbGroup;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatTextView tvQuestionContent;

  private StudyItemQFillBlankBinding(@NonNull LinearLayout rootView, @NonNull ChoiceButton btA,
      @NonNull ChoiceButton btB, @NonNull ChoiceButtonGroup cbGroup,
      @NonNull AppCompatEditText etInput, @NonNull AppCompatTextView tvQuestionContent) {
    this.rootView = rootView;
    this.btA = btA;
    this.btB = btB;
    this.cbGroup = cbGroup;
    this.etInput = etInput;
    this.tvQuestionContent = tvQuestionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemQFillBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemQFillBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root instead of the
    // parent; attaching is then done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.study_item_q_fill_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemQFillBlankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated before each search, a break leaves it at the first missing view: with
    // bt_b and et_input both absent, id is bt_b when the exception is built.
    missingId: {
      id = R.id.bt_a;
      ChoiceButton btA = ViewBindings.findChildViewById(rootView, id);
      if (btA == null) {
        break missingId;
      }

      id = R.id.bt_b;
      ChoiceButton btB = ViewBindings.findChildViewById(rootView, id);
      if (btB == null) {
        break missingId;
      }

      id = R.id.cb_group;
      ChoiceButtonGroup cbGroup = ViewBindings.findChildViewById(rootView, id);
      if (cbGroup == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      AppCompatTextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new StudyItemQFillBlankBinding((LinearLayout) rootView, btA, btB, cbGroup, etInput,
          tvQuestionContent);
    }
    // The message names the resource, not the number, via getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
