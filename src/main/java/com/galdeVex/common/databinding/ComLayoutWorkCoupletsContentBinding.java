/*
 * Binds com_layout_work_couplets_content, a LinearLayout holding a FlowImageLayout and three
 * AppCompatTextViews. inflate creates the tree from the layout resource, and bind finds the four
 * children by id. bind returns a binding with all of them set, or throws NullPointerException
 * naming the first missing id.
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
import com.galdevex.common.view.FlowImageLayout;

public final class ComLayoutWorkCoupletsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowImageLayout ivPic;

  @NonNull
  public final AppCompatTextView tvDownContent;

  @NonNull
  public final AppCompatTextView tvHP;

  @NonNull
  public final AppCompatTextView tvUpContent;

  /**
   * Reached only from bind, so every field is non-null.
   */
  private ComLayoutWorkCoupletsContentBinding(@NonNull LinearLayout rootView,
      @NonNull FlowImageLayout ivPic, @NonNull AppCompatTextView tvDownContent,
      @NonNull AppCompatTextView tvHP, @NonNull AppCompatTextView tvUpContent) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvDownContent = tvDownContent;
    this.tvHP = tvHP;
    this.tvUpContent = tvUpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutWorkCoupletsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutWorkCoupletsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. When attachToParent is true, parent
    // must be non-null for addView to work.
    View root = inflater.inflate(R.layout.com_layout_work_couplets_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutWorkCoupletsContentBinding bind(@NonNull View rootView) {
    // id tracks the current lookup: iv_pic, then tv_down_content, tv_h_p and tv_up_content. A
    // failed lookup breaks out with id naming the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_pic;
      FlowImageLayout ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_down_content;
      AppCompatTextView tvDownContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDownContent == null) {
        break missingId;
      }

      // The resource id is tv_h_p while the field is tvHP; both names must stay in step with the
      // layout file.
      id = R.id.tv_h_p;
      AppCompatTextView tvHP = ViewBindings.findChildViewById(rootView, id);
      if (tvHP == null) {
        break missingId;
      }

      id = R.id.tv_up_content;
      AppCompatTextView tvUpContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ComLayoutWorkCoupletsContentBinding((LinearLayout) rootView, ivPic, tvDownContent,
          tvHP, tvUpContent);
    }
    // Runs only when a lookup broke out of the block. It resolves the numeric id to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
