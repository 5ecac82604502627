/*
 * Wraps the book_item_work_search_more layout in a holder with a RelativeLayout root, text views
 * date and nickName, and a ColorTextView title, the same fields as BookItemWorkSearchBinding but
 * over a different layout. Both inflate overloads end in bind, which builds the holder only after
 * all three children are found.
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

import com.galdevex.common.view.ColorTextView;
import com.galdevex.poem.book.R;

public final class BookItemWorkSearchMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView nickName;

  @NonNull
  public final ColorTextView title;

  private BookItemWorkSearchMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView date, @NonNull AppCompatTextView nickName,
      @NonNull ColorTextView title) {
    this.rootView = rootView;
    this.date = date;
    this.nickName = nickName;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemWorkSearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemWorkSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here so inflate returns the root; attaching follows,
    // and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.book_item_work_search_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemWorkSearchMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If date and title exist but nickName does not, id is R.id.nickName at the break, so the
    // message names nickName and title is never looked up.
    missingId: {
      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.nickName;
      AppCompatTextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.title;
      ColorTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BookItemWorkSearchMoreBinding((RelativeLayout) rootView, date, nickName, title);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
