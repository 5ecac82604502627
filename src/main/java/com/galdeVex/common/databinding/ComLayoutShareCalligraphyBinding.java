/*
 * Gives typed access to the views of the calligraphy share layout. The inflate overloads build the
 * tree from R.layout.com_layout_share_calligraphy and hand it to bind. bind resolves six children
 * by id, in order, and throws as soon as one is missing. When all six are found, it wraps them
 * with the root in a holder whose fields never change after construction.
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
import com.galdevex.common.view.aligntextview.XQJustifyTextView;

public final class ComLayoutShareCalligraphyBinding implements ViewBinding {
  /**
   * Top view, returned by getRoot. bind casts to LinearLayout, so any other top element type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImgContain;

  @NonNull
  public final LinearLayout llQuote;

  /**
   * Typed as the project's own XQJustifyTextView, so the layout element with this id must be that
   * class, or a subclass of it, for the lookup's result to fit.
   */
  @NonNull
  public final XQJustifyTextView tvAncientPoemContent;

  @NonNull
  public final AppCompatTextView tvAncientPoemFrom;

  @NonNull
  public final AppCompatTextView tvAncientPoemName;

  @NonNull
  public final AppCompatTextView tvDesc;

  private ComLayoutShareCalligraphyBinding(@NonNull LinearLayout rootView,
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
    // No parent and no attaching, so the caller places getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutShareCalligraphyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the next line adds the view at most once. Passing the
    // parent still lets the inflater size the layout params for it. attachToParent true with a
    // null parent is not allowed.
    View root = inflater.inflate(R.layout.com_layout_share_calligraphy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutShareCalligraphyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_img_contain;
      LinearLayout llImgContain = ViewBindings.findChildViewById(rootView, id);
      if (llImgContain == null) {
        break missingId;
      }

      id = R.id.ll_quote;
      LinearLayout llQuote = ViewBindings.findChildViewById(rootView, id);
      if (llQuote == null) {
        break missingId;
      }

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

      // Built only after all six lookups succeeded, so every field is non-null.
      return new ComLayoutShareCalligraphyBinding((LinearLayout) rootView, llImgContain, llQuote,
          tvAncientPoemContent, tvAncientPoemFrom, tvAncientPoemName, tvDesc);
    }
    // id keeps the first missing id in lookup order. For example, if tv_desc alone is absent, the
    // message ends with that id's package:id/tv_desc name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
