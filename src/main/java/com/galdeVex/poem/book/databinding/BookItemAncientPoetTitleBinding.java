/*
 * Binds the layout book_item_ancient_poet_title to a holder with its LinearLayout root and the
 * text view under tv_group_title. inflate parses the layout, optionally attaches it, and passes
 * the root to bind, which fails if that view is missing.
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

public final class BookItemAncientPoetTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvGroupTitle;

  private BookItemAncientPoetTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvGroupTitle) {
    this.rootView = rootView;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemAncientPoetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the root get no parent LayoutParams, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemAncientPoetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.book_item_ancient_poet_title, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemAncientPoetTitleBinding bind(@NonNull View rootView) {
    // The single required child is checked directly, so no labelled block is needed.
    int id = R.id.tv_group_title;
    AppCompatTextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvGroupTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message ends in id/tv_group_title.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new BookItemAncientPoetTitleBinding((LinearLayout) rootView, tvGroupTitle);
  }
}
