/*
 * Binds the report-user layout to typed references: a description field, five reason radio buttons
 * with their group, a submit button and a prompt text. inflate builds the view tree and passes it
 * to bind, and bind can also be called on a tree inflated elsewhere. bind either returns a binding
 * with every reference resolved or throws, so callers never get a partial binding.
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

public final class MineFragmentReportUserBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the given view to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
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
   * Private, so instances only come from bind after all nine child views were found.
   */
  private MineFragmentReportUserBinding(@NonNull LinearLayout rootView, @NonNull EditText etDesc,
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
  public static MineFragmentReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when a parent is given; the parent then only supplies
    // layout parameters. Attaching by hand below means bind receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.mine_fragment_report_user, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentReportUserBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw with id still set to the ID being searched for.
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

      return new MineFragmentReportUserBinding((LinearLayout) rootView, etDesc, reasonFraud,
          reasonGroup, reasonOther, reasonPorn, reasonReactionary, reasonViolence, submit,
          tvReasonAsk);
    }
    // Example: if et_desc is found but reasonFraud is not, id is R.id.reasonFraud and
    // getResourceName gives its full package:type/entry name. The lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
