/*
 * Binds one row of the study_item_answer_history layout: a RelativeLayout root holding three text
 * views. An instance comes from inflate, or from calling bind on a row view that is already
 * inflated. bind looks the ids up in the order tv_income, tv_kind_name, tv_note. It stores all
 * three in the private constructor, or throws naming the first id it cannot find.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.study.R;

/**
 * The list item layout for answer history.
 */
public final class StudyItemAnswerHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvIncome;

  @NonNull
  public final AppCompatTextView tvKindName;

  @NonNull
  public final AppCompatTextView tvNote;

  private StudyItemAnswerHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvIncome, @NonNull AppCompatTextView tvKindName,
      @NonNull AppCompatTextView tvNote) {
    this.rootView = rootView;
    this.tvIncome = tvIncome;
    this.tvKindName = tvKindName;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemAnswerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent gives the row layout params built from that container without adding it,
   * unless attachToParent is true. In that case the row is added at once, and parent must not be
   * null.
   */
  @NonNull
  public static StudyItemAnswerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_item_answer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a row view lacking tv_kind_name passes the tv_income lookup and breaks at the second
   * lookup. The exception names tv_kind_name, and tv_note is never looked up.
   */
  @NonNull
  public static StudyItemAnswerHistoryBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_income;
      AppCompatTextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_kind_name;
      AppCompatTextView tvKindName = ViewBindings.findChildViewById(rootView, id);
      if (tvKindName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast requires the row's root to be a RelativeLayout; otherwise ClassCastException is
      // thrown here instead of the missing-id error.
      return new StudyItemAnswerHistoryBinding((RelativeLayout) rootView, tvIncome, tvKindName,
          tvNote);
    }
    // id still holds the value that failed, and getResourceName gives its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
