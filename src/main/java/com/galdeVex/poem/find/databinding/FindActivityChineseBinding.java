/*
 * Binds the find_activity_chinese layout to typed fields. inflate builds the view tree, and bind
 * looks up the search button, edit text, spinner and included header below its root. The private
 * constructor stores those views with that root. bind stops at the first view it cannot find and
 * throws with that view's resource name.
 */
package com.galdevex.poem.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.poem.find.R;

public final class FindActivityChineseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btSearch;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final AppCompatSpinner spType;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FindActivityChineseBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btSearch,
      @NonNull AppCompatEditText etContent, @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull AppCompatSpinner spType) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.etContent = etContent;
    this.layoutHead = layoutHead;
    this.spType = spType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindActivityChineseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindActivityChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done next, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.find_activity_chinese, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindActivityChineseBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.bt_search;
      AppCompatButton btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The included header gets its own binding, built from the view found above.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.sp_type;
      AppCompatSpinner spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, the type getRoot returns.
      return new FindActivityChineseBinding((LinearLayout) rootView, btSearch, etContent,
          binding_layoutHead, spType);
    }
    // id still holds the failed lookup: with bt_search found and et_content missing, the message
    // ends in a name of the form package:id/et_content, and sp_type is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
