/*
 * Wraps the com_item_work_poem_content layout, whose RelativeLayout root holds ivPic, tvStyle and
 * tvTitle, in a typed binding. The inflate overloads build the view tree and pass it to bind. bind
 * resolves the three children in a fixed order and constructs the binding only when none is
 * missing. Otherwise it throws before any instance exists.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComItemWorkPoemContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatTextView tvStyle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ComItemWorkPoemContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPic, @NonNull AppCompatTextView tvStyle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComItemWorkPoemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to resolve against, and
    // nothing is attached. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComItemWorkPoemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_item_work_poem_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComItemWorkPoemContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_style;
      AppCompatTextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a RelativeLayout. A root of another type
      // fails here with a ClassCastException rather than the missing-view message.
      return new ComItemWorkPoemContentBinding((RelativeLayout) rootView, ivPic, tvStyle, tvTitle);
    }
    // The message is built from the resource name of the ID that failed, which makes clear which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
