/*
 * Binds a LinearLayout-rooted layout made of an InputCheckEditText field and a title section
 * wrapped as a LayoutTitleBinding. bind checks et_input before rl_title, the reverse of the
 * content layout's order. A missing input is therefore reported even when the title would also
 * fail.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;
import com.galdevex.view.InputCheckEditText;

public final class LayoutInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's InputCheckEditText. The lookup result is assigned to this type without
   * any runtime check here.
   */
  @NonNull
  public final InputCheckEditText etInput;

  @NonNull
  public final LayoutTitleBinding rlTitle;

  private LayoutInputBinding(@NonNull LinearLayout rootView, @NonNull InputCheckEditText etInput,
      @NonNull LayoutTitleBinding rlTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.et_input;
      InputCheckEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      // Built only after et_input is found. Any exception from LayoutTitleBinding.bind leaves this
      // method unchanged.
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      return new LayoutInputBinding((LinearLayout) rootView, etInput, binding_rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
