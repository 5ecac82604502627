/*
 * Wraps the study_item_choice layout, whose root is itself a ChoiceButton, so the binding holds no
 * child fields and getRoot returns that button. Both inflate overloads finish in bind.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdevex.common.view.ChoiceButton;
import com.galdevex.poem.study.R;

public final class StudyItemChoiceBinding implements ViewBinding {
  @NonNull
  private final ChoiceButton rootView;

  private StudyItemChoiceBinding(@NonNull ChoiceButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChoiceButton getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_item_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemChoiceBinding bind(@NonNull View rootView) {
    // Unlike the bindings that look up children, this one only checks the root, throwing
    // NullPointerException with the message rootView when it is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ChoiceButton fails this cast with ClassCastException.
    return new StudyItemChoiceBinding((ChoiceButton) rootView);
  }
}
