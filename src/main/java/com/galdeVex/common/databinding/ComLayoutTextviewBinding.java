/*
 * Wraps R.layout.com_layout_textview, which is a single AppCompatTextView with no children. bind
 * checks the view for null, casts it and stores it, and getRoot returns it already typed as a text
 * view.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galdevex.common.R;

public final class ComLayoutTextviewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ComLayoutTextviewBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view without a parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens on the next line, so the view is added at most once. True needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.com_layout_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutTextviewBinding bind(@NonNull View rootView) {
    // Replaces child lookups, since this layout has no children to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the view is not an AppCompatTextView.
    return new ComLayoutTextviewBinding((AppCompatTextView) rootView);
  }
}
