/*
 * Binds find_activity_treasure_box, a layout with no child views referenced by ID. The binding
 * therefore carries only its LinearLayout root, and bind does no lookups.
 */
package com.galdevex.poem.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdevex.poem.find.R;

public final class FindActivityTreasureBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FindActivityTreasureBoxBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindActivityTreasureBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindActivityTreasureBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_activity_treasure_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindActivityTreasureBoxBinding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds in Java. Without it, a null root would
    // yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FindActivityTreasureBoxBinding((LinearLayout) rootView);
  }
}
