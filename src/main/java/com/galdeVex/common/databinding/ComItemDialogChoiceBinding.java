/*
 * Holds the view inflated from com_item_dialog_choice, whose root is itself an
 * AppCompatRadioButton; no child views are bound. The one-argument inflate delegates with a null
 * parent and no attachment, and every route ends in bind.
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

/**
 * A view Binding class for the layout com_item_dialog_choice.
 */
@SuppressWarnings("all")
public final class ComItemDialogChoiceBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  private ComItemDialogChoiceBinding(@NonNull AppCompatRadioButton rootView) {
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
    // The false third argument keeps inflate from attaching, and the explicit addView below does
    // it instead. A true attachToParent with a null parent therefore fails there.
    View root = inflater.inflate(R.layout.com_item_dialog_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComItemDialogChoiceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComItemDialogChoiceBinding((AppCompatRadioButton) rootView);
  }
}
