/*
 * Binds a LinearLayout-rooted share layout that holds only an app icon and an SVerticalTextView
 * for its content. inflate expands the layout and passes the root to bind. bind looks up both
 * children by ID and returns an instance, or throws naming the first missing one.
 */
package com.galdevex.poem.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.SVerticalTextView;
import com.galdevex.poem.data.R;

public final class LayoutShareViewTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final SVerticalTextView tvContent;

  private LayoutShareViewTwoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAppIcon, @NonNull SVerticalTextView tvContent) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareViewTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given its XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareViewTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at inflation, and adding to it happens separately below,
    // so attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_share_view_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareViewTwoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // iv_app_icon is checked before tv_content, so if both are absent the message names
      // iv_app_icon.
      id = R.id.iv_app_icon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SVerticalTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast unchecked, so a non-LinearLayout root throws ClassCastException here,
      // after both children are found.
      return new LayoutShareViewTwoBinding((LinearLayout) rootView, ivAppIcon, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
