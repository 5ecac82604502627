/*
 * Binds the study_layout_dialog_listen_list layout to typed references for an AppCompatImageView,
 * a RecyclerView, a RelativeLayout and two AppCompatTextViews beneath a FrameLayout root. The
 * inflate overloads inflate the layout and give the root to bind. bind must find all five IDs
 * before the private constructor runs, so every field of a returned binding is set. Callers reach
 * the root through getRoot and the children through the public final fields.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.study.R;

/**
 * Constructor is private, so inflate and bind are the only sources of instances.
 */
public final class StudyLayoutDialogListenListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvMode;

  private StudyLayoutDialogListenListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlHeader, @NonNull AppCompatTextView tvClose,
      @NonNull AppCompatTextView tvMode) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.rlHeader = rlHeader;
    this.tvClose = tvClose;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyLayoutDialogListenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyLayoutDialogListenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's root; attachToParent true
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.study_layout_dialog_listen_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so an absent child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static StudyLayoutDialogListenListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // Field-name order sets which ID is reported: with tv_close and tv_mode both absent,
      // tv_close is named.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a FrameLayout.
      return new StudyLayoutDialogListenListBinding((FrameLayout) rootView, ivClose, recyclerView,
          rlHeader, tvClose, tvMode);
    }
    // id is the first absent view's resource ID, rendered as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
