/*
 * Binds the book_layout_search_more layout, a LinearLayout root holding a ColorTextView with id
 * tv_search_key_tip. Both inflate overloads pass into bind, which finds that child once and keeps
 * it in a field for callers.
 */
package com.galdevex.poem.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdevex.common.view.ColorTextView;

import com.galdevex.poem.book.R;

public final class BookLayoutSearchMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ColorTextView tvSearchKeyTip;

  public BookLayoutSearchMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ColorTextView tvSearchKeyTip) {
    this.rootView = rootView;
    this.tvSearchKeyTip = tvSearchKeyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookLayoutSearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookLayoutSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so only attachToParent decides
    // attachment while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.book_layout_search_more, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookLayoutSearchMoreBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path below; a successful
    // lookup returns from inside it.
    missingId: {
      id = R.id.tv_search_key_tip;
      ColorTextView tvSearchKeyTip = rootView.findViewById(id);
      if (tvSearchKeyTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BookLayoutSearchMoreBinding((LinearLayout) rootView, tvSearchKeyTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
