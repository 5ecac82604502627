/*
 * Binds the layout_seekbar layout: a LinearLayout root with two image views, a title section under
 * rl_title, an AppCompatSeekBar and a text view, each held as a public final field. Both inflate
 * methods pass the new root to bind, which checks the five children in the order add image, reduce
 * image, title, seek bar, text. It throws with the resource name of the first one missing, and the
 * title view is wrapped in a LayoutTitleBinding as soon as it is found.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class LayoutSeekbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPAdd;

  @NonNull
  public final ImageView ivPReduce;

  @NonNull
  public final LayoutTitleBinding rlTitle;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvPro;

  private LayoutSeekbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPAdd,
      @NonNull ImageView ivPReduce, @NonNull LayoutTitleBinding rlTitle,
      @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatTextView tvPro) {
    this.rootView = rootView;
    this.ivPAdd = ivPAdd;
    this.ivPReduce = ivPReduce;
    this.rlTitle = rlTitle;
    this.seekBar = seekBar;
    this.tvPro = tvPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the root layout params from parent without attaching, so the return value is the
    // layout root; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeekbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_p_add;
      ImageView ivPAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPAdd == null) {
        break missingId;
      }

      id = R.id.iv_p_reduce;
      ImageView ivPReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivPReduce == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      // Runs before the last two lookups, so LayoutTitleBinding.bind is called on the title view
      // even when the bind later fails on seek_bar or tv_pro.
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      AppCompatTextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      return new LayoutSeekbarBinding((LinearLayout) rootView, ivPAdd, ivPReduce, binding_rlTitle,
          seekBar, tvPro);
    }
    // id still holds the lookup that broke out of the block, e.g. a layout without tv_pro leaves
    // it at R.id.tv_pro and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
