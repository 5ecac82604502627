/*
 * Gives typed access to the views of the study_activity_listen_detail layout: five image buttons,
 * a seek bar, title, source and content text, two time labels and two included layouts. inflate
 * builds the tree and hands the root to bind. bind resolves the thirteen ids one by one, stopping
 * at the first miss, and wraps the head and view-stub includes in their own bindings. Only after
 * every lookup succeeds does it call the private constructor. The result is either a fully bound
 * object with no null field, or a NullPointerException naming the missing id.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.study.R;

public final class StudyActivityListenDetailBinding implements ViewBinding {
  /**
   * Root view; getRoot returns it, and bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlayList;

  @NonNull
  public final AppCompatImageView ivPlayMode;

  @NonNull
  public final AppCompatImageView ivSkipNext;

  @NonNull
  public final AppCompatImageView ivSkipPrev;

  @NonNull
  public final AppCompatImageView ivTogglePause;

  /**
   * Binding of the included head layout; the head's views are reached through it.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final AppCompatTextView poemContent;

  @NonNull
  public final AppCompatTextView poemFrom;

  @NonNull
  public final AppCompatTextView poemTitle;

  /**
   * Required like the other views; a layout without sb_progress cannot be bound.
   */
  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final AppCompatTextView tvCurDur;

  @NonNull
  public final AppCompatTextView tvCurPos;

  /**
   * Private, so every instance comes from bind after all thirteen lookups succeeded.
   */
  private StudyActivityListenDetailBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivPlayList, @NonNull AppCompatImageView ivPlayMode, @NonNull AppCompatImageView ivSkipNext, @NonNull AppCompatImageView ivSkipPrev, @NonNull AppCompatImageView ivTogglePause, @NonNull ComLayoutHeadBinding layoutHead, @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull AppCompatTextView poemContent, @NonNull AppCompatTextView poemFrom, @NonNull AppCompatTextView poemTitle, @NonNull AppCompatSeekBar sbProgress, @NonNull AppCompatTextView tvCurDur, @NonNull AppCompatTextView tvCurPos) {
    this.rootView = rootView;
    this.ivPlayList = ivPlayList;
    this.ivPlayMode = ivPlayMode;
    this.ivSkipNext = ivSkipNext;
    this.ivSkipPrev = ivSkipPrev;
    this.ivTogglePause = ivTogglePause;
    this.layoutHead = layoutHead;
    this.layoutViewStub = layoutViewStub;
    this.poemContent = poemContent;
    this.poemFrom = poemFrom;
    this.poemTitle = poemTitle;
    this.sbProgress = sbProgress;
    this.tvCurDur = tvCurDur;
    this.tvCurPos = tvCurPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so layout_ attributes on the layout's root are ignored; pass a parent through the
   * other overload when one exists.
   */
  @NonNull
  public static StudyActivityListenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityListenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; with attachToParent true the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.study_activity_listen_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws; there is no partial result.
   */
  @NonNull
  public static StudyActivityListenDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the code after the labeled block knows which one
    // failed.
    int id;
    missingId: {
      // Lookups run in this order; with several ids missing, the first one here is reported.
      id = R.id.iv_play_list;
      AppCompatImageView ivPlayList = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayList == null) {
        break missingId;
      }

      id = R.id.iv_play_mode;
      AppCompatImageView ivPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMode == null) {
        break missingId;
      }

      id = R.id.iv_skip_next;
      AppCompatImageView ivSkipNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipNext == null) {
        break missingId;
      }

      id = R.id.iv_skip_prev;
      AppCompatImageView ivSkipPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipPrev == null) {
        break missingId;
      }

      id = R.id.iv_toggle_pause;
      AppCompatImageView ivTogglePause = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePause == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // Looked up as a plain View and passed to ComLayoutHeadBinding.bind, so its children become
      // layoutHead fields.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_view_stub;
      // The view-stub include is handled the same way as the head, through its own binding.
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.poemContent;
      AppCompatTextView poemContent = ViewBindings.findChildViewById(rootView, id);
      if (poemContent == null) {
        break missingId;
      }

      id = R.id.poemFrom;
      AppCompatTextView poemFrom = ViewBindings.findChildViewById(rootView, id);
      if (poemFrom == null) {
        break missingId;
      }

      id = R.id.poemTitle;
      AppCompatTextView poemTitle = ViewBindings.findChildViewById(rootView, id);
      if (poemTitle == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_cur_dur;
      AppCompatTextView tvCurDur = ViewBindings.findChildViewById(rootView, id);
      if (tvCurDur == null) {
        break missingId;
      }

      id = R.id.tv_cur_pos;
      AppCompatTextView tvCurPos = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPos == null) {
        break missingId;
      }

      // Reached only when nothing broke out above; the root must be a LinearLayout or this cast
      // fails.
      return new StudyActivityListenDetailBinding((LinearLayout) rootView, ivPlayList, ivPlayMode, ivSkipNext, ivSkipPrev, ivTogglePause, binding_layoutHead, binding_layoutViewStub, poemContent, poemFrom, poemTitle, sbProgress, tvCurDur, tvCurPos);
    }
    // Example: if tv_cur_dur is missing, id is R.id.tv_cur_dur and the message ends with its full
    // name in package:id/tv_cur_dur form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
