/*
 * Holds typed references to the views of the core_activity_write_menu layout: one image view,
 * three text views and five views typed as Button, all required. Callers either inflate the layout
 * through an inflate overload, which ends in bind, or call bind on a view tree they already have.
 * bind looks each view up in a fixed order and throws at the first one it cannot find, naming its
 * resource, so a binding is only ever built with every field non-null.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.work.R;

public final class CoreActivityWriteMenuBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCP;

  @NonNull
  public final AppCompatTextView tvGL;

  @NonNull
  public final AppCompatTextView tvNYear;

  @NonNull
  public final Button tvWAncient;

  @NonNull
  public final Button tvWCalligraphy;

  @NonNull
  public final Button tvWCouplets;

  @NonNull
  public final Button tvWEssay;

  @NonNull
  public final Button tvWModern;

  /**
   * Five parameters share the Button type and three share AppCompatTextView, so a swapped argument
   * in bind would still compile but put the wrong view in a field; the order here must match the
   * call in bind.
   */
  private CoreActivityWriteMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvCP,
      @NonNull AppCompatTextView tvGL, @NonNull AppCompatTextView tvNYear,
      @NonNull Button tvWAncient, @NonNull Button tvWCalligraphy, @NonNull Button tvWCouplets,
      @NonNull Button tvWEssay, @NonNull Button tvWModern) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCP = tvCP;
    this.tvGL = tvGL;
    this.tvNYear = tvNYear;
    this.tvWAncient = tvWAncient;
    this.tvWCalligraphy = tvWCalligraphy;
    this.tvWCouplets = tvWCouplets;
    this.tvWEssay = tvWEssay;
    this.tvWModern = tvWModern;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityWriteMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityWriteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; a given parent only supplies layout
    // params here, and attachment happens in the next step. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.core_activity_write_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityWriteMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break id names exactly the view that
      // was missing. For example, if iv_close and tv_c_p are found but tv_g_l is not, id holds
      // R.id.tv_g_l when control leaves the block and no later view is looked up.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_c_p;
      AppCompatTextView tvCP = ViewBindings.findChildViewById(rootView, id);
      if (tvCP == null) {
        break missingId;
      }

      id = R.id.tv_g_l;
      AppCompatTextView tvGL = ViewBindings.findChildViewById(rootView, id);
      if (tvGL == null) {
        break missingId;
      }

      id = R.id.tv_n_year;
      AppCompatTextView tvNYear = ViewBindings.findChildViewById(rootView, id);
      if (tvNYear == null) {
        break missingId;
      }

      id = R.id.tv_w_ancient;
      // Buttons are found the same way as the text views. If the view under this id is not a
      // Button, the assignment throws ClassCastException instead of taking the missing-view path.
      Button tvWAncient = ViewBindings.findChildViewById(rootView, id);
      if (tvWAncient == null) {
        break missingId;
      }

      id = R.id.tv_w_calligraphy;
      Button tvWCalligraphy = ViewBindings.findChildViewById(rootView, id);
      if (tvWCalligraphy == null) {
        break missingId;
      }

      id = R.id.tv_w_couplets;
      Button tvWCouplets = ViewBindings.findChildViewById(rootView, id);
      if (tvWCouplets == null) {
        break missingId;
      }

      id = R.id.tv_w_essay;
      Button tvWEssay = ViewBindings.findChildViewById(rootView, id);
      if (tvWEssay == null) {
        break missingId;
      }

      id = R.id.tv_w_modern;
      Button tvWModern = ViewBindings.findChildViewById(rootView, id);
      if (tvWModern == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, and any other root
      // type throws ClassCastException here.
      return new CoreActivityWriteMenuBinding((RelativeLayout) rootView, ivClose, tvCP, tvGL,
          tvNYear, tvWAncient, tvWCalligraphy, tvWCouplets, tvWEssay, tvWModern);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
