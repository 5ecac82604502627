/*
 * Binds com_search_filter_item, whose whole layout is a single ColorTextView. bind does no id
 * lookups: it takes the root view itself as both the root and the text1 field. Because there are
 * no child views to check, bind fails only on a null or wrongly typed root.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdevex.common.R;
import com.galdevex.common.view.ColorTextView;

public final class ComSearchFilterItemBinding implements ViewBinding {
  @NonNull
  private final ColorTextView rootView;

  @NonNull
  public final ColorTextView text1;

  /**
   * The constructor takes the same object for rootView and text1.
   */
  private ComSearchFilterItemBinding(@NonNull ColorTextView rootView,
      @NonNull ColorTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ColorTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComSearchFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComSearchFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the ColorTextView itself. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.com_search_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComSearchFilterItemBinding bind(@NonNull View rootView) {
    // The explicit check gives the exception the message "rootView", not a later, unlabeled
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a ColorTextView. There is no missing-id
    // path because no child lookup is made.
    ColorTextView text1 = (ColorTextView) rootView;

    return new ComSearchFilterItemBinding((ColorTextView) rootView, text1);
  }
}
