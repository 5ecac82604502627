/*
 * Binds the views of the mine_fragment_report_comment layout: an EditText, a RadioGroup, five
 * RadioButtons, a Button and a text view, nine children under a LinearLayout root. inflate creates
 * the layout and passes its root to bind. bind finds each child by id in a fixed order and builds
 * the instance only when all nine exist; otherwise it throws, naming the first missing id. The ids
 * match those in MineFragmentReportPoemBinding, except that this layout has no reasonInfringement.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.mine.R;

/**
 * Created only through bind, because the constructor is private; every public field is therefore
 * non-null.
 */
public final class MineFragmentReportCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final RadioButton reasonFraud;

  @NonNull
  public final RadioGroup reasonGroup;

  @NonNull
  public final RadioButton reasonOther;

  @NonNull
  public final RadioButton reasonPorn;

  @NonNull
  public final RadioButton reasonReactionary;

  @NonNull
  public final RadioButton reasonViolence;

  @NonNull
  public final Button submit;

  @NonNull
  public final AppCompatTextView tvReasonAsk;

  /**
   * Parameter order must match the argument list in bind; the two are changed together.
   */
  private MineFragmentReportCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText etDesc,
      @NonNull RadioButton reasonFraud, @NonNull RadioGroup reasonGroup,
      @NonNull RadioButton reasonOther, @NonNull RadioButton reasonPorn,
      @NonNull RadioButton reasonReactionary, @NonNull RadioButton reasonViolence,
      @NonNull Button submit, @NonNull AppCompatTextView tvReasonAsk) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.reasonFraud = reasonFraud;
    this.reasonGroup = reasonGroup;
    this.reasonOther = reasonOther;
    this.reasonPorn = reasonPorn;
    this.reasonReactionary = reasonReactionary;
    this.reasonViolence = reasonViolence;
    this.submit = submit;
    this.tvReasonAsk = tvReasonAsk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentReportCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root keeps no parent-derived layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentReportCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the LinearLayout root that
    // bind casts, not the parent. If attachToParent is true, parent must be non-null, and the view
    // is attached before bind can throw.
    View root = inflater.inflate(R.layout.mine_fragment_report_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentReportCommentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // A failed lookup leaves this block with id set to the id that failed. Only when all nine
    // lookups succeed does control reach the return.
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.reasonFraud;
      RadioButton reasonFraud = ViewBindings.findChildViewById(rootView, id);
      if (reasonFraud == null) {
        break missingId;
      }

      id = R.id.reasonGroup;
      // reasonGroup is looked up as a separate required view; bind does not check how the radio
      // buttons relate to it.
      RadioGroup reasonGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonGroup == null) {
        break missingId;
      }

      id = R.id.reasonOther;
      RadioButton reasonOther = ViewBindings.findChildViewById(rootView, id);
      if (reasonOther == null) {
        break missingId;
      }

      id = R.id.reasonPorn;
      RadioButton reasonPorn = ViewBindings.findChildViewById(rootView, id);
      if (reasonPorn == null) {
        break missingId;
      }

      id = R.id.reasonReactionary;
      RadioButton reasonReactionary = ViewBindings.findChildViewById(rootView, id);
      if (reasonReactionary == null) {
        break missingId;
      }

      id = R.id.reasonViolence;
      RadioButton reasonViolence = ViewBindings.findChildViewById(rootView, id);
      if (reasonViolence == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_reason_ask;
      AppCompatTextView tvReasonAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonAsk == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new MineFragmentReportCommentBinding((LinearLayout) rootView, etDesc, reasonFraud,
          reasonGroup, reasonOther, reasonPorn, reasonReactionary, reasonViolence, submit,
          tvReasonAsk);
    }
    // For example, if et_desc and reasonFraud are found but reasonGroup is missing, id is
    // R.id.reasonGroup, and the message ends with its package:id/reasonGroup name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
