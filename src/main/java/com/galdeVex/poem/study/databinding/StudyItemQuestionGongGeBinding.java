/*
 * Provides typed access to the study_item_question_gong_ge layout: a root LinearLayout holding a
 * GongGeEditText and an AppCompatTextView for the answer. The inflate overloads build the tree and
 * route it through bind, which looks up et_gong_ge first and tv_answer second. The first missing
 * child ends binding with a NullPointerException naming it, and the returned holder keeps the same
 * three views for its lifetime.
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

import com.galdevex.common.view.GongGeEditText;
import com.galdevex.poem.study.R;

public final class StudyItemQuestionGongGeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GongGeEditText etGongGe;

    @NonNull
    public final AppCompatTextView tvAnswer;

    private StudyItemQuestionGongGeBinding(@NonNull LinearLayout rootView,
            @NonNull GongGeEditText etGongGe, @NonNull AppCompatTextView tvAnswer) {
        this.rootView = rootView;
        this.etGongGe = etGongGe;
        this.tvAnswer = tvAnswer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyItemQuestionGongGeBinding inflate(@NonNull LayoutInflater inflater) {
        // Because the parent is null, the root's layout_ attributes have no container to turn into
        // layout params here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyItemQuestionGongGeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.study_item_question_gong_ge, parent, false);
        // The inflater never attaches; this flag alone controls addView, which throws if parent is
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyItemQuestionGongGeBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error message below.
        int id;
        missingId: {
            id = R.id.et_gong_ge;
            GongGeEditText etGongGe = ViewBindings.findChildViewById(rootView, id);
            if (etGongGe == null) {
                break missingId;
            }

            id = R.id.tv_answer;
            AppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout or the cast throws.
            return new StudyItemQuestionGongGeBinding((LinearLayout) rootView, etGongGe, tvAnswer);
        }
        // If et_gong_ge is missing, tv_answer is never searched, so only et_gong_ge appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
