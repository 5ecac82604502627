/*
 * Wraps the study_item_question_fill layout, whose root LinearLayout contains a plain EditText for
 * input and an AppCompatTextView for content. Both inflate methods end in bind, which resolves
 * et_input then tv_content, casts the root and returns a holder with final fields. If either child
 * cannot be found, bind throws a NullPointerException whose message carries that child's resource
 * name.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.study.R;

public final class StudyItemQuestionFillBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final AppCompatTextView tvContent;

    private StudyItemQuestionFillBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etInput, @NonNull AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyItemQuestionFillBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root keeps no layout params from its layout_ attributes
        // until a container assigns them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyItemQuestionFillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.study_item_question_fill, parent, false);
        if (attachToParent) {
            // Attachment is done here, after inflation, so a true flag needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyItemQuestionFillBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error message below.
        int id;
        missingId: {
            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even when both
            // children were found.
            return new StudyItemQuestionFillBinding((LinearLayout) rootView, etInput, tvContent);
        }
        // id is the one assigned right before the failing lookup, so the message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
