/*
 * Wraps a layout whose root is a LinearLayout and holds typed references to eight of its views:
 * three ViewStubs, two image views, two text views and a plain view v1. Callers either inflate the
 * layout through one of the two inflate overloads or hand an existing view tree to bind, and both
 * paths end in bind. bind looks up each child by id in a fixed order and builds the binding only
 * when all eight are found. All fields are final and set once by the private constructor, so a
 * binding is tied to the one view tree it was built from.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComViewStyleCustomBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it is given to LinearLayout, so a root of any
   * other type fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStub calligraphyStub;

  @NonNull
  public final ViewStub coupletsStub;

  @NonNull
  public final AppCompatImageView imgUserIcon;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final ViewStub poemStub;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final View v1;

  private ComViewStyleCustomBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub calligraphyStub, @NonNull ViewStub coupletsStub,
      @NonNull AppCompatImageView imgUserIcon, @NonNull AppCompatImageView ivAppIcon,
      @NonNull ViewStub poemStub, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvUserName, @NonNull View v1) {
    this.rootView = rootView;
    this.calligraphyStub = calligraphyStub;
    this.coupletsStub = coupletsStub;
    this.imgUserIcon = imgUserIcon;
    this.ivAppIcon = ivAppIcon;
    this.poemStub = poemStub;
    this.tvDate = tvDate;
    this.tvUserName = tvUserName;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComViewStyleCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the inflated root gets no layout params from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComViewStyleCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false here, so parent is only used to build the root's layout params.
    // Attaching is done by the separate addView call below. That call needs a non-null parent
    // whenever attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.com_view_style_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComViewStyleCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the view that failed. For
    // example, if poem_stub is absent, the first four lookups succeed and id is R.id.poem_stub
    // when control reaches the throw.
    missingId: {
      id = R.id.calligraphy_stub;
      ViewStub calligraphyStub = ViewBindings.findChildViewById(rootView, id);
      if (calligraphyStub == null) {
        break missingId;
      }

      id = R.id.couplets_stub;
      ViewStub coupletsStub = ViewBindings.findChildViewById(rootView, id);
      if (coupletsStub == null) {
        break missingId;
      }

      id = R.id.imgUserIcon;
      AppCompatImageView imgUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.poem_stub;
      ViewStub poemStub = ViewBindings.findChildViewById(rootView, id);
      if (poemStub == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      return new ComViewStyleCustomBinding((LinearLayout) rootView, calligraphyStub, coupletsStub,
          imgUserIcon, ivAppIcon, poemStub, tvDate, tvUserName, v1);
    }
    // getResourceName turns the int id into its package:id/entry name, so the message names the
    // missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
