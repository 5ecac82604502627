/*
 * Gives typed access to the four children of a LinearLayout-rooted share layout, including a
 * PinyinTextView for the content text. Inflation goes through bind, which resolves each child by
 * ID and either returns an instance or throws with the first missing ID. The private constructor
 * makes bind the only path to an instance.
 */
package com.galdevex.poem.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.data.R;
import com.galdevex.view.PinyinTextView;

public final class LayoutShareViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final PinyinTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutShareViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAppIcon, @NonNull AppCompatTextView tvAuthor,
      @NonNull PinyinTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that attaching is done by hand below. parent still supplies
    // the root's layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The order of the lookups decides which ID is reported when several are missing:
      // iv_app_icon is checked first and tv_title last.
      id = R.id.iv_app_icon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_author;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      PinyinTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is unchecked and runs only after all four children are found, so a
      // wrong root type surfaces as a ClassCastException, not as a missing-ID error.
      return new LayoutShareViewBinding((LinearLayout) rootView, ivAppIcon, tvAuthor, tvContent,
          tvTitle);
    }
    // Resolves the ID left in id by the failed step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
