/*
 * Wraps the com_item_calligraphy layout, whose CardView root has no ID-bound children, so the
 * binding holds only the root.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galdevex.common.R;

public final class ComItemCalligraphyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ComItemCalligraphyBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComItemCalligraphyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComItemCalligraphyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching, when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.com_item_calligraphy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComItemCalligraphyBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView fails this cast with ClassCastException.
    return new ComItemCalligraphyBinding((CardView) rootView);
  }
}
