/*
 * Binds the layout book_fragment_main, whose LinearLayout root holds an image button, two text
 * views and a ViewPager. inflate parses the layout, attaches it to a parent only on request, and
 * passes the root to bind. bind looks up the four children in the order iv_search, tv_poet,
 * tv_theme, viewPager and builds the holder only if all are present; otherwise it throws naming
 * the first missing id.
 */
package com.galdevex.poem.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galdevex.poem.book.R;

public final class BookFragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton ivSearch;

  @NonNull
  public final AppCompatTextView tvPoet;

  @NonNull
  public final AppCompatTextView tvTheme;

  @NonNull
  public final ViewPager viewPager;

  private BookFragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton ivSearch, @NonNull AppCompatTextView tvPoet,
      @NonNull AppCompatTextView tvTheme, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.tvPoet = tvPoet;
    this.tvTheme = tvTheme;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes produce no parent LayoutParams, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.book_fragment_main, parent, false);
    // attachToParent true requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookFragmentMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id is assigned before its lookup, so the break carries the failing id to the report
    // below.
    missingId: {
      id = R.id.iv_search;
      AppCompatImageButton ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_poet;
      AppCompatTextView tvPoet = ViewBindings.findChildViewById(rootView, id);
      if (tvPoet == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      AppCompatTextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new BookFragmentMainBinding((LinearLayout) rootView, ivSearch, tvPoet, tvTheme,
          viewPager);
    }
    // For example, a layout lacking tv_theme but having iv_search and tv_poet produces a message
    // ending in id/tv_theme.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
