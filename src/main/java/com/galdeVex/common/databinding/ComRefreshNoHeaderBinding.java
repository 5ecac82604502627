/*
 * Binds com_refresh_no_header, whose root view is itself a SmartRefreshLayout containing a
 * RecyclerView. bind makes only one lookup, for the RecyclerView. The refresh layout is the root,
 * so the binding's refreshLayout field and getRoot point to one object.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ComRefreshNoHeaderBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rootView and refreshLayout receive the same instance from bind.
   */
  private ComRefreshNoHeaderBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComRefreshNoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComRefreshNoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is needed by bind, so attaching is done afterward with
    // addView. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.com_refresh_no_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComRefreshNoHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recyclerView is the only id this binding checks, so it is the only name the error message
      // can report.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view doubles as the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Both casts need the root to be a SmartRefreshLayout, or a ClassCastException is thrown.
      // Setting properties through either field changes the same view.
      return new ComRefreshNoHeaderBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    // Runs only when the RecyclerView lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
