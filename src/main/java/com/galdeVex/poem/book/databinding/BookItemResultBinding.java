/*
 * Wraps the book_item_result layout in a holder with a RelativeLayout root and three text views:
 * poemAbstract, poemFrom and poemTitle. Creation always runs through bind, either directly or
 * after inflate, and bind returns a holder only when all three children are found; otherwise it
 * throws naming the first one missing.
 */
package com.galdevex.poem.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.book.R;

public final class BookItemResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView poemAbstract;

  @NonNull
  public final AppCompatTextView poemFrom;

  @NonNull
  public final AppCompatTextView poemTitle;

  private BookItemResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView poemAbstract, @NonNull AppCompatTextView poemFrom,
      @NonNull AppCompatTextView poemTitle) {
    this.rootView = rootView;
    this.poemAbstract = poemAbstract;
    this.poemFrom = poemFrom;
    this.poemTitle = poemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_item_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if poemAbstract and poemFrom are found but poemTitle is not, id is
    // R.id.poemTitle at the break and the message ends with its resource name; the two views
    // already found are discarded.
    missingId: {
      id = R.id.poemAbstract;
      AppCompatTextView poemAbstract = ViewBindings.findChildViewById(rootView, id);
      if (poemAbstract == null) {
        break missingId;
      }

      id = R.id.poemFrom;
      AppCompatTextView poemFrom = ViewBindings.findChildViewById(rootView, id);
      if (poemFrom == null) {
        break missingId;
      }

      id = R.id.poemTitle;
      AppCompatTextView poemTitle = ViewBindings.findChildViewById(rootView, id);
      if (poemTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, else ClassCastException is thrown.
      return new BookItemResultBinding((RelativeLayout) rootView, poemAbstract, poemFrom,
          poemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
