/*
 * Wraps the book_item_history layout, whose root is a RelativeLayout, in a holder with an image
 * view iv and a ColorTextView title. Both inflate overloads end in bind, which resolves the two
 * views in order and either builds the holder or throws, naming the first missing id.
 */
package com.galdevex.poem.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.ColorTextView;
import com.galdevex.poem.book.R;

public final class BookItemHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ColorTextView title;

  private BookItemHistoryBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView iv,
      @NonNull ColorTextView title) {
    this.rootView = rootView;
    this.iv = iv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.book_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemHistoryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; if iv is missing, the break leaves R.id.iv here and title is
    // never searched.
    int id;
    missingId: {
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.title;
      ColorTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both views are found, so a wrong root type shows
      // up as ClassCastException.
      return new BookItemHistoryBinding((RelativeLayout) rootView, iv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
