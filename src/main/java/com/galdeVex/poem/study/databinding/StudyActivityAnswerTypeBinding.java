/*
 * Holds typed references to the views of the study_activity_answer_type layout: a LinearLayout
 * root, a no-data panel with its text, a Lottie animation, an included header and a RecyclerView.
 * Both inflate overloads end in bind, which looks up each view by id under the root and builds the
 * instance only if all are found; otherwise it throws, naming the first missing id.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galdevex.common.databinding.ComLayoutTransparentHeadBinding;

import com.galdevex.poem.study.R;

public final class StudyActivityAnswerTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RLNoData;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * The included header is exposed as its own binding, which bind builds from the included root
   * view.
   */
  @NonNull
  public final ComLayoutTransparentHeadBinding layoutHead;

  @NonNull
  public final AppCompatTextView loadNoDataText;

  @NonNull
  public final RecyclerView recyclerView;

  public StudyActivityAnswerTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RLNoData, @NonNull LottieAnimationView animationView,
      @NonNull ComLayoutTransparentHeadBinding layoutHead,
      @NonNull AppCompatTextView loadNoDataText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.RLNoData = RLNoData;
    this.animationView = animationView;
    this.layoutHead = layoutHead;
    this.loadNoDataText = loadNoDataText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyActivityAnswerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityAnswerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root itself is returned; attaching is done by
    // hand afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.study_activity_answer_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActivityAnswerTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its id in id before checking, so a break leaves id on the view that was
    // missing; for example, if animationView is absent, the block exits before layout_head is
    // checked and the message names animationView.
    missingId: {
      id = R.id.RL_noData;
      RelativeLayout RLNoData = rootView.findViewById(id);
      if (RLNoData == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutTransparentHeadBinding binding_layoutHead = ComLayoutTransparentHeadBinding.bind(layoutHead);

      id = R.id.loadNoDataText;
      AppCompatTextView loadNoDataText = rootView.findViewById(id);
      if (loadNoDataText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with
      // ClassCastException.
      return new StudyActivityAnswerTypeBinding((LinearLayout) rootView, RLNoData, animationView,
          binding_layoutHead, loadNoDataText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
