/*
 * Binds find_fragment_find, exposing two CardViews, a ConvenientBanner, a LinearLayout and a
 * RecyclerView under a LinearLayout root. inflate builds the tree and forwards its root to bind.
 * bind checks the five IDs in order and either constructs the binding or throws a
 * NullPointerException naming the first missing one. Nothing is kept between calls, so each
 * inflate or bind yields a new, independent instance.
 */
package com.galdevex.poem.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.find.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

public final class FindFragmentFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDailyAnswer;

  @NonNull
  public final CardView cvRank;

  @NonNull
  public final ConvenientBanner ivExploreBanner;

  @NonNull
  public final LinearLayout llKnowledge;

  @NonNull
  public final RecyclerView recyclerView;

  private FindFragmentFindBinding(@NonNull LinearLayout rootView, @NonNull CardView cvDailyAnswer,
      @NonNull CardView cvRank, @NonNull ConvenientBanner ivExploreBanner,
      @NonNull LinearLayout llKnowledge, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cvDailyAnswer = cvDailyAnswer;
    this.cvRank = cvRank;
    this.ivExploreBanner = ivExploreBanner;
    this.llKnowledge = llKnowledge;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindFragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindFragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. The parent, if any, only
    // supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.find_fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindFragmentFindBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the shared failure path below reports whichever ID
    // was being looked up when the break happened.
    missingId: {
      id = R.id.cv_daily_answer;
      CardView cvDailyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cvDailyAnswer == null) {
        break missingId;
      }

      id = R.id.cv_rank;
      CardView cvRank = ViewBindings.findChildViewById(rootView, id);
      if (cvRank == null) {
        break missingId;
      }

      id = R.id.iv_explore_banner;
      // The lookup's result is assigned as a ConvenientBanner, so the layout must declare this ID
      // on a view of that class; otherwise a ClassCastException is thrown instead of the
      // missing-ID message.
      ConvenientBanner ivExploreBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivExploreBanner == null) {
        break missingId;
      }

      id = R.id.ll_knowledge;
      LinearLayout llKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledge == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if bind is given a root of another
      // type.
      return new FindFragmentFindBinding((LinearLayout) rootView, cvDailyAnswer, cvRank,
          ivExploreBanner, llKnowledge, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
