/*
 * Binds the layout_poem_text_set_bottom layout, a LinearLayout root holding an image view, a
 * RecyclerView, eleven text views and four plain views, to seventeen public final fields. Both
 * inflate methods hand the new root to bind, which is also the entry point for an already inflated
 * view. bind fetches the seventeen children one by one in declaration order and constructs the
 * binding only if none is null. The first absent id stops the search and is reported in a
 * NullPointerException.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class LayoutPoemTextSetBottomBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is typed as LinearLayout, so bind requires the
   * layout root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tvBold1;

  @NonNull
  public final AppCompatTextView tvBold2;

  @NonNull
  public final AppCompatTextView tvDefaultSet;

  @NonNull
  public final AppCompatTextView tvFontContent;

  @NonNull
  public final AppCompatTextView tvFontMinus1;

  @NonNull
  public final AppCompatTextView tvFontMinus2;

  @NonNull
  public final AppCompatTextView tvFontPlus1;

  @NonNull
  public final AppCompatTextView tvFontPlus2;

  @NonNull
  public final AppCompatTextView tvFontTitle;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries this id, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View v11;

  @NonNull
  public final View v12;

  @NonNull
  public final View v21;

  @NonNull
  public final View v22;

  /**
   * Reachable only from bind, which passes it non-null views in the same order as this parameter
   * list; it stores the references and checks nothing itself.
   */
  private LayoutPoemTextSetBottomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tvBold1, @NonNull AppCompatTextView tvBold2,
      @NonNull AppCompatTextView tvDefaultSet, @NonNull AppCompatTextView tvFontContent,
      @NonNull AppCompatTextView tvFontMinus1, @NonNull AppCompatTextView tvFontMinus2,
      @NonNull AppCompatTextView tvFontPlus1, @NonNull AppCompatTextView tvFontPlus2,
      @NonNull AppCompatTextView tvFontTitle, @NonNull View v11, @NonNull View v12,
      @NonNull View v21, @NonNull View v22) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBold1 = tvBold1;
    this.tvBold2 = tvBold2;
    this.tvDefaultSet = tvDefaultSet;
    this.tvFontContent = tvFontContent;
    this.tvFontMinus1 = tvFontMinus1;
    this.tvFontMinus2 = tvFontMinus2;
    this.tvFontPlus1 = tvFontPlus1;
    this.tvFontPlus2 = tvFontPlus2;
    this.tvFontTitle = tvFontTitle;
    this.v11 = v11;
    this.v12 = v12;
    this.v21 = v21;
    this.v22 = v22;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left detached
   * for the caller to add.
   */
  @NonNull
  public static LayoutPoemTextSetBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPoemTextSetBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is done separately below so
    // that inflate still returns the layout root, and attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_poem_text_set_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPoemTextSetBottomBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a break leaves it at the missing one, which the code
    // after the block reads.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The result is assigned to a RecyclerView, so a view found under this id but of another
      // class throws ClassCastException here instead of returning null.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_bold_1;
      AppCompatTextView tvBold1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBold1 == null) {
        break missingId;
      }

      id = R.id.tv_bold_2;
      AppCompatTextView tvBold2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBold2 == null) {
        break missingId;
      }

      id = R.id.tv_default_set;
      AppCompatTextView tvDefaultSet = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultSet == null) {
        break missingId;
      }

      id = R.id.tv_font_content;
      AppCompatTextView tvFontContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFontContent == null) {
        break missingId;
      }

      id = R.id.tv_font_minus_1;
      AppCompatTextView tvFontMinus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFontMinus1 == null) {
        break missingId;
      }

      id = R.id.tv_font_minus_2;
      AppCompatTextView tvFontMinus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFontMinus2 == null) {
        break missingId;
      }

      id = R.id.tv_font_plus_1;
      AppCompatTextView tvFontPlus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFontPlus1 == null) {
        break missingId;
      }

      id = R.id.tv_font_plus_2;
      AppCompatTextView tvFontPlus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFontPlus2 == null) {
        break missingId;
      }

      id = R.id.tv_font_title;
      AppCompatTextView tvFontTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFontTitle == null) {
        break missingId;
      }

      // These four lookups ask only for View, so for them only absence, not type, can stop the
      // bind.
      id = R.id.v11;
      View v11 = ViewBindings.findChildViewById(rootView, id);
      if (v11 == null) {
        break missingId;
      }

      id = R.id.v12;
      View v12 = ViewBindings.findChildViewById(rootView, id);
      if (v12 == null) {
        break missingId;
      }

      id = R.id.v21;
      View v21 = ViewBindings.findChildViewById(rootView, id);
      if (v21 == null) {
        break missingId;
      }

      id = R.id.v22;
      View v22 = ViewBindings.findChildViewById(rootView, id);
      if (v22 == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's outermost view is a LinearLayout; the views
      // are passed in the constructor's parameter order.
      return new LayoutPoemTextSetBottomBinding((LinearLayout) rootView, ivCancel, recyclerView,
          tv1, tv2, tvBold1, tvBold2, tvDefaultSet, tvFontContent, tvFontMinus1, tvFontMinus2,
          tvFontPlus1, tvFontPlus2, tvFontTitle, v11, v12, v21, v22);
    }
    // getResourceName turns the failing id into its readable name, e.g. a layout lacking
    // tv_font_title is reported by that entry rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
