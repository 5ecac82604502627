/*
 * Wraps the com_layout_loading layout, whose RelativeLayout root has no child views bound by id,
 * so the binding holds only the root. inflate builds the tree and passes the root to bind.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdevex.common.R;

public final class ComLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ComLayoutLoadingBinding(@NonNull RelativeLayout rootView) {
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
    View root = inflater.inflate(R.layout.com_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only test before the cast. A root that is not
    // a RelativeLayout throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComLayoutLoadingBinding((RelativeLayout) rootView);
  }
}
