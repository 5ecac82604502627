/*
 * Wraps the com_layout_loading layout, whose RelativeLayout root is the only view it exposes;
 * inflate builds the tree and bind wraps it without looking up any child.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;

public final class ComLayoutLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ComLayoutLoadingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params; attachToParent true requires it to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.com_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutLoadingBinding bind(@NonNull View rootView) {
    // With no children to resolve, this null check is the only validation, and a non-null view
    // that is not a RelativeLayout throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComLayoutLoadingBinding((RelativeLayout) rootView);
  }
}
