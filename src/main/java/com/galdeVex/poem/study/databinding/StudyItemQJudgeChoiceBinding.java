/*
 * Binds the study_item_q_judge_choice layout: a LinearLayout root with two ChoiceButtons, bt_a and
 * bt_b, and the ChoiceButtonGroup cb_group, all exposed as final fields. Either inflate overload
 * builds the layout and finishes in bind, which looks up the three children by id and throws
 * NullPointerException naming the first one it cannot find.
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

import com.galdevex.common.view.ChoiceButton;
import com.galdevex.common.view.ChoiceButtonGroup;
import com.galdevex.poem.study.R;

public final class StudyItemQJudgeChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChoiceButton btA;

  @NonNull
  public final ChoiceButton btB;

  @NonNull
  public final ChoiceButtonGroup cbGroup;

  private StudyItemQJudgeChoiceBinding(@NonNull LinearLayout rootView, @NonNull ChoiceButton btA,
      @NonNull ChoiceButton btB, @NonNull ChoiceButtonGroup cbGroup) {
    this.rootView = rootView;
    this.btA = btA;
    this.btB = btB;
    this.cbGroup = cbGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemQJudgeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemQJudgeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout; the parent, when present, only supplies
    // layout params here and is attached to via addView below.
    View root = inflater.inflate(R.layout.study_item_q_judge_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemQJudgeChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run bt_a, bt_b, cb_group; if only cb_group is missing, both buttons are found
    // first and id ends as cb_group.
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

      // The cast needs the root to be a LinearLayout and throws ClassCastException otherwise.
      return new StudyItemQJudgeChoiceBinding((LinearLayout) rootView, btA, btB, cbGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
