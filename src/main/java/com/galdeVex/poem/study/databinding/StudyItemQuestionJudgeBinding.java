/*
 * Binds the study_item_question_judge layout, a root LinearLayout with two ChoiceButtons and a
 * ChoiceButtonGroup, to typed final fields. Either inflate overload builds the tree and calls
 * bind, which checks bt_a, bt_b and cb_group in that order and returns the holder only if all
 * three are found. Callers that already have the root view can call bind directly.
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

public final class StudyItemQuestionJudgeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ChoiceButton btA;

    @NonNull
    public final ChoiceButton btB;

    @NonNull
    public final ChoiceButtonGroup cbGroup;

    private StudyItemQuestionJudgeBinding(@NonNull LinearLayout rootView,
            @NonNull ChoiceButton btA, @NonNull ChoiceButton btB,
            @NonNull ChoiceButtonGroup cbGroup) {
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
    public static StudyItemQuestionJudgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Using a null parent leaves the root without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyItemQuestionJudgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.study_item_question_judge, parent, false);
        // The parent lends layout params during inflation and the view is attached only here, so
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyItemQuestionJudgeBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error message below.
        int id;
        missingId: {
            // The three lookups are independent; their order only decides which id is reported
            // when more than one is absent.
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

            // The cast to LinearLayout throws ClassCastException for any other root type.
            return new StudyItemQuestionJudgeBinding((LinearLayout) rootView, btA, btB, cbGroup);
        }
        // For example, with bt_b and cb_group both missing, id was last set to bt_b, so only bt_b
        // is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
