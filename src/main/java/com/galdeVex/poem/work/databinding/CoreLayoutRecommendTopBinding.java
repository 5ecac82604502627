/*
 * Binds the core_layout_recommend_top layout, whose root view is itself the ConvenientBanner. No
 * child lookup is done, so rootView and ivBanner refer to the same object.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;

import com.galdevex.poem.work.R;

public final class CoreLayoutRecommendTopBinding implements ViewBinding {
  @NonNull
  public final ConvenientBanner rootView;

  /**
   * The same instance as rootView, exposed under the banner's own name.
   */
  @NonNull
  public final ConvenientBanner ivBanner;

  public CoreLayoutRecommendTopBinding(@NonNull ConvenientBanner rootView,
      @NonNull ConvenientBanner ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public ConvenientBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreLayoutRecommendTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreLayoutRecommendTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.core_layout_recommend_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreLayoutRecommendTopBinding bind(@NonNull View rootView) {
    // An explicit null check that throws NullPointerException with the message "rootView", because
    // there is no lookup here that could report a missing ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root itself; a root that is not a ConvenientBanner throws ClassCastException here.
    ConvenientBanner ivBanner = (ConvenientBanner) rootView;

    return new CoreLayoutRecommendTopBinding((ConvenientBanner) rootView, ivBanner);
  }
}
