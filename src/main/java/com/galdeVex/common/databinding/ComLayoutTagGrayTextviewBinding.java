/*
 * Wraps R.layout.com_layout_tag_gray_textview, whose top element is a single AppCompatTextView
 * with no children to look up. bind only checks the view for null and casts it, so the holder's
 * only content is that root.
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

public final class ComLayoutTagGrayTextviewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ComLayoutTagGrayTextviewBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutTagGrayTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view without a parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutTagGrayTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand on the next line, so it is added at most once, and true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.com_layout_tag_gray_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutTagGrayTextviewBinding bind(@NonNull View rootView) {
    // This null check replaces child lookups, which this layout doesn't need.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an AppCompatTextView.
    return new ComLayoutTagGrayTextviewBinding((AppCompatTextView) rootView);
  }
}
