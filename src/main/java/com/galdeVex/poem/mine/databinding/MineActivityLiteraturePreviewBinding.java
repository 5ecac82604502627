/*
 * Holds typed references to the views of the mine_activity_literature_preview layout: a
 * DrawerLayout, an included head layout, a right-hand LinearLayout, a RecyclerView and a
 * ViewPager2. Both inflate overloads inflate the layout and hand the result to bind. bind looks
 * each view up by id below the root and builds the holder only when all of them are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.poem.mine.R;

public final class MineActivityLiteraturePreviewBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which casts it, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Wraps the included head layout rather than holding its root view, so the head's own children
   * are reached through this nested binding.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  private MineActivityLiteraturePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull LinearLayout llRight, @NonNull RecyclerView recyclerView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.layoutHead = layoutHead;
    this.llRight = llRight;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityLiteraturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityLiteraturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.mine_activity_literature_preview, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityLiteraturePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup so that after a break it names the view that failed; for
      // example, if drawer_layout is found but layout_head is not, the message names layout_head.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new MineActivityLiteraturePreviewBinding((LinearLayout) rootView, drawerLayout,
          binding_layoutHead, llRight, recyclerView, viewPager);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
