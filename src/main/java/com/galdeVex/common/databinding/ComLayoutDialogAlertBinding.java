/*
 * Binds the alert-dialog layout and exposes its seven children as typed fields: three text views
 * with bt names, an edit text, a radio group, and message and title text views. inflate builds the
 * tree from R.layout.com_layout_dialog_alert and hands it to bind. bind looks up each child under
 * the root and either returns a fully populated binding or throws naming the first absent ID.
 * After construction the object only holds references; callers set text, listeners and visibility
 * on the fields themselves.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComLayoutDialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btCancel;

  @NonNull
  public final AppCompatTextView btNeutral;

  @NonNull
  public final AppCompatTextView btSure;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ComLayoutDialogAlertBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btCancel, @NonNull AppCompatTextView btNeutral,
      @NonNull AppCompatTextView btSure, @NonNull AppCompatEditText etInput,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatTextView tvMsg,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btNeutral = btNeutral;
    this.btSure = btSure;
    this.etInput = etInput;
    this.radioGroup = radioGroup;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutDialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root's layout parameters come
    // only from the layout file itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutDialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build matching layout
    // parameters without adding the view; bind then runs on the returned root, not on the parent.
    View root = inflater.inflate(R.layout.com_layout_dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutDialogAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the one checked
      // earliest is reported.
      id = R.id.bt_cancel;
      AppCompatTextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_neutral;
      AppCompatTextView btNeutral = ViewBindings.findChildViewById(rootView, id);
      if (btNeutral == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      AppCompatTextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_input;
      // findChildViewById is generic, so a view whose class is not AppCompatEditText causes a
      // ClassCastException at this assignment rather than a null.
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // This ID uses a camelCase resource name, unlike its snake_case siblings; the reference must
      // match the layout exactly or the lookup returns null.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ComLayoutDialogAlertBinding((LinearLayout) rootView, btCancel, btNeutral, btSure,
          etInput, radioGroup, tvMsg, tvTitle);
    }
    // getResourceName turns the stored int back into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
