/*
 * Wraps the inflated book_item_couplets_kind_grid_title layout, a LinearLayout root holding one
 * text view tvThemeTitle, in a typed holder. Both inflate overloads funnel into bind, which looks
 * up tvThemeTitle under the root and either builds the holder or throws, naming the missing id.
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

public final class BookItemCoupletsKindGridTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvThemeTitle;

  private BookItemCoupletsKindGridTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvThemeTitle) {
    this.rootView = rootView;
    this.tvThemeTitle = tvThemeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemCoupletsKindGridTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemCoupletsKindGridTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so a supplied parent only shapes the root's layout
    // params; attaching is done below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.book_item_couplets_kind_grid_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemCoupletsKindGridTitleBinding bind(@NonNull View rootView) {
    // id is set before the lookup so that the error path after the labeled block can report which
    // id was absent.
    int id;
    missingId: {
      id = R.id.tv_theme_title;
      AppCompatTextView tvThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeTitle == null) {
        break missingId;
      }

      return new BookItemCoupletsKindGridTitleBinding((LinearLayout) rootView, tvThemeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
