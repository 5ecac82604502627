/*
 * Binds the layout book_item_ancient_poem_search, holding a RelativeLayout root and three
 * ColorTextView children found under abStr, poet_dynasty and title. inflate parses the layout,
 * optionally attaches it, and passes the root to bind, which looks up the children in that order
 * and throws on the first one missing.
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

public final class BookItemAncientPoemSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorTextView abStr;

  @NonNull
  public final ColorTextView poetDynasty;

  @NonNull
  public final ColorTextView title;

  private BookItemAncientPoemSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorTextView abStr, @NonNull ColorTextView poetDynasty,
      @NonNull ColorTextView title) {
    this.rootView = rootView;
    this.abStr = abStr;
    this.poetDynasty = poetDynasty;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemAncientPoemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemAncientPoemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is the layout root; an adapter-style caller can
    // pass its parent here to get correct LayoutParams while leaving attachToParent false.
    View root = inflater.inflate(R.layout.book_item_ancient_poem_search, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemAncientPoemSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id tracks the current lookup, so a break reports exactly the view that was absent.
    missingId: {
      id = R.id.abStr;
      ColorTextView abStr = ViewBindings.findChildViewById(rootView, id);
      if (abStr == null) {
        break missingId;
      }

      id = R.id.poet_dynasty;
      ColorTextView poetDynasty = ViewBindings.findChildViewById(rootView, id);
      if (poetDynasty == null) {
        break missingId;
      }

      id = R.id.title;
      ColorTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a RelativeLayout for the cast.
      return new BookItemAncientPoemSearchBinding((RelativeLayout) rootView, abStr, poetDynasty,
          title);
    }
    // Resolves the failing numeric id to its resource name, for example one ending in
    // id/poet_dynasty when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
