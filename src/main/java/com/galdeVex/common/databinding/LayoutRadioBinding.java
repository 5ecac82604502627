/*
 * Wraps the layout_radio layout, whose root view is itself an AppCompatRadioButton, so the binding
 * has no child fields and getRoot returns that button; inflate creates the view, optionally
 * attaches it, then hands it to bind.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.galdevex.common.R;

public final class LayoutRadioBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  private LayoutRadioBinding(@NonNull AppCompatRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what rejects a null view; a view that
    // is not a radio button instead throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutRadioBinding((AppCompatRadioButton) rootView);
  }
}
