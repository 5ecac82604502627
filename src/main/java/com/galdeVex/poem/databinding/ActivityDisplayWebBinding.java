/*
 * Binds the activity_display_web layout: a RelativeLayout root with an included header
 * (ComLayoutHeadBinding), a LinearProgressIndicator and a WebView. It follows the same
 * inflate-then-bind path as the video binding, with a third lookup added. The header is resolved
 * and wrapped first, then loading_view, then web_view, and the first id that cannot be found ends
 * bind with a NullPointerException.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdeVex.poem.R;
import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivityDisplayWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  /**
   * Material progress indicator exposed next to webView. This class only holds the reference and
   * sets no visibility or progress on it.
   */
  @NonNull
  public final LinearProgressIndicator loadingView;

  @NonNull
  public final WebView webView;

  private ActivityDisplayWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull LinearProgressIndicator loadingView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand, so bind always receives the inflated
    // root. A call with attachToParent true and a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_display_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      // Each lookup sets id before searching. If both loading_view and web_view are missing, the
      // break happens here, and the message names loading_view.
      id = R.id.loading_view;
      LinearProgressIndicator loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot; a different root type throws
      // ClassCastException.
      return new ActivityDisplayWebBinding((RelativeLayout) rootView, binding_layoutHead,
          loadingView, webView);
    }
    // getResourceName turns the failing numeric id into its resource name, so the message
    // identifies which of the three views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
