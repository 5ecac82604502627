/*
 * Holds typed references to the views of the com_layout_work_calligraphy_content layout, which has
 * a LinearLayout root. The inflate overloads build the view tree from that layout and pass its
 * root to bind. bind looks up each required child by ID. It then either constructs the holder or
 * throws with the resource name of the first ID it did not find. A caller with an existing tree
 * can skip inflate and call bind directly, as long as the root is a LinearLayout that contains all
 * six views.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.galdevex.common.view.FlowImageLayout;
import com.galdevex.common.view.aligntextview.XQJustifyTextView;

public final class ComLayoutWorkCalligraphyContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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
   * Stores each argument as given, with no lookup or check, so only bind ties these references to
   * the IDs in the layout.
   */
  public ComLayoutWorkCalligraphyContentBinding(@NonNull LinearLayout rootView,
      @NonNull FlowImageLayout ivPic, @NonNull LinearLayout llQuote,
      @NonNull XQJustifyTextView tvAncientPoemContent,
      @NonNull AppCompatTextView tvAncientPoemFrom, @NonNull AppCompatTextView tvAncientPoemName,
      @NonNull AppCompatTextView tvDesc) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutWorkCalligraphyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from it, while false
    // keeps the root detached so that only the flag below decides attachment.
    View root = inflater.inflate(R.layout.com_layout_work_calligraphy_content, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutWorkCalligraphyContentBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break out of the labeled block, it still
    // holds the ID whose view was not found.
    int id;
    missingId: {
      id = R.id.iv_pic;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // a view with this ID exists but is of another type.
      FlowImageLayout ivPic = (FlowImageLayout) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_quote;
      LinearLayout llQuote = (LinearLayout) rootView.findViewById(id);
      if (llQuote == null) {
        break missingId;
      }

      id = R.id.tv_ancient_poem_content;
      XQJustifyTextView tvAncientPoemContent = (XQJustifyTextView) rootView.findViewById(id);
      if (tvAncientPoemContent == null) {
        break missingId;
      }

      id = R.id.tv_ancient_poem_from;
      AppCompatTextView tvAncientPoemFrom = (AppCompatTextView) rootView.findViewById(id);
      if (tvAncientPoemFrom == null) {
        break missingId;
      }

      id = R.id.tv_ancient_poem_name;
      AppCompatTextView tvAncientPoemName = (AppCompatTextView) rootView.findViewById(id);
      if (tvAncientPoemName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a tree with a different root type fails here
      // even when every child was found.
      return new ComLayoutWorkCalligraphyContentBinding((LinearLayout) rootView, ivPic, llQuote,
          tvAncientPoemContent, tvAncientPoemFrom, tvAncientPoemName, tvDesc);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full name, for
    // example a name ending in id/tv_desc when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
