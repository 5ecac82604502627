/*
 * Binds com_item_picture_add: a LinearLayout root with seven required descendants, namely two
 * FrameLayouts, two AppCompatImageViews, an AppCompatImageButton, a ProgressBar and an
 * AppCompatTextView. bind looks them up in a fixed order and calls the constructor only once all
 * seven are found. Because inflate always ends in bind, a layout missing any of them fails at
 * inflation.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

/**
 * A view Binding class for the layout com_item_picture_add.
 */
@SuppressWarnings("all")
public final class ComItemPictureAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final FrameLayout flProgressBar;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatImageButton ivAdd;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvState;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded,
   * which is why each public field can be NonNull.
   */
  private ComItemPictureAddBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flItem,
      @NonNull FrameLayout flProgressBar, @NonNull AppCompatImageView itemImage,
      @NonNull AppCompatImageButton ivAdd, @NonNull AppCompatImageView ivDelete,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvState) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.flProgressBar = flProgressBar;
    this.itemImage = itemImage;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.progressBar = progressBar;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComItemPictureAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComItemPictureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent supplies layout parameters only. Attachment is the
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.com_item_picture_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComItemPictureAddBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the first missing view.
    int id;
    // Lookups run in the order of the checks below. For example, if fl_item, fl_progressBar and
    // item_image resolve but iv_add does not, the block breaks with id set to iv_add, and the
    // later views are never searched.
    missingId: {
      id = R.id.fl_item;
      FrameLayout flItem = ViewBindings.findChildViewById(rootView, id);
      if (flItem == null) {
        break missingId;
      }

      id = R.id.fl_progressBar;
      FrameLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.item_image;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageButton ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned non-null. The root is cast to
      // LinearLayout here, so a root of another type throws ClassCastException.
      return new ComItemPictureAddBinding((LinearLayout) rootView, flItem, flProgressBar,
          itemImage, ivAdd, ivDelete, progressBar, tvState);
    }
    // Converts the id into its resource name so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
