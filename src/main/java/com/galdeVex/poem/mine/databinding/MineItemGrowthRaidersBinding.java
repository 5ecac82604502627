/*
 * Binds a growth raiders item, a RelativeLayout root with two text views from
 * R.layout.mine_item_growth_raiders. Both inflate forms end in bind, which needs both children
 * present and the root to be a RelativeLayout.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.mine.R;

public final class MineItemGrowthRaidersBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, the class bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private; bind alone creates instances, with both views already checked.
   */
  private MineItemGrowthRaidersBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static MineItemGrowthRaidersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static MineItemGrowthRaidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does that only on request.
    View root = inflater.inflate(R.layout.mine_item_growth_raiders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemGrowthRaidersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // tv_desc is checked first, so if both are missing the exception names tv_desc; tv_name is
    // reported only when tv_desc was found.
    missingId: {
      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Fails on the cast if the root is not a RelativeLayout.
      return new MineItemGrowthRaidersBinding((RelativeLayout) rootView, tvDesc, tvName);
    }
    // Turns the failing ID into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
