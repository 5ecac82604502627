/*
 * Binds the answer-history screen's layout to typed fields. inflate turns the layout resource into
 * a view tree and passes it to bind. bind looks up the header include, the empty-state stub and
 * the list, and builds the binding only when all three are found. A missing view ends bind with a
 * NullPointerException naming that view's resource id, so callers get either a fully populated
 * binding or none.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.poem.study.R;

public final class StudyActivityAnswerHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  /**
   * Holds the stub itself; once the stub is inflated it is replaced in the hierarchy, so this
   * field then refers to a view that is no longer on screen.
   */
  @NonNull
  public final ViewStub noDataView;

  @NonNull
  public final RecyclerView recyclerView;

  private StudyActivityAnswerHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull ViewStub noDataView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.noDataView = noDataView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyActivityAnswerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityAnswerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout params, and attaching is done
    // separately below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.study_activity_answer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActivityAnswerHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layout_head;
      // Lookups run in field order, so if noDataView and recyclerView are both absent, the
      // exception names only noDataView.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.noDataView;
      ViewStub noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new StudyActivityAnswerHistoryBinding((LinearLayout) rootView, binding_layoutHead,
          noDataView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
