/*
 * Wraps the com_layout_comment layout in an object holding its RelativeLayout root, three
 * AppCompatImageButton children and one AppCompatTextView. inflate builds the view tree and passes
 * it to bind, and bind resolves each child by id before calling the constructor, so a returned
 * object has no null field.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;

public final class ComLayoutCommentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton ivCollection;

  @NonNull
  public final AppCompatImageButton ivLike;

  @NonNull
  public final AppCompatImageButton ivShare;

  @NonNull
  public final AppCompatTextView tvComment;

  public ComLayoutCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton ivCollection, @NonNull AppCompatImageButton ivLike,
      @NonNull AppCompatImageButton ivShare, @NonNull AppCompatTextView tvComment) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. A given parent only supplies layout params, and
    // attaching is done by addView below, so attachToParent true with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.com_layout_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutCommentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block past the return and leaves id on the
    // missing view. For example, if iv_share is absent, the message names it and tv_comment is
    // never searched.
    missingId: {
      id = R.id.iv_collection;
      AppCompatImageButton ivCollection = rootView.findViewById(id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageButton ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageButton ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException even when all children were found.
      return new ComLayoutCommentBinding((RelativeLayout) rootView, ivCollection, ivLike, ivShare,
          tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
