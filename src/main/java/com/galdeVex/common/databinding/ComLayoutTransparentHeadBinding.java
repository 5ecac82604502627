/*
 * Binds the com_layout_transparent_head layout, whose root is a RelativeLayout holding one button,
 * two image buttons and two text views. Each inflate overload builds the view tree and passes its
 * root to bind. bind looks up every child by id in a fixed order, and either returns a binding
 * with all fields set or throws. Callers then reach the views through the public final fields and
 * getRoot.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComLayoutTransparentHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btPageMenu;

  @NonNull
  public final AppCompatImageButton ivHeadBack;

  @NonNull
  public final AppCompatImageButton ivPageMenu;

  @NonNull
  public final AppCompatTextView tvPageMenu;

  @NonNull
  public final AppCompatTextView tvPageTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ComLayoutTransparentHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btPageMenu, @NonNull AppCompatImageButton ivHeadBack,
      @NonNull AppCompatImageButton ivPageMenu, @NonNull AppCompatTextView tvPageMenu,
      @NonNull AppCompatTextView tvPageTitle) {
    this.rootView = rootView;
    this.btPageMenu = btPageMenu;
    this.ivHeadBack = ivHeadBack;
    this.ivPageMenu = ivPageMenu;
    this.tvPageMenu = tvPageMenu;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutTransparentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until the caller adds it to a
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutTransparentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done separately so that inflate returns the layout's own root and not the parent. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.com_layout_transparent_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutTransparentHeadBinding bind(@NonNull View rootView) {
    // id always holds the id being tried, so leaving the block reports the first missing view. For
    // example, if bt_page_menu is found but iv_head_back is not, id is still R.id.iv_head_back at
    // the break.
    int id;
    missingId: {
      id = R.id.bt_page_menu;
      AppCompatButton btPageMenu = ViewBindings.findChildViewById(rootView, id);
      if (btPageMenu == null) {
        break missingId;
      }

      id = R.id.iv_head_back;
      AppCompatImageButton ivHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBack == null) {
        break missingId;
      }

      id = R.id.iv_page_menu;
      AppCompatImageButton ivPageMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivPageMenu == null) {
        break missingId;
      }

      id = R.id.tv_page_menu;
      AppCompatTextView tvPageMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvPageMenu == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      AppCompatTextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ComLayoutTransparentHeadBinding((RelativeLayout) rootView, btPageMenu, ivHeadBack,
          ivPageMenu, tvPageMenu, tvPageTitle);
    }
    // getResourceName returns the full "package:id/entry" form, so the message ends with something
    // like ":id/iv_head_back" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
