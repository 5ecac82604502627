/*
 * Binds the comment-bar layout once and gives callers typed references to its three image buttons
 * and its text view, so no ID lookups are needed later. Both inflate overloads build the tree from
 * R.layout.com_layout_comment and pass it to bind. bind resolves every child and throws if any is
 * absent, so a returned object always holds non-null views.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComLayoutCommentBinding implements ViewBinding {
  /**
   * Private, but reachable through getRoot, whose return type is narrowed to RelativeLayout so
   * callers get the concrete root without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton ivCollection;

  @NonNull
  public final AppCompatImageButton ivLike;

  @NonNull
  public final AppCompatImageButton ivShare;

  @NonNull
  public final AppCompatTextView tvComment;

  private ComLayoutCommentBinding(@NonNull RelativeLayout rootView,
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
    // A null parent means the root gets no layout parameters from a container and is attached
    // nowhere; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attach is false; attaching, when
    // requested, happens on the next lines so that inflate and bind see the same root.
    View root = inflater.inflate(R.layout.com_layout_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_collection;
      AppCompatImageButton ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageButton ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageButton ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // The cast works only while the layout's root element is a RelativeLayout; any other root
      // type throws ClassCastException here.
      return new ComLayoutCommentBinding((RelativeLayout) rootView, ivCollection, ivLike, ivShare,
          tvComment);
    }
    // id still holds the ID that failed. For example, if only the like button is missing, the name
    // ends in id/iv_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
