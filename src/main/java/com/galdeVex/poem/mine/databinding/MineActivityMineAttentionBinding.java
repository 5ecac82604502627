/*
 * Holds typed references to the views of the mine_activity_mine_attention layout: a back image
 * button, two text views and a ViewPager from androidx.viewpager rather than ViewPager2. inflate
 * produces the view tree and passes it to bind. bind looks up the four ids in turn and returns the
 * holder only if all are present. Otherwise it throws a NullPointerException naming the first one
 * missing.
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

public final class MineActivityMineAttentionBinding implements ViewBinding {
  /**
   * Assigned from the view given to bind after a cast, so the root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatTextView tvAttention;

  @NonNull
  public final AppCompatTextView tvFans;

  /**
   * The id behind this field is the camel-case viewPager, unlike the snake_case ids of the other
   * views here.
   */
  @NonNull
  public final ViewPager viewPager;

  private MineActivityMineAttentionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton ivBack, @NonNull AppCompatTextView tvAttention,
      @NonNull AppCompatTextView tvFans, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAttention = tvAttention;
    this.tvFans = tvFans;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMineAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMineAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root while still taking layout
    // params from parent.
    View root = inflater.inflate(R.layout.mine_activity_mine_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMineAttentionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order is iv_back, tv_attention, tv_fans, viewPager; if both text views are absent, the
      // message names tv_attention.
      id = R.id.iv_back;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      AppCompatTextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      AppCompatTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A view with this id that is not an androidx.viewpager ViewPager fails this assignment with
      // ClassCastException.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Built only when all four lookups succeeded.
      return new MineActivityMineAttentionBinding((LinearLayout) rootView, ivBack, tvAttention,
          tvFans, viewPager);
    }
    // Names the missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
