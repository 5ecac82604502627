/*
 * Wraps an inflated crop_image_activity layout whose root view is itself a CropImageView, exposing
 * it both as the root and as cropImageView; each inflate overload builds the views and hands them
 * to bind, which does the cast.
 */
package com.bean.thirdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.theartofdev.edmodo.cropper.CropImageView;


public final class CropImageActivityBinding implements ViewBinding {
  @NonNull
  public final CropImageView rootView;

  @NonNull
  public final CropImageView cropImageView;

  public CropImageActivityBinding(@NonNull CropImageView rootView,
      @NonNull CropImageView cropImageView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public CropImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; attaching happens below,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.crop_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the crop view, so both fields hold the same object; a root of any other type
    // fails this cast with ClassCastException.
    CropImageView cropImageView = (CropImageView) rootView;
    
    return new CropImageActivityBinding((CropImageView) rootView, cropImageView);
  }
}
