/*
 * Binds a LinearLayout whose children include three ViewStub placeholders, two image views, two
 * text views and one plain View, and resolves each by id into a typed field. Both inflate
 * overloads inflate R.layout.com_view_style_1 and pass the result to bind. bind checks each id in
 * a fixed order and throws on the first one missing. The stubs are not inflated here, so the
 * caller chooses which placeholder to inflate.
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

public final class ComViewStyle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the placeholder itself; once a caller inflates it, the stub is replaced in the
   * hierarchy, so this field no longer refers to anything on screen.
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
   * Private, so instances come only from bind after every lookup has returned non-null.
   */
  private ComViewStyle1Binding(@NonNull LinearLayout rootView, @NonNull ViewStub calligraphyStub,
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
  public static ComViewStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComViewStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params and attachment is always false here;
    // the view is added by hand below when attachToParent is true, so a null parent is then not
    // allowed.
    View root = inflater.inflate(R.layout.com_view_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComViewStyle1Binding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw with id left at that view's id, so only the first
    // missing view is reported: with tvDate absent, the five earlier lookups succeed and the
    // message names tvDate.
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

      // The cast to LinearLayout throws ClassCastException if the layout root is another type,
      // even when every child was found.
      return new ComViewStyle1Binding((LinearLayout) rootView, calligraphyStub, coupletsStub,
          imgUserIcon, ivAppIcon, poemStub, tvDate, tvUserName, v1);
    }
    // getResourceName gives the full package:type/entry name, so the exception names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
