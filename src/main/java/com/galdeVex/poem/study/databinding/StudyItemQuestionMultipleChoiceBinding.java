/*
 * Gives typed access to the study_item_question_multiple_choice layout, whose root LinearLayout
 * contains a single ChoiceButtonGroup. The inflate overloads create the tree and pass it to bind,
 * which finds the group, casts the root and returns a holder with final fields. A missing group
 * raises a NullPointerException that names it.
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

public final class StudyItemQuestionMultipleChoiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ChoiceButtonGroup cbGroup;

    private StudyItemQuestionMultipleChoiceBinding(@NonNull LinearLayout rootView,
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
    public static StudyItemQuestionMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyItemQuestionMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, so a true attachToParent with a null parent
        // throws there.
        View root = inflater.inflate(R.layout.study_item_question_multiple_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyItemQuestionMultipleChoiceBinding bind(@NonNull View rootView) {
        // With one child there is no chain of lookups, so the failure is raised in place instead
        // of after a labeled block.
        int id = R.id.cb_group;
        ChoiceButtonGroup cbGroup = ViewBindings.findChildViewById(rootView, id);
        if (cbGroup == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if rootView is not a LinearLayout.
        return new StudyItemQuestionMultipleChoiceBinding((LinearLayout) rootView, cbGroup);
    }
}
