/*
 * Binds the book_search_filter_item layout, whose root view is itself the only ColorTextView. Each
 * inflate overload inflates the view, optionally attaches it, then hands it to bind, which wraps
 * that one view.
 */
package com.galdevex.poem.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdevex.common.view.ColorTextView;

import com.galdevex.poem.book.R;

public final class BookSearchFilterItemBinding implements ViewBinding {
  @NonNull
  public final ColorTextView rootView;

  @NonNull
  public final ColorTextView text1;

  public BookSearchFilterItemBinding(@NonNull ColorTextView rootView,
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
  public static BookSearchFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookSearchFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_search_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookSearchFilterItemBinding bind(@NonNull View rootView) {
    // Null is rejected up front because casting null would succeed and produce a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and rootView refer to the same view, and a root that is not a ColorTextView throws
    // ClassCastException here.
    ColorTextView text1 = (ColorTextView) rootView;

    return new BookSearchFilterItemBinding((ColorTextView) rootView, text1);
  }
}
