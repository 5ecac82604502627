/*
 * Binds the study_activity_listen_kind layout: a header and a view-stub holder, each wrapped in
 * its own nested binding, plus a RecyclerView. inflate builds the tree and hands its root to bind.
 * bind looks up the three children in order, wraps the first two and throws NullPointerException
 * naming the first id it cannot find.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.study.R;

public final class StudyActivityListenKindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding headerLayout;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final RecyclerView recyclerView;

  private StudyActivityListenKindBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding headerLayout,
      @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.layoutViewStub = layoutViewStub;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyActivityListenKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityListenKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The optional attach happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.study_activity_listen_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActivityListenKindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headerLayout;
      // Looked up as a plain View and wrapped only after the null check, so a missing header stops
      // here instead of reaching ComLayoutHeadBinding.bind.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_headerLayout = ComLayoutHeadBinding.bind(headerLayout);

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      // If headerLayout and layout_view_stub are found but recyclerView is not, id holds
      // R.id.recyclerView at the break. Both nested bindings have then been built and are dropped
      // before the throw.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; a root of another type
      // fails here even when every child was found.
      return new StudyActivityListenKindBinding((LinearLayout) rootView, binding_headerLayout,
          binding_layoutViewStub, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
