/*
 * Wraps the book_item_kind_grid layout, a RelativeLayout root with one text view kindName, in a
 * holder. Both inflate overloads funnel into bind, which finds kindName under the root or throws
 * with its resource name.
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

public final class BookItemKindGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView kindName;

  private BookItemKindGridBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView kindName) {
    this.rootView = rootView;
    this.kindName = kindName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemKindGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemKindGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; attaching is done below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.book_item_kind_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemKindGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kindName;
      AppCompatTextView kindName = ViewBindings.findChildViewById(rootView, id);
      if (kindName == null) {
        break missingId;
      }

      // bind expects a RelativeLayout root; any other type fails this cast with ClassCastException
      // after the lookup succeeds.
      return new BookItemKindGridBinding((RelativeLayout) rootView, kindName);
    }
    // Only reached when kindName was not found; the message uses the full resource name rather
    // than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
