/*
 * Wraps the com_item_dialog_choice layout, whose whole tree is a single AppCompatRadioButton, so
 * the binding holds only that root.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;

public final class ComItemDialogChoiceBinding implements ViewBinding {
  @NonNull
  public final AppCompatRadioButton rootView;

  public ComItemDialogChoiceBinding(@NonNull AppCompatRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ComItemDialogChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComItemDialogChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_item_dialog_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComItemDialogChoiceBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time. This check makes a null argument fail
    // with a NullPointerException whose message is rootView, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, because the radio button is the entire layout. A view of any
    // other type fails here with ClassCastException.
    return new ComItemDialogChoiceBinding((AppCompatRadioButton) rootView);
  }
}
