/*
 * Binds the com_layout_menu_popup layout to typed fields: a FrameLayout root with one LinearLayout
 * child named contain. inflate builds the tree and calls bind, which looks up that single child
 * and throws naming its id if it is absent.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComLayoutMenuPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found among the root's descendants by R.id.contain; bind never leaves it null.
   */
  @NonNull
  public final LinearLayout contain;

  private ComLayoutMenuPopupBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contain) {
    this.rootView = rootView;
    this.contain = contain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than parent, and is attached by hand only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.com_layout_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutMenuPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contain;
      LinearLayout contain = ViewBindings.findChildViewById(rootView, id);
      if (contain == null) {
        break missingId;
      }

      return new ComLayoutMenuPopupBinding((FrameLayout) rootView, contain);
    }
    // Reached only through the break, so id here is always R.id.contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
