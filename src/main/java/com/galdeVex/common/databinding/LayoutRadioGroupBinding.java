/*
 * Binds the layout_radio_group layout: a LinearLayout root holding a RadioGroup and a title
 * section under rl_title. The inflate methods end in bind, which finds the RadioGroup and then the
 * title view. It wraps the title view with LayoutTitleBinding.bind and builds the binding only
 * when both were found; otherwise it throws naming the first missing id.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class LayoutRadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LayoutTitleBinding rlTitle;

  private LayoutRadioGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull LayoutTitleBinding rlTitle) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attachment happens by addView so the return
    // value stays the layout root, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Looked up as a plain View because it is only passed to LayoutTitleBinding.bind on the next
      // line; a missing rl_title breaks out before that call.
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      return new LayoutRadioGroupBinding((LinearLayout) rootView, radioGroup, binding_rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
