/*
 * Binds the answers screen's layout. inflate creates the view tree and passes it to bind, which
 * resolves the header include, the stub-holder include and the pager in that order. Each include's
 * root is handed to its own binding type's bind, and the resulting bindings, not the raw views,
 * are stored. Any missing view ends bind with a NullPointerException carrying the resource name of
 * the first one not found.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.study.R;

public final class StudyActivityAnswersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final ViewPager viewPager;

  private StudyActivityAnswersBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull ComViewStubHolderBinding layoutViewStub,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutViewStub = layoutViewStub;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyActivityAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params here. Attachment goes through addView, so
    // both cases share the same bind path, and parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.study_activity_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActivityAnswersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layout_head;
      // Order matters for reporting: with layout_head present but both layout_view_stub and
      // viewPager absent, only layout_view_stub appears in the exception.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and it runs only after all three lookups have
      // succeeded.
      return new StudyActivityAnswersBinding((LinearLayout) rootView, binding_layoutHead,
          binding_layoutViewStub, viewPager);
    }
    // getResourceName gives a package-qualified name, so a missing pager yields a message ending
    // in ":id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
