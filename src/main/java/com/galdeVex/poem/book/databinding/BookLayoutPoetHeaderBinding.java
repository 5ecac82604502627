/*
 * Wraps the book_layout_poet_header layout in a holder with a LinearLayout root and three
 * children: text views tvDynasty and tvName and an ExtendTextView tvIntro. The inflate overloads
 * build the tree and hand its root to bind, which looks up tv_dynasty, tv_intro and tv_name in
 * that order and returns a holder only when all three are present.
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

import com.galdevex.common.view.ExtendTextView;
import com.galdevex.poem.book.R;

public final class BookLayoutPoetHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDynasty;

  @NonNull
  public final ExtendTextView tvIntro;

  @NonNull
  public final AppCompatTextView tvName;

  private BookLayoutPoetHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDynasty, @NonNull ExtendTextView tvIntro,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvDynasty = tvDynasty;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookLayoutPoetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookLayoutPoetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params and keeps
    // the root as the return value; attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.book_layout_poet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookLayoutPoetHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_dynasty;
      AppCompatTextView tvDynasty = ViewBindings.findChildViewById(rootView, id);
      if (tvDynasty == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      ExtendTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The holder keeps the views found above; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new BookLayoutPoetHeaderBinding((LinearLayout) rootView, tvDynasty, tvIntro, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
