/*
 * Binds the find_activity_survey layout: inflate creates the tree, and bind looks up each required
 * child by ID and returns an instance holding them. getRoot hands back the LinearLayout root for
 * display. The two included layouts, the header and the view-stub holder, are found as plain views
 * and wrapped in their own binding classes before construction. The first ID not found stops
 * binding with a NullPointerException naming it.
 */
package com.galdevex.poem.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.common.view.aligntextview.XQJustifyTextView;
import com.galdevex.poem.find.R;

public final class FindActivitySurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  /**
   * Binding for the included stub holder; reach its views through this binding instead of
   * searching the tree again.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final LinearLayout llBasic;

  @NonNull
  public final XQJustifyTextView tvRemind;

  @NonNull
  public final WebView webView;

  private FindActivitySurveyBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull LinearLayout llBasic,
      @NonNull XQJustifyTextView tvRemind, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.layoutHead = layoutHead;
    this.layoutViewStub = layoutViewStub;
    this.llBasic = llBasic;
    this.tvRemind = tvRemind;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root and not parent.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.find_activity_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindActivitySurveyBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed lookup jump to one error path. id keeps the last ID tried, so
    // the message names the first missing view in lookup order.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      // bind on the stub holder may throw on its own before ll_basic and the later IDs are
      // checked.
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.ll_basic;
      LinearLayout llBasic = ViewBindings.findChildViewById(rootView, id);
      if (llBasic == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      XQJustifyTextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the root of find_activity_survey is a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new FindActivitySurveyBinding((LinearLayout) rootView, btSubmit, binding_layoutHead,
          binding_layoutViewStub, llBasic, tvRemind, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
