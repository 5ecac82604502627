/*
 * Binds the core_item_poetic_style layout, a RelativeLayout root with one image view and one text
 * view, to typed fields. Both inflate methods inflate the layout and pass the root to bind. bind
 * resolves the two children and builds the binding only if both exist. getRoot returns that same
 * root.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.work.R;

public final class CoreItemPoeticStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CoreItemPoeticStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivState, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemPoeticStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemPoeticStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent can only supply layout params; attaching happens solely
    // through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.core_item_poetic_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemPoeticStyleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // iv_state is checked first, so it is the id reported when both children are missing.
    missingId: {
      id = R.id.iv_state;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and fails with ClassCastException only after both
      // lookups have succeeded.
      return new CoreItemPoeticStyleBinding((RelativeLayout) rootView, ivState, tvTitle);
    }
    // Reached only through a break, with id holding the child that was not found, for example
    // R.id.tv_title when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
