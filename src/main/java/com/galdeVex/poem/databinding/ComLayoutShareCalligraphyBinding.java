/*
 * Wraps the com_layout_share_calligraphy layout: a LinearLayout root holding two LinearLayouts,
 * one XQJustifyTextView and three AppCompatTextViews. inflate turns the resource into a view tree
 * and delegates to bind. bind looks up all six children by id in a fixed order and builds the
 * holder only if each is present; otherwise it throws with the resource name of the first missing
 * id.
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
import com.galdevex.common.view.aligntextview.XQJustifyTextView;

public final class ComLayoutShareCalligraphyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImgContain;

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

  public ComLayoutShareCalligraphyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llImgContain, @NonNull LinearLayout llQuote,
      @NonNull XQJustifyTextView tvAncientPoemContent, @NonNull AppCompatTextView tvAncientPoemFrom,
      @NonNull AppCompatTextView tvAncientPoemName, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.llImgContain = llImgContain;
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
  public static ComLayoutShareCalligraphyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutShareCalligraphyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching never happens inside this call. The parent, if any, only shapes the root's layout
    // params, and addView below needs it non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.com_layout_share_calligraphy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutShareCalligraphyBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // When a lookup returns null, the break skips the return and the throw below reads id as last
    // assigned. So if ll_img_contain and ll_quote exist but tv_ancient_poem_content does not, the
    // message names tv_ancient_poem_content and the last three ids are never searched.
    missingId: {
      id = R.id.ll_img_contain;
      LinearLayout llImgContain = rootView.findViewById(id);
      if (llImgContain == null) {
        break missingId;
      }

      id = R.id.ll_quote;
      LinearLayout llQuote = rootView.findViewById(id);
      if (llQuote == null) {
        break missingId;
      }

      id = R.id.tv_ancient_poem_content;
      // The view under this id must be an XQJustifyTextView; a plain text view here throws
      // ClassCastException at this assignment rather than reaching the missing-view message.
      XQJustifyTextView tvAncientPoemContent = rootView.findViewById(id);
      if (tvAncientPoemContent == null) {
        break missingId;
      }

      id = R.id.tv_ancient_poem_from;
      AppCompatTextView tvAncientPoemFrom = rootView.findViewById(id);
      if (tvAncientPoemFrom == null) {
        break missingId;
      }

      id = R.id.tv_ancient_poem_name;
      AppCompatTextView tvAncientPoemName = rootView.findViewById(id);
      if (tvAncientPoemName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ComLayoutShareCalligraphyBinding((LinearLayout) rootView, llImgContain, llQuote,
          tvAncientPoemContent, tvAncientPoemFrom, tvAncientPoemName, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
