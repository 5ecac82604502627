/*
 * Binds the mine_activity_report layout, whose root is a NestedScrollView holding a FrameLayout
 * container and a header include. The inflate overloads build the tree and hand it to bind, which
 * finds the container first and then the header, throwing with the first missing id's resource
 * name.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.poem.mine.R;

public final class MineActivityReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Held as a FrameLayout, so the container view in the layout must be of that type.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  private MineActivityReportBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout container, @NonNull ComLayoutHeadBinding layoutHead) {
    this.rootView = rootView;
    this.container = container;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view itself when attaching; parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.mine_activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // On a missing view, id keeps the failed lookup's value for the message: container if it is
    // absent, otherwise layout_head.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      // The cast makes the root a NestedScrollView, which getRoot returns without further casting.
      return new MineActivityReportBinding((NestedScrollView) rootView, container,
          binding_layoutHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
