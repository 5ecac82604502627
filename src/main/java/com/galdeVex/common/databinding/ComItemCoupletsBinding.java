/*
 * Wraps the inflated com_item_couplets layout, whose root must be a CardView, and exposes only
 * that root. Both inflate overloads end in bind, so the null check and cast there apply on every
 * path.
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
 * A view Binding class for the layout com_item_couplets.
 */
@SuppressWarnings("all")
public final class ComItemCoupletsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ComItemCoupletsBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComItemCoupletsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComItemCoupletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout parameters
    // without attaching. Attachment happens below only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.com_item_couplets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComItemCoupletsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView fails here with ClassCastException.
    return new ComItemCoupletsBinding((CardView) rootView);
  }
}
