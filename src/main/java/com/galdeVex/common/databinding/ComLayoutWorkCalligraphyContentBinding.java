/*
 * Binds com_layout_work_calligraphy_content, a LinearLayout whose children include a
 * FlowImageLayout, a nested LinearLayout, an XQJustifyTextView and three AppCompatTextViews.
 * Inflation and binding are split: inflate creates the tree and bind resolves the six children by
 * id. bind returns a binding only when all six are present. Otherwise it throws an exception
 * naming the first id it failed to find, so a non-null field is guaranteed once construction
 * succeeds.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;
import com.galdevex.common.view.FlowImageLayout;
import com.galdevex.common.view.aligntextview.XQJustifyTextView;

public final class ComLayoutWorkCalligraphyContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowImageLayout ivPic;

  @NonNull
  public final LinearLayout llQuote;

  @NonNull
  public final XQJustifyTextView tvAncientPoemContent;

  @NonNull
  public final AppCompatTextView tvAncientPoemFrom;

  @NonNull
  public final AppCompatTextView tvAncientPoemName;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Only reachable from bind, after each child lookup has returned non-null.
   */
  private ComLayoutWorkCalligraphyContentBinding(@NonNull LinearLayout rootView,
      @NonNull FlowImageLayout ivPic, @NonNull LinearLayout llQuote,
      @NonNull XQJustifyTextView tvAncientPoemContent, @NonNull AppCompatTextView tvAncientPoemFrom,
      @NonNull AppCompatTextView tvAncientPoemName, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llQuote = llQuote;
    this.tvAncientPoemContent = tvAncientPoemContent;
    this.tvAncientPoemFrom = tvAncientPoemFrom;
    this.tvAncientPoemName = tvAncientPoemName;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutWorkCalligraphyContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutWorkCalligraphyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root that bind expects. Any
    // attaching happens through addView on the next line, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.com_layout_work_calligraphy_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutWorkCalligraphyContentBinding bind(@NonNull View rootView) {
    // The ids are checked in field order: iv_pic, ll_quote, tv_ancient_poem_content,
    // tv_ancient_poem_from, tv_ancient_poem_name, tv_desc. The first null result breaks out with
    // id still set to that entry, and later entries are not checked.
    int id;
    missingId: {
      id = R.id.iv_pic;
      FlowImageLayout ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_quote;
      LinearLayout llQuote = ViewBindings.findChildViewById(rootView, id);
      if (llQuote == null) {
        break missingId;
      }

      // The lookup's generic return type is inferred from the declared variable, so a view with
      // this id but another class fails with ClassCastException rather than returning null.
      id = R.id.tv_ancient_poem_content;
      XQJustifyTextView tvAncientPoemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAncientPoemContent == null) {
        break missingId;
      }

      id = R.id.tv_ancient_poem_from;
      AppCompatTextView tvAncientPoemFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvAncientPoemFrom == null) {
        break missingId;
      }

      id = R.id.tv_ancient_poem_name;
      AppCompatTextView tvAncientPoemName = ViewBindings.findChildViewById(rootView, id);
      if (tvAncientPoemName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout relies on the layout root being that type.
      return new ComLayoutWorkCalligraphyContentBinding((LinearLayout) rootView, ivPic, llQuote,
          tvAncientPoemContent, tvAncientPoemFrom, tvAncientPoemName, tvDesc);
    }
    // Reached only through a break. It turns the numeric id back into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
