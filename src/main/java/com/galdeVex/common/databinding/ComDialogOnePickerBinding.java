/*
 * Holds typed references to the com_dialog_one_picker layout: a LinearLayout root with cancel and
 * done text views and a single WheelView. bind looks the three children up by ID and returns the
 * instance, or throws NullPointerException naming the first one missing. The inflate methods build
 * the layout and delegate to bind.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;
import com.galdevex.common.view.cityPicker.wheel.WheelView;

public final class ComDialogOnePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView done;

  @NonNull
  public final WheelView wheelView;

  /**
   * Private; instances come only from bind.
   */
  private ComDialogOnePickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView done,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.done = done;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComDialogOnePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComDialogOnePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is not attached here. If attachToParent is
    // true, the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.com_dialog_one_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComDialogOnePickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If done is absent, for example, the break leaves id as R.id.done and the message below names
    // done.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.done;
      AppCompatTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.wheelView;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ComDialogOnePickerBinding((LinearLayout) rootView, cancel, done, wheelView);
    }
    // getResourceName gives the ID in package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
