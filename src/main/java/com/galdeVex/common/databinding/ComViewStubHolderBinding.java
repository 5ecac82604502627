/*
 * Binds a FrameLayout that holds four ViewStub placeholders, so callers reach each stub through a
 * typed field and inflate only the one whose state they need to show. inflate builds
 * R.layout.com_view_stub_holder and hands it to bind. bind looks up every stub in a fixed order
 * and throws on the first one it cannot find. The root view also fills the layoutViewStub field.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComViewStubHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewStub badNetworkView;

  @NonNull
  public final ViewStub dataErrorView;

  /**
   * Same object as rootView, so changes made through this field and through getRoot affect one
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout layoutViewStub;

  @NonNull
  public final ViewStub loadingView;

  @NonNull
  public final ViewStub noDataView;

  /**
   * Private, so an instance exists only after bind has found all four stubs non-null.
   */
  private ComViewStubHolderBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub badNetworkView, @NonNull ViewStub dataErrorView,
      @NonNull FrameLayout layoutViewStub, @NonNull ViewStub loadingView,
      @NonNull ViewStub noDataView) {
    this.rootView = rootView;
    this.badNetworkView = badNetworkView;
    this.dataErrorView = dataErrorView;
    this.layoutViewStub = layoutViewStub;
    this.loadingView = loadingView;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComViewStubHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComViewStubHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with parent lets the inflater build layout params from parent without
    // attaching the view; attachment happens by hand below, and only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.com_view_stub_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComViewStubHolderBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the view that was not found, so
    // only the first missing stub is reported: if dataErrorView is absent, badNetworkView passes
    // and the message names dataErrorView.
    missingId: {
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

      // The root view itself is the layoutViewStub container
      FrameLayout layoutViewStub = (FrameLayout) rootView;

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

      return new ComViewStubHolderBinding((FrameLayout) rootView, badNetworkView, dataErrorView,
          layoutViewStub, loadingView, noDataView);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the error
    // shows which stub is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
