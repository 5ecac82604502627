/*
 * Wraps the book_item_poet_search layout in a holder with a RelativeLayout root and two
 * ColorTextView children, dynasty and name. bind looks them up in that order, and the inflate
 * overloads reuse bind, so a holder only exists once both are found.
 */
package com.galdevex.poem.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.ColorTextView;
import com.galdevex.poem.book.R;

public final class BookItemPoetSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorTextView dynasty;

  @NonNull
  public final ColorTextView name;

  private BookItemPoetSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorTextView dynasty, @NonNull ColorTextView name) {
    this.rootView = rootView;
    this.dynasty = dynasty;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemPoetSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemPoetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here, so inflate returns the new
    // root; attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.book_item_poet_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemPoetSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so it holds the id being searched when a break
    // happens; with both views absent, the message names dynasty because it is checked first.
    missingId: {
      id = R.id.dynasty;
      ColorTextView dynasty = ViewBindings.findChildViewById(rootView, id);
      if (dynasty == null) {
        break missingId;
      }

      id = R.id.name;
      ColorTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new BookItemPoetSearchBinding((RelativeLayout) rootView, dynasty, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
