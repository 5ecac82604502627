/*
 * Binds the core_fragment_topic layout: a FrameLayout root holding four ViewStub placeholders and
 * an included layout wrapped in its own ComRefreshNoHeaderBinding. bind looks the children up in
 * declaration order and builds the nested binding as soon as its view is found, before the
 * remaining stubs are checked. A complete object comes back only when every lookup succeeds;
 * otherwise the first missing id is reported in a NullPointerException.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComRefreshNoHeaderBinding;
import com.galdevex.poem.work.R;

public final class CoreFragmentTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ViewStub removes itself from its parent when inflated, so these fields keep pointing at the
   * stub object, and bind can only find a stub that has not yet been inflated.
   */
  @NonNull
  public final ViewStub badNetworkView;

  @NonNull
  public final ViewStub dataErrorView;

  /**
   * Wraps the included layout's root; its children are reached through this nested binding rather
   * than through fields of this class.
   */
  @NonNull
  public final ComRefreshNoHeaderBinding layoutRefresh;

  @NonNull
  public final ViewStub loadingView;

  @NonNull
  public final ViewStub noDataView;

  private CoreFragmentTopicBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub badNetworkView, @NonNull ViewStub dataErrorView,
      @NonNull ComRefreshNoHeaderBinding layoutRefresh, @NonNull ViewStub loadingView,
      @NonNull ViewStub noDataView) {
    this.rootView = rootView;
    this.badNetworkView = badNetworkView;
    this.dataErrorView = dataErrorView;
    this.layoutRefresh = layoutRefresh;
    this.loadingView = loadingView;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.core_fragment_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it identifies the first view not
      // found, e.g. R.id.noDataView if only that stub is missing.
      id = R.id.badNetworkView;
      ViewStub badNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (badNetworkView == null) {
        break missingId;
      }

      id = R.id.dataErrorView;
      ViewStub dataErrorView = ViewBindings.findChildViewById(rootView, id);
      if (dataErrorView == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      // The included layout is fetched as a plain View because only its id is checked here; its
      // typed children are resolved by the nested bind call.
      View layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }
      // The nested bind runs at this point in the sequence, so its own lookups happen before
      // loadingView and noDataView are checked.
      ComRefreshNoHeaderBinding binding_layoutRefresh = ComRefreshNoHeaderBinding.bind(layoutRefresh);

      id = R.id.loadingView;
      ViewStub loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.noDataView;
      ViewStub noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root element throws ClassCastException
      // here.
      return new CoreFragmentTopicBinding((FrameLayout) rootView, badNetworkView, dataErrorView,
          binding_layoutRefresh, loadingView, noDataView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
