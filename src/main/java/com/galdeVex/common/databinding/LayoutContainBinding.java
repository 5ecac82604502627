/*
 * Binds a LinearLayout-rooted layout that holds a container LinearLayout and a title section, and
 * wraps the title section in its own LayoutTitleBinding. bind finds ll_contain first and then
 * rl_title. It then passes the title view to LayoutTitleBinding.bind, so the nested binding is
 * built from the same tree before this binding is constructed.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class LayoutContainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContain;

  /**
   * Holds the nested binding built from the view with id rl_title, not that view itself.
   */
  @NonNull
  public final LayoutTitleBinding rlTitle;

  private LayoutContainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContain,
      @NonNull LayoutTitleBinding rlTitle) {
    this.rootView = rootView;
    this.llContain = llContain;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_contain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.ll_contain;
      LinearLayout llContain = ViewBindings.findChildViewById(rootView, id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Kept as a plain View because it is only passed on to LayoutTitleBinding.bind.
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception thrown by LayoutTitleBinding.bind
      // escapes this method unchanged.
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      return new LayoutContainBinding((LinearLayout) rootView, llContain, binding_rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
