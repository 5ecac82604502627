/*
 * Binds the layout book_item_ancient_poet_search to a holder with its LinearLayout root and the
 * text view under tv_name. inflate parses the layout and calls bind, which throws if that one view
 * is absent.
 */
package com.galdevex.poem.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.book.R;

public final class BookItemAncientPoetSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  private BookItemAncientPoetSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemAncientPoetSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemAncientPoetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root instead of the parent,
    // matching bind's LinearLayout cast.
    View root = inflater.inflate(R.layout.book_item_ancient_poet_search, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemAncientPoetSearchBinding bind(@NonNull View rootView) {
    // One required child only, so the lookup is checked directly without a labelled block.
    int id = R.id.tv_name;
    AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      // getResourceName gives a readable name, ending in id/tv_name, for the error.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or the cast throws.
    return new BookItemAncientPoetSearchBinding((LinearLayout) rootView, tvName);
  }
}
