/*
 * Holds references to the seven child views of the study_layout_dialog_answer_result_analyze
 * layout: a button, an image and five text views. Callers obtain an instance through inflate,
 * which inflates the layout detached and then calls bind, or by calling bind on a root they
 * already have. bind looks the children up one by one in the same order as the constructor
 * parameters and builds the object only once every lookup has returned a view, so none of the
 * public fields is ever null. A missing child ends the lookups at once and surfaces as a
 * NullPointerException carrying its resource name.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.study.R;

public final class StudyLayoutDialogAnswerResultAnalyzeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btSure;

  @NonNull
  public final AppCompatImageView ivExpress;

  /**
   * tvNum, tvPercentage, tvRightNum, tvTip and tvUseTime all share the AppCompatTextView type, so
   * only their ids tell them apart.
   */
  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvPercentage;

  @NonNull
  public final AppCompatTextView tvRightNum;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvUseTime;

  private StudyLayoutDialogAnswerResultAnalyzeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btSure, @NonNull AppCompatImageView ivExpress,
      @NonNull AppCompatTextView tvNum, @NonNull AppCompatTextView tvPercentage,
      @NonNull AppCompatTextView tvRightNum, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvUseTime) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.ivExpress = ivExpress;
    this.tvNum = tvNum;
    this.tvPercentage = tvPercentage;
    this.tvRightNum = tvRightNum;
    this.tvTip = tvTip;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyLayoutDialogAnswerResultAnalyzeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyLayoutDialogAnswerResultAnalyzeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; addView below attaches the root when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.study_layout_dialog_answer_result_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyLayoutDialogAnswerResultAnalyzeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id naming that
    // view; if only tv_use_time is missing, six lookups succeed and the message names tv_use_time.
    missingId: {
      id = R.id.bt_sure;
      AppCompatButton btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.iv_express;
      AppCompatImageView ivExpress = ViewBindings.findChildViewById(rootView, id);
      if (ivExpress == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_right_num;
      AppCompatTextView tvRightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNum == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      AppCompatTextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      return new StudyLayoutDialogAnswerResultAnalyzeBinding((FrameLayout) rootView, btSure,
          ivExpress, tvNum, tvPercentage, tvRightNum, tvTip, tvUseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
