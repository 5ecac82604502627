/*
 * Binds one integral detail row: a LinearLayout root containing a nested LinearLayout and four
 * text views, inflated from R.layout.mine_item_integral_detail. The inflate overloads delegate to
 * bind. bind looks up the five children by ID, stops at the first missing one, and otherwise
 * builds the binding around the root cast to LinearLayout.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.mine.R;

public final class MineItemIntegralDetailBinding implements ViewBinding {
  /**
   * The item's root, separate from the nested ll field; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by R.id.ll below the root; the lookup does not match the root itself.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvScore;

  /**
   * Private; bind calls it only once all five lookups have returned non-null.
   */
  private MineItemIntegralDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRemark, @NonNull AppCompatTextView tvScore) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing.
   */
  @NonNull
  public static MineItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true.
   */
  @NonNull
  public static MineItemIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root joins parent only through the addView call
    // below.
    View root = inflater.inflate(R.layout.mine_item_integral_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemIntegralDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // Children are checked as ll, tv_date, tv_name, tv_remark, tv_score. A layout lacking only
    // tv_remark gets through three lookups, leaves id at R.id.tv_remark, and never searches for
    // tv_score.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Casts the root, which must be a LinearLayout, after all five children have been found.
      return new MineItemIntegralDetailBinding((LinearLayout) rootView, ll, tvDate, tvName,
          tvRemark, tvScore);
    }
    // Looks up the resource name of the ID whose search failed, so the message shows its name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
