/*
 * Wraps the book_item_select_c_p layout in a holder with a FrameLayout root, a ColorTextView
 * tvName and an AppCompatTextView tvYg. bind finds tvName then tvYg under the root and builds the
 * holder only when both exist; both inflate overloads finish by calling bind.
 */
package com.galdevex.poem.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.ColorTextView;
import com.galdevex.poem.book.R;

public final class BookItemSelectCPBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorTextView tvName;

  @NonNull
  public final AppCompatTextView tvYg;

  private BookItemSelectCPBinding(@NonNull FrameLayout rootView, @NonNull ColorTextView tvName,
      @NonNull AppCompatTextView tvYg) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvYg = tvYg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemSelectCPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemSelectCPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching sets the root's layout params from parent and keeps
    // inflate's return value the root; with attachToParent true, parent must not be null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.book_item_select_c_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemSelectCPBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_name;
      ColorTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after tvName was found, so a break from here reports tv_yg.
      id = R.id.tv_yg;
      AppCompatTextView tvYg = ViewBindings.findChildViewById(rootView, id);
      if (tvYg == null) {
        break missingId;
      }

      return new BookItemSelectCPBinding((FrameLayout) rootView, tvName, tvYg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
