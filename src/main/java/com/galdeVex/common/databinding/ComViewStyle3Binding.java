/*
 * Binds a LinearLayout with three ViewStub placeholders, two image views, two text views and one
 * plain View, each looked up by id and stored in a public field. The inflate overloads build
 * R.layout.com_view_style_3 and delegate to bind. bind walks the ids in a fixed sequence and
 * throws as soon as one cannot be found. The stubs are left uninflated, so the caller picks which
 * one to inflate.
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

public final class ComViewStyle3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the stub, not its content; after a caller inflates it, the stub is removed from its
   * parent and replaced, so this field points outside the visible tree.
   */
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

  /**
   * Only bind calls this, and only after all lookups have succeeded, which is why every field can
   * be marked non-null.
   */
  private ComViewStyle3Binding(@NonNull LinearLayout rootView, @NonNull ViewStub calligraphyStub,
      @NonNull ViewStub coupletsStub, @NonNull AppCompatImageView imgUserIcon,
      @NonNull AppCompatImageView ivAppIcon, @NonNull ViewStub poemStub,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvUserName, @NonNull View v1) {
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
  public static ComViewStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComViewStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to compute layout params and never attaches; the addView
    // below attaches only when attachToParent is true, and it then requires a non-null parent.
    View root = inflater.inflate(R.layout.com_view_style_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComViewStyle3Binding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps past the return to the throw, keeping id at the view not found:
    // with poem_stub missing, the first four lookups succeed and the message names poem_stub.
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

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException after the children were found.
      return new ComViewStyle3Binding((LinearLayout) rootView, calligraphyStub, coupletsStub,
          imgUserIcon, ivAppIcon, poemStub, tvDate, tvUserName, v1);
    }
    // getResourceName expands the int id to package:type/entry, so the exception text points at
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
