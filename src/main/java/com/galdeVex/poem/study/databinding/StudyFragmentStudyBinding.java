/*
 * Binds the study_fragment_study layout, a LinearLayout root that contains an included header. The
 * inflate methods lead to bind, which finds the included view by layout_head and hands it to
 * ComLayoutTransparentHeadBinding.bind. The resulting nested binding is stored, rather than the
 * header view itself. A missing layout_head throws an error naming that id.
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

import com.galdevex.common.databinding.ComLayoutTransparentHeadBinding;
import com.galdevex.poem.study.R;

/**
 * View binding for the study layout. Includes the transparent header.
 */
public final class StudyFragmentStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding; callers reach the header's children through its fields rather than by their
   * own id lookups.
   */
  @NonNull
  public final ComLayoutTransparentHeadBinding layoutHead;

  private StudyFragmentStudyBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutTransparentHeadBinding layoutHead) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyFragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that inflate returns the layout root; parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static StudyFragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_fragment_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyFragmentStudyBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Only the include's id is resolved against this root. The header's own children are
      // resolved by the nested bind against the included view.
      ComLayoutTransparentHeadBinding binding = ComLayoutTransparentHeadBinding.bind(layoutHead);

      // The cast requires the layout root to be a LinearLayout.
      return new StudyFragmentStudyBinding((LinearLayout) rootView, binding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
