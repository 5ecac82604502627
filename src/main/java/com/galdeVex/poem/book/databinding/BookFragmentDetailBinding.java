/*
 * Binds the layout book_fragment_detail, holding a FrameLayout root, a RelativeLayout under
 * emptyView and a text view under tv_content. inflate parses the layout and then calls bind, which
 * checks both children in that order and throws if either is absent.
 */
package com.galdevex.poem.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.book.R;

public final class BookFragmentDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final AppCompatTextView tvContent;

  private BookFragmentDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached, so adding it to a parent is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root, which bind casts.
    View root = inflater.inflate(R.layout.book_fragment_detail, parent, false);
    // A true attachToParent with a null parent would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookFragmentDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // When both views are missing, emptyView is reported, since it is checked first.
    missingId: {
      id = R.id.emptyView;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; otherwise the cast throws.
      return new BookFragmentDetailBinding((FrameLayout) rootView, emptyView, tvContent);
    }
    // Only a break reaches here; id then holds the missing view's id, which is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
