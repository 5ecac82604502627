/*
 * Wraps the com_layout_share_poem layout: a LinearLayout root holding a LinearLayout, an
 * XQJustifyTextView and an AppCompatTextView. inflate builds the tree and passes it to bind, which
 * finds the three children by id and constructs the holder only when none is missing.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.galdevex.common.view.aligntextview.XQJustifyTextView;

public final class ComLayoutSharePoemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImgContain;

  @NonNull
  public final XQJustifyTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ComLayoutSharePoemBinding(@NonNull LinearLayout rootView,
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
    // A given parent only supplies layout params; attaching is left to addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.com_layout_share_poem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutSharePoemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The ids are tried in the order ll_img_contain, tv_content, tv_title, and the first null
    // breaks out of the block with id still set. A tree missing only tv_title gets an exception
    // naming tv_title.
    missingId: {
      id = R.id.ll_img_contain;
      LinearLayout llImgContain = rootView.findViewById(id);
      if (llImgContain == null) {
        break missingId;
      }

      id = R.id.tv_content;
      XQJustifyTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // three lookups succeed.
      return new ComLayoutSharePoemBinding((LinearLayout) rootView, llImgContain, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
