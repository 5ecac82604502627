/*
 * Wraps the study_item_book_list layout as a ViewBinding with typed references to its cover image,
 * cover frame, download icon and name text. Both inflate overloads end in bind. bind looks up each
 * required child by ID and builds the instance only when all four exist; otherwise it throws,
 * naming the first missing ID.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.study.R;

public final class StudyItemBookListBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatTextView name;

  private StudyItemBookListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView cover, @NonNull FrameLayout flCover,
      @NonNull AppCompatImageView ivDownload, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.cover = cover;
    this.flCover = flCover;
    this.ivDownload = ivDownload;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the returned view the layout's own root rather
    // than parent, while parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.study_item_book_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemBookListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed; for example,
    // if cover is found but fl_cover is not, the message names fl_cover.
    missingId: {
      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws.
      return new StudyItemBookListBinding((FrameLayout) rootView, cover, flCover, ivDownload,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
