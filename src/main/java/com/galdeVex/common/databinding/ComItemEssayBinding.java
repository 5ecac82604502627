/*
 * Binds the com_item_essay layout by keeping its CardView root and nothing else. Callers get the
 * root from getRoot after inflate or bind, and both inflate overloads funnel into bind.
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
 * A view Binding class for the layout com_item_essay.
 */
@SuppressWarnings("all")
public final class ComItemEssayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ComItemEssayBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComItemEssayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComItemEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from that
    // parent.
    View root = inflater.inflate(R.layout.com_item_essay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComItemEssayBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException whose message is rootView. The cast that
    // follows throws ClassCastException for a root of another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComItemEssayBinding((CardView) rootView);
  }
}
