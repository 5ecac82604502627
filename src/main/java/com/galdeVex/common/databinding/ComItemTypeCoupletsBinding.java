/*
 * Binds the com_item_type_couplets layout by holding its CardView root, which getRoot returns; no
 * child views are looked up. Every inflate path reaches bind.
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
 * A view Binding class for the layout com_item_type_couplets.
 */
@SuppressWarnings("all")
public final class ComItemTypeCoupletsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ComItemTypeCoupletsBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComItemTypeCoupletsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComItemTypeCoupletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_item_type_couplets, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComItemTypeCoupletsBinding bind(@NonNull View rootView) {
    // bind throws NullPointerException for a null view and ClassCastException for a non-CardView
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComItemTypeCoupletsBinding((CardView) rootView);
  }
}
