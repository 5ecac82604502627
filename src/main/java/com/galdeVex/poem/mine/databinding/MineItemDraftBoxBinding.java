/*
 * Gives typed access to the views of one draft-box list item: a FrameLayout root holding a
 * horizontal scroller, a gallery row, two image views and three text views. Both inflate overloads
 * build the tree from R.layout.mine_item_draft_box and pass the root to bind. bind looks up all
 * seven children by ID and calls the private constructor only when every one is found. Code that
 * already has an inflated root can call bind directly and skip inflation.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.mine.R;

public final class MineItemDraftBoxBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root it receives to that class; getRoot returns it
   * with that type rather than as a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HorizontalScrollView container;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatImageView ivMoreAction;

  @NonNull
  public final LinearLayout llGallery;

  @NonNull
  public final AppCompatTextView tvStyle;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so an instance only comes from bind, after each of the seven child lookups has
   * returned a non-null view.
   */
  private MineItemDraftBoxBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalScrollView container, @NonNull AppCompatImageView ivAction,
      @NonNull AppCompatImageView ivMoreAction, @NonNull LinearLayout llGallery,
      @NonNull AppCompatTextView tvStyle, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivAction = ivAction;
    this.ivMoreAction = ivMoreAction;
    this.llGallery = llGallery;
    this.tvStyle = tvStyle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a parent and is not attached
   * to anything.
   */
  @NonNull
  public static MineItemDraftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since it receives the
   * addView call.
   */
  @NonNull
  public static MineItemDraftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params,
    // and attaching happens solely through the addView below.
    View root = inflater.inflate(R.layout.mine_item_draft_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemDraftBoxBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // ViewBindings.findChildViewById searches the root's descendants, not the root itself. If
    // container and iv_action are found but iv_more_action is not, id holds R.id.iv_more_action,
    // the last four views are never searched, and the exception names iv_more_action.
    missingId: {
      id = R.id.container;
      HorizontalScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_more_action;
      AppCompatImageView ivMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.ll_gallery;
      LinearLayout llGallery = ViewBindings.findChildViewById(rootView, id);
      if (llGallery == null) {
        break missingId;
      }

      id = R.id.tv_style;
      AppCompatTextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; a root of another class fails here, after all seven
      // children were found.
      return new MineItemDraftBoxBinding((FrameLayout) rootView, container, ivAction, ivMoreAction,
          llGallery, tvStyle, tvTime, tvTitle);
    }
    // id still holds the ID of the lookup that failed; getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
