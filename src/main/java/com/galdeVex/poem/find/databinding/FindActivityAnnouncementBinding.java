/*
 * Binds the announcement screen's layout: a LinearLayout root holding three included sub-layouts
 * (a header, a refreshable list and a view-stub holder), each wrapped in its own binding. The
 * inflate overloads create the view tree and pass it to bind, which looks up each required child
 * by id and binds the included ones. bind then either builds the instance or throws, naming the
 * first id it could not find. All view references are final, so one instance describes one
 * inflated tree.
 */
package com.galdevex.poem.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComRefreshRecyclerviewBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.find.R;

public final class FindActivityAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final ComRefreshRecyclerviewBinding layoutRecyclerView;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  private FindActivityAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull ComRefreshRecyclerviewBinding layoutRecyclerView,
      @NonNull ComViewStubHolderBinding layoutViewStub) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutRecyclerView = layoutRecyclerView;
    this.layoutViewStub = layoutViewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters declared on the root are not applied and the
    // result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to compute layout parameters; attaching is done by hand so that
    // root is the inflated view rather than the parent. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.find_activity_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindActivityAnnouncementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id; because the
    // success path returns inside the block, the code after it runs only on failure.
    missingId: {
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // An included layout is bound by its own binding's bind, which checks that layout's children
      // in turn.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_recyclerView;
      View layoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerView == null) {
        break missingId;
      }
      ComRefreshRecyclerviewBinding binding_layoutRecyclerView = ComRefreshRecyclerviewBinding.bind(layoutRecyclerView);

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      // The root must be a LinearLayout; binding any other kind of view fails at this cast.
      return new FindActivityAnnouncementBinding((LinearLayout) rootView, binding_layoutHead,
          binding_layoutRecyclerView, binding_layoutViewStub);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
