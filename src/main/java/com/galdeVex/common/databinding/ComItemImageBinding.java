/*
 * Binds the com_item_image layout, whose root view is an AppCompatImageView that is also exposed
 * as the public image field. inflate builds the view and hands it to bind, which checks for null
 * and casts.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galdevex.common.R;

/**
 * A view Binding class for the layout com_item_image.
 */
@SuppressWarnings("all")
public final class ComItemImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * This is the same object as rootView, so changes made through image and through getRoot affect
   * one view.
   */
  @NonNull
  public final AppCompatImageView image;

  private ComItemImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout parameters. The addView below
    // attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.com_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComItemImageBinding bind(@NonNull View rootView) {
    // Null input fails fast before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the image view.
    AppCompatImageView image = (AppCompatImageView) rootView;

    return new ComItemImageBinding((AppCompatImageView) rootView, image);
  }
}
