/*
 * Keeps the CardView root of the com_item_poem layout and binds no children. Both inflate
 * overloads reach the private constructor only by way of bind.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galdevex.common.R;

/**
 * A view Binding class for the layout com_item_poem.
 */
@SuppressWarnings("all")
public final class ComItemPoemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ComItemPoemBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComItemPoemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComItemPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout parameters but not attached. addView runs
    // only when attachToParent is true, and then it needs parent.
    View root = inflater.inflate(R.layout.com_item_poem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComItemPoemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException if the view is not a CardView.
    return new ComItemPoemBinding((CardView) rootView);
  }
}
