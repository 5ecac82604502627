/*
 * Wraps the CardView root of the com_item_type_calligraphy layout with no child references.
 * inflate creates the view tree and passes its root to bind, which null-checks and casts it before
 * constructing the binding.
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

/**
 * A view Binding class for the layout com_item_type_calligraphy.
 */
@SuppressWarnings("all")
public final class ComItemTypeCalligraphyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ComItemTypeCalligraphyBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComItemTypeCalligraphyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComItemTypeCalligraphyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so attachToParent alone controls attachment. A
    // null parent with a true flag fails in addView.
    View root = inflater.inflate(R.layout.com_item_type_calligraphy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComItemTypeCalligraphyBinding bind(@NonNull View rootView) {
    // A null view is reported as a NullPointerException with message rootView instead of failing
    // inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComItemTypeCalligraphyBinding((CardView) rootView);
  }
}
