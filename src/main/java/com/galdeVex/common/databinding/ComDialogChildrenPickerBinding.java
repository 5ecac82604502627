/*
 * Holds typed references to the com_dialog_children_picker layout: a LinearLayout root with cancel
 * and done text views and two WheelViews, fatherWheel and childrenWheel. bind finds the four
 * children by ID in a fixed order and throws NullPointerException naming the first one missing.
 * The inflate methods build the layout and delegate to bind.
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

public final class ComDialogChildrenPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final WheelView childrenWheel;

  @NonNull
  public final AppCompatTextView done;

  @NonNull
  public final WheelView fatherWheel;

  /**
   * Private; instances come only from bind.
   */
  private ComDialogChildrenPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull WheelView childrenWheel,
      @NonNull AppCompatTextView done, @NonNull WheelView fatherWheel) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.childrenWheel = childrenWheel;
    this.done = done;
    this.fatherWheel = fatherWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComDialogChildrenPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are dropped until it is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComDialogChildrenPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent to get layout params but not attached. If attachToParent is true,
    // the view is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.com_dialog_children_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComDialogChildrenPickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Breaking out leaves id on the failed lookup. If childrenWheel is missing, for instance,
    // cancel has already been found and the message names childrenWheel.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.childrenWheel;
      WheelView childrenWheel = ViewBindings.findChildViewById(rootView, id);
      if (childrenWheel == null) {
        break missingId;
      }

      id = R.id.done;
      AppCompatTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.fatherWheel;
      WheelView fatherWheel = ViewBindings.findChildViewById(rootView, id);
      if (fatherWheel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ComDialogChildrenPickerBinding((LinearLayout) rootView, cancel, childrenWheel,
          done, fatherWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
