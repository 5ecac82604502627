/*
 * Wraps R.layout.com_layout_tag_textview, whose top element is a single AppCompatTextView with no
 * children. bind only checks the passed view for null and casts it, so the holder holds nothing
 * but that root.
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

public final class ComLayoutTagTextviewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ComLayoutTagTextviewBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutTagTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view without a parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutTagTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done on the next line, so the view is added at most once. A true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.com_layout_tag_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutTagTextviewBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any view that is not an AppCompatTextView.
    return new ComLayoutTagTextviewBinding((AppCompatTextView) rootView);
  }
}
