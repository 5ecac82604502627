/*
 * Wraps the book_item_kind_grid_content layout, a RelativeLayout root with one text view
 * tvThemeName, in a holder whose field is non-null once built. Both inflate overloads inflate the
 * layout and hand its root to bind, which finds the text view or throws, naming its id.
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

public final class BookItemKindGridContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvThemeName;

  private BookItemKindGridContentBinding(@NonNull RelativeLayout rootView,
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
  public static BookItemKindGridContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemKindGridContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.book_item_kind_grid_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemKindGridContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_theme_name;
      AppCompatTextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      // A root of any view type other than RelativeLayout throws ClassCastException at this cast.
      return new BookItemKindGridContentBinding((RelativeLayout) rootView, tvThemeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
