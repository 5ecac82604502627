/*
 * Wraps the com_layout_dialog_alert layout: a LinearLayout root with four AppCompatTextView
 * children, one AppCompatEditText and one RadioGroup, each exposed as a final field. inflate
 * creates the tree from the layout resource and delegates to bind. bind looks up all seven
 * children by id in a fixed order and constructs the holder only if every one is found. Code that
 * already has an inflated tree can call bind directly without inflating again.
 */
package com.galdeVex.poem.databinding;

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

import com.galdeVex.poem.R;

public final class ComLayoutDialogAlertBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  public ComLayoutDialogAlertBinding(@NonNull LinearLayout rootView,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutDialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView below. A non-null parent only shapes the layout
    // params of the root, and attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.com_layout_dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutDialogAlertBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in declaration order from bt_cancel to tv_title, and the first null breaks to
    // the code after this block with id still holding that view's id. So a layout lacking both
    // et_input and tv_msg reports et_input.
    missingId: {
      id = R.id.bt_cancel;
      AppCompatTextView btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_neutral;
      AppCompatTextView btNeutral = rootView.findViewById(id);
      if (btNeutral == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      AppCompatTextView btSure = rootView.findViewById(id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      // This id is camel-cased unlike the others, so the layout must declare exactly radioGroup
      // for this lookup to succeed.
      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; a different root type throws
      // ClassCastException after all lookups have passed.
      return new ComLayoutDialogAlertBinding((LinearLayout) rootView, btCancel, btNeutral, btSure,
          etInput, radioGroup, tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
