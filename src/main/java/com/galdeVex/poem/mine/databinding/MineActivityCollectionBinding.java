/*
 * Holds the collection screen's views as public final fields: a back button, two text views for
 * the cloud and local choices, and a ViewPager. inflate builds the tree from
 * R.layout.mine_activity_collection and defers to bind. bind looks up the four ids under the root
 * in a fixed order and constructs the binding only when all four are present.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galdevex.poem.mine.R;

public final class MineActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton ivHeadBack;

  @NonNull
  public final AppCompatTextView tvCloud;

  @NonNull
  public final AppCompatTextView tvLocal;

  @NonNull
  public final ViewPager viewPager;

  private MineActivityCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton ivHeadBack, @NonNull AppCompatTextView tvCloud,
      @NonNull AppCompatTextView tvLocal, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivHeadBack = ivHeadBack;
    this.tvCloud = tvCloud;
    this.tvLocal = tvLocal;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent, so the caller must add getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root. attachToParent true then adds the root to the
    // parent, which must therefore be non-null.
    View root = inflater.inflate(R.layout.mine_activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_head_back;
      AppCompatImageButton ivHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBack == null) {
        break missingId;
      }

      id = R.id.tv_cloud;
      AppCompatTextView tvCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvCloud == null) {
        break missingId;
      }

      id = R.id.tv_local;
      AppCompatTextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is androidx ViewPager rather than ViewPager2, so a PagerAdapter, not a RecyclerView
      // adapter, drives its pages.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new MineActivityCollectionBinding((LinearLayout) rootView, ivHeadBack, tvCloud,
          tvLocal, viewPager);
    }
    // id still names the lookup that broke out, so the error points at the first missing view; if
    // iv_head_back is absent, nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
