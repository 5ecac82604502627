/*
 * Binds the ranking screen's layout: a LinearLayout root with an included transparent header, a
 * TabLayout, two text views and a ViewPager2. inflate creates the tree and defers to bind. bind
 * checks each required child in a fixed order and throws on the first one absent, so a
 * successfully built instance has every field set. Instances exist only through bind, because the
 * constructor is private.
 */
package com.galdevex.poem.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galdevex.common.databinding.ComLayoutTransparentHeadBinding;
import com.galdevex.poem.find.R;
import com.google.android.material.tabs.TabLayout;

public final class FindActivityAsRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComLayoutTransparentHeadBinding layoutHead;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvSelfRank;

  @NonNull
  public final AppCompatTextView tvStatisticsTime;

  @NonNull
  public final ViewPager2 viewPager;

  private FindActivityAsRankingBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutTransparentHeadBinding layoutHead, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvSelfRank, @NonNull AppCompatTextView tvStatisticsTime,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.tabLayout = tabLayout;
    this.tvSelfRank = tvSelfRank;
    this.tvStatisticsTime = tvStatisticsTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindActivityAsRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so layout parameters set on the root in
    // the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindActivityAsRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the returned view is the layout's
    // own root, which bind needs; addView below does the attaching.
    View root = inflater.inflate(R.layout.find_activity_as_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindActivityAsRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The header is an included layout, so it is found as a plain View and then bound by its own
      // class.
      ComLayoutTransparentHeadBinding binding_layoutHead = ComLayoutTransparentHeadBinding.bind(layoutHead);

      id = R.id.tab_layout;
      // The lookup's generic result is cast to TabLayout on assignment; a different widget under
      // this id fails with a ClassCastException here rather than with a missing-id error.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_self_rank;
      AppCompatTextView tvSelfRank = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRank == null) {
        break missingId;
      }

      id = R.id.tv_statistics_time;
      AppCompatTextView tvStatisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsTime == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a LinearLayout fails at
      // this cast.
      return new FindActivityAsRankingBinding((LinearLayout) rootView, binding_layoutHead, tabLayout,
          tvSelfRank, tvStatisticsTime, viewPager);
    }
    // Reached only after a break above; the message carries the resource name of the id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
