/*
 * Binds the layout book_item_couplets_kind_grid_content to a holder with its RelativeLayout root
 * and the text view under tv_theme_name. inflate parses the layout, attaches it on request, and
 * passes the root to bind, which throws if that one child is absent.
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

public final class BookItemCoupletsKindGridContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvThemeName;

  private BookItemCoupletsKindGridContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvThemeName) {
    this.rootView = rootView;
    this.tvThemeName = tvThemeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemCoupletsKindGridContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The view comes back detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemCoupletsKindGridContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent; bind
    // relies on this for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.book_item_couplets_kind_grid_content, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemCoupletsKindGridContentBinding bind(@NonNull View rootView) {
    // Only one view is required, so a direct null check replaces the labelled block.
    int id = R.id.tv_theme_name;
    AppCompatTextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
    if (tvThemeName == null) {
      // Resolves the id to its resource name, giving a message ending in id/tv_theme_name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a RelativeLayout; any other root type makes the cast throw.
    return new BookItemCoupletsKindGridContentBinding((RelativeLayout) rootView, tvThemeName);
  }
}
