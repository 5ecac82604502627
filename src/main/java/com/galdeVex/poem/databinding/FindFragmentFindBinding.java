/*
 * Holds typed references to four RecyclerViews, a ConvenientBanner and three LinearLayouts from
 * the find_fragment_find layout, which has a LinearLayout root. inflate builds the layout and
 * hands its root to bind. bind looks up the eight children in a fixed order and either builds the
 * holder or throws with the resource name of the first one missing. Nothing here sets adapters,
 * banner pages or listeners on these views; the holder only keeps the references.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

public final class FindFragmentFindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView aRecyclerView;

  @NonNull
  public final RecyclerView fhRecyclerView;

  /**
   * Declared as the library's banner type, so the cast in bind throws ClassCastException if the
   * view with this ID is of another class.
   */
  @NonNull
  public final ConvenientBanner ivExploreBanner;

  @NonNull
  public final RecyclerView jlRecyclerView;

  @NonNull
  public final LinearLayout llDt;

  @NonNull
  public final LinearLayout llFh;

  @NonNull
  public final LinearLayout llJl;

  @NonNull
  public final RecyclerView studyRecyclerView;

  /**
   * Stores the arguments unchanged; only bind checks that they come from the layout's IDs.
   */
  public FindFragmentFindBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView aRecyclerView, @NonNull RecyclerView fhRecyclerView,
      @NonNull ConvenientBanner ivExploreBanner, @NonNull RecyclerView jlRecyclerView,
      @NonNull LinearLayout llDt, @NonNull LinearLayout llFh, @NonNull LinearLayout llJl,
      @NonNull RecyclerView studyRecyclerView) {
    this.rootView = rootView;
    this.aRecyclerView = aRecyclerView;
    this.fhRecyclerView = fhRecyclerView;
    this.ivExploreBanner = ivExploreBanner;
    this.jlRecyclerView = jlRecyclerView;
    this.llDt = llDt;
    this.llFh = llFh;
    this.llJl = llJl;
    this.studyRecyclerView = studyRecyclerView;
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
    // Passing parent with false lets the inflater build layout parameters for the root without
    // attaching it; attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.find_fragment_find, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindFragmentFindBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up. For example, if iv_explore_banner is absent, the first two
    // lookups succeed and the third breaks out with id still equal to R.id.iv_explore_banner, so
    // the exception names that view.
    int id;
    missingId: {
      id = R.id.aRecyclerView;
      RecyclerView aRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (aRecyclerView == null) {
        break missingId;
      }

      id = R.id.fhRecyclerView;
      RecyclerView fhRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (fhRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_explore_banner;
      // findViewById searches rootView and its descendants and returns the first match; a null
      // result skips all later lookups.
      ConvenientBanner ivExploreBanner = (ConvenientBanner) rootView.findViewById(id);
      if (ivExploreBanner == null) {
        break missingId;
      }

      id = R.id.jlRecyclerView;
      RecyclerView jlRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (jlRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_dt;
      LinearLayout llDt = (LinearLayout) rootView.findViewById(id);
      if (llDt == null) {
        break missingId;
      }

      id = R.id.ll_fh;
      LinearLayout llFh = (LinearLayout) rootView.findViewById(id);
      if (llFh == null) {
        break missingId;
      }

      id = R.id.ll_jl;
      LinearLayout llJl = (LinearLayout) rootView.findViewById(id);
      if (llJl == null) {
        break missingId;
      }

      id = R.id.studyRecyclerView;
      RecyclerView studyRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (studyRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with a different root type throws
      // ClassCastException after every child check has passed.
      return new FindFragmentFindBinding((LinearLayout) rootView, aRecyclerView, fhRecyclerView,
          ivExploreBanner, jlRecyclerView, llDt, llFh, llJl, studyRecyclerView);
    }
    // Reached only through a break; getResourceName converts the numeric ID into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
