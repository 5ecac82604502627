/*
 * Holds typed references to the com_dialog_city_picker layout: a LinearLayout root with cancel and
 * done text views and three WheelViews for province, cities and counties. The inflate methods
 * build the layout and delegate to bind. bind finds the five children in a fixed order and either
 * returns the filled instance or throws NullPointerException naming the first absent ID.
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

public final class ComDialogCityPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final WheelView citiesWheel;

  @NonNull
  public final WheelView countiesWheel;

  @NonNull
  public final AppCompatTextView done;

  @NonNull
  public final WheelView provinceWheel;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ComDialogCityPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull WheelView citiesWheel,
      @NonNull WheelView countiesWheel, @NonNull AppCompatTextView done,
      @NonNull WheelView provinceWheel) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.citiesWheel = citiesWheel;
    this.countiesWheel = countiesWheel;
    this.done = done;
    this.provinceWheel = provinceWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComDialogCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComDialogCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the layout params here. When attachToParent is true, the view is added
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.com_dialog_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComDialogCityPickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in the order cancel, citiesWheel, countiesWheel, done, provinceWheel; the first
    // null breaks out with id still set to that view's ID.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.citiesWheel;
      WheelView citiesWheel = ViewBindings.findChildViewById(rootView, id);
      if (citiesWheel == null) {
        break missingId;
      }

      id = R.id.countiesWheel;
      WheelView countiesWheel = ViewBindings.findChildViewById(rootView, id);
      if (countiesWheel == null) {
        break missingId;
      }

      id = R.id.done;
      AppCompatTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.provinceWheel;
      WheelView provinceWheel = ViewBindings.findChildViewById(rootView, id);
      if (provinceWheel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ComDialogCityPickerBinding((LinearLayout) rootView, cancel, citiesWheel,
          countiesWheel, done, provinceWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
