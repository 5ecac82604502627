/*
 * Wraps only the RelativeLayout root of mine_activity_main; no child views are looked up, so bind
 * only null-checks and casts.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdevex.poem.mine.R;

public final class MineActivityMainBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, since bind casts the given view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  private MineActivityMainBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMainBinding bind(@NonNull View rootView) {
    // This is the only check, because with no required children there is no missing-id path; a
    // null root gives an exception whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RelativeLayout.
    return new MineActivityMainBinding((RelativeLayout) rootView);
  }
}
