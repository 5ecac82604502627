/*
 * Binds com_layout_work_poem_content, a LinearLayout with a FlowImageLayout and an
 * XQJustifyTextView. inflate builds the tree, and bind resolves both children by id. bind yields a
 * binding only when both children are found.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;
import com.galdevex.common.view.FlowImageLayout;
import com.galdevex.common.view.aligntextview.XQJustifyTextView;

public final class ComLayoutWorkPoemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowImageLayout ivPic;

  @NonNull
  public final XQJustifyTextView tvContent;

  /**
   * Called only by bind once both children are known to be non-null.
   */
  private ComLayoutWorkPoemContentBinding(@NonNull LinearLayout rootView,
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
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutWorkPoemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the layout root. If attachToParent is
    // true, the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.com_layout_work_poem_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutWorkPoemContentBinding bind(@NonNull View rootView) {
    // iv_pic is checked before tv_content. If iv_pic is missing, the error names iv_pic even when
    // tv_content is missing too.
    int id;
    missingId: {
      id = R.id.iv_pic;
      FlowImageLayout ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_content;
      XQJustifyTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ComLayoutWorkPoemContentBinding((LinearLayout) rootView, ivPic, tvContent);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
