/*
 * Gives typed access to the views of the poem share layout. inflate builds the tree from
 * R.layout.com_layout_share_poem and hands it to bind. bind resolves three children by id, in
 * order, and stores them with the root in final fields. The first child not found raises an
 * exception naming it.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;
import com.galdevex.common.view.aligntextview.XQJustifyTextView;

public final class ComLayoutSharePoemBinding implements ViewBinding {
  /**
   * Top view, returned by getRoot. The cast in bind requires the layout's top element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImgContain;

  /**
   * Must be an XQJustifyTextView, or a subclass, in the layout for the lookup's result to fit this
   * type.
   */
  @NonNull
  public final XQJustifyTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ComLayoutSharePoemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llImgContain, @NonNull XQJustifyTextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llImgContain = llImgContain;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutSharePoemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutSharePoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build fitting layout params. The view is added on the
    // next line, so attaching happens at most once, and true needs a non-null parent.
    View root = inflater.inflate(R.layout.com_layout_share_poem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutSharePoemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_img_contain;
      LinearLayout llImgContain = ViewBindings.findChildViewById(rootView, id);
      if (llImgContain == null) {
        break missingId;
      }

      id = R.id.tv_content;
      XQJustifyTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new ComLayoutSharePoemBinding((LinearLayout) rootView, llImgContain, tvContent,
          tvTitle);
    }
    // id names the first missing child. For example, if only tv_title is absent, the earlier two
    // lookups pass and the message reports tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
