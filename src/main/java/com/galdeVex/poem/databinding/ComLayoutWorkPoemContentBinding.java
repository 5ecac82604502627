/*
 * Holds typed references to the two child views of the com_layout_work_poem_content layout, which
 * has a LinearLayout root. inflate builds the layout and passes its root to bind. bind looks up
 * ivPic and then tvContent, and throws with the resource name of whichever is missing first.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.galdevex.common.view.FlowImageLayout;
import com.galdevex.common.view.aligntextview.XQJustifyTextView;

public final class ComLayoutWorkPoemContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlowImageLayout ivPic;

  @NonNull
  public final XQJustifyTextView tvContent;

  public ComLayoutWorkPoemContentBinding(@NonNull LinearLayout rootView,
      @NonNull FlowImageLayout ivPic, @NonNull XQJustifyTextView tvContent) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutWorkPoemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutWorkPoemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.com_layout_work_poem_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutWorkPoemContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for both failed lookups; code after it runs only when a
    // view is absent, with id naming that view.
    missingId: {
      id = R.id.iv_pic;
      FlowImageLayout ivPic = (FlowImageLayout) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_content;
      XQJustifyTextView tvContent = (XQJustifyTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the tree was built from a
      // layout with another root type.
      return new ComLayoutWorkPoemContentBinding((LinearLayout) rootView, ivPic, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
