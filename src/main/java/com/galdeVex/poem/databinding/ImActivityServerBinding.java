/*
 * Holds the LinearLayout root of the im_activity_server layout plus two nested holders,
 * ComLayoutHeadBinding and ComViewStubHolderBinding, for layouts included in it. bind finds the
 * root view of each included layout by its include ID. It passes that view to the nested holder's
 * own bind. The nested holders are therefore built on the included root views, not on this root.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;

public final class ImActivityServerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  public ImActivityServerBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull ComViewStubHolderBinding layoutViewStub) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutViewStub = layoutViewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; with attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.im_activity_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityServerBinding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup so that the code after the labeled block can name the
    // include that was not found.
    int id;
    missingId: {
      id = R.id.layout_head;
      // Found as a plain View because it is passed to ComLayoutHeadBinding.bind rather than
      // stored; the null check covers only the included root, and any checks on its children
      // belong to that class.
      View layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }
      // The nested bind runs before layout_view_stub is looked up, so any exception it raises
      // comes out before the second include is checked.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_view_stub;
      View layoutViewStub = rootView.findViewById(id);
      if (layoutViewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      // The root is cast to LinearLayout, so a tree with another root type throws
      // ClassCastException here.
      return new ImActivityServerBinding((LinearLayout) rootView, binding_layoutHead,
          binding_layoutViewStub);
    }
    // id is still R.id.layout_head or R.id.layout_view_stub, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
