/*
 * Gives callers typed fields for the views of the feedback detail layout, so they never search by
 * id themselves. inflate builds R.layout.mine_activity_feedback_detail and hands the root to bind.
 * bind looks up each required child in a fixed order, wraps the included header in a
 * ComLayoutHeadBinding, and only then calls the private constructor. An instance therefore exists
 * only when every lookup succeeded, so each public field is non-null. A single missing view fails
 * the whole bind with a NullPointerException that names it.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.poem.mine.R;

public final class MineActivityFeedbackDetailBinding implements ViewBinding {
  /**
   * Root view of the inflated layout, returned by getRoot; it stays private so callers reach it
   * through the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvReply;

  /**
   * Kept as the header's own binding rather than a raw View, so the header's children are reached
   * through it.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final RelativeLayout rlState;

  @NonNull
  public final AppCompatTextView tvFdContent;

  @NonNull
  public final AppCompatTextView tvFdFrom;

  @NonNull
  public final AppCompatTextView tvFdTag;

  @NonNull
  public final AppCompatTextView tvFdTime;

  @NonNull
  public final AppCompatTextView tvFdType;

  @NonNull
  public final AppCompatTextView tvReplyContent;

  @NonNull
  public final AppCompatTextView tvReplyTime;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvStateDesc;

  /**
   * Private so that bind is the only caller, and bind passes only views it has already found; the
   * constructor just stores them.
   */
  private MineActivityFeedbackDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvReply, @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull RelativeLayout rlState, @NonNull AppCompatTextView tvFdContent,
      @NonNull AppCompatTextView tvFdFrom, @NonNull AppCompatTextView tvFdTag,
      @NonNull AppCompatTextView tvFdTime, @NonNull AppCompatTextView tvFdType,
      @NonNull AppCompatTextView tvReplyContent, @NonNull AppCompatTextView tvReplyTime,
      @NonNull AppCompatTextView tvState, @NonNull AppCompatTextView tvStateDesc) {
    this.rootView = rootView;
    this.cvReply = cvReply;
    this.layoutHead = layoutHead;
    this.rlState = rlState;
    this.tvFdContent = tvFdContent;
    this.tvFdFrom = tvFdFrom;
    this.tvFdTag = tvFdTag;
    this.tvFdTime = tvFdTime;
    this.tvFdType = tvFdType;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyTime = tvReplyTime;
    this.tvState = tvState;
    this.tvStateDesc = tvStateDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached to a container nor given layout params from
    // one; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, because attaching inside inflate
    // would return the parent instead of the layout root. Here the parent only supplies layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.mine_activity_feedback_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming the view that was not
      // found. Lookups run in this order and stop at the first miss, so only that one view is
      // reported.
      id = R.id.cv_reply;
      CardView cvReply = ViewBindings.findChildViewById(rootView, id);
      if (cvReply == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Only the wrapping binding is kept; the raw header View is not stored.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.rl_state;
      RelativeLayout rlState = ViewBindings.findChildViewById(rootView, id);
      if (rlState == null) {
        break missingId;
      }

      id = R.id.tv_fd_content;
      AppCompatTextView tvFdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFdContent == null) {
        break missingId;
      }

      id = R.id.tv_fd_from;
      AppCompatTextView tvFdFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFdFrom == null) {
        break missingId;
      }

      id = R.id.tv_fd_tag;
      AppCompatTextView tvFdTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFdTag == null) {
        break missingId;
      }

      id = R.id.tv_fd_time;
      AppCompatTextView tvFdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFdTime == null) {
        break missingId;
      }

      id = R.id.tv_fd_type;
      AppCompatTextView tvFdType = ViewBindings.findChildViewById(rootView, id);
      if (tvFdType == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      AppCompatTextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      AppCompatTextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_desc;
      AppCompatTextView tvStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDesc == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new MineActivityFeedbackDetailBinding((RelativeLayout) rootView, cvReply,
          binding_layoutHead, rlState, tvFdContent, tvFdFrom, tvFdTag, tvFdTime, tvFdType,
          tvReplyContent, tvReplyTime, tvState, tvStateDesc);
    }
    // Example: if tv_fd_tag is absent, the five lookups before it succeed, id holds
    // R.id.tv_fd_tag, and getResourceName turns it into "package:id/tv_fd_tag". The label and this
    // local variable are both called missingId; Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
