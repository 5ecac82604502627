/*
 * Gives typed access to the views of the core_activity_fail_work_detail layout, including four
 * ViewStub placeholders and two included layouts. inflate creates the layout and forwards the root
 * to bind. bind resolves every required id under that root, wraps the included header and the stub
 * holder in their own bindings, and feeds everything to the private constructor. The resulting
 * object cannot be changed and stays tied to the tree it was bound to. Because a ViewStub leaves
 * the tree once it is inflated, bind must run before any of the stubs is inflated, or the lookup
 * for that stub fails.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.common.view.SkinCircleImageView;
import com.galdevex.poem.work.R;

public final class CoreActivityFailWorkDetailBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout because bind casts it to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A placeholder, not content. Once a caller inflates this stub it is removed from the hierarchy,
   * so this field then points at a detached view, and the inflated layout must be taken from the
   * value that inflate returns.
   */
  @NonNull
  public final ViewStub calligraphyContent;

  /**
   * Same rule as calligraphyContent: after inflating, keep the view returned by inflate rather
   * than relying on this field.
   */
  @NonNull
  public final ViewStub coupletsContent;

  @NonNull
  public final ViewStub essayContent;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final SkinCircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivDing;

  @NonNull
  public final AppCompatImageView ivJing;

  @NonNull
  public final AppCompatImageView ivVipVerify;

  /**
   * Binding for the included header, built from the view found under layout_head rather than
   * stored as a raw view.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  /**
   * Binding of the included stub holder layout, built from the view found under layout_view_stub;
   * its own children are checked by its own bind call.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final RecyclerView noteRecycler;

  /**
   * Fourth stub in the layout. Like the others it can be inflated only once, since after the first
   * inflate it has no parent left to replace itself in.
   */
  @NonNull
  public final ViewStub poemContent;

  @NonNull
  public final AppCompatTextView tvCp;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDateOther;

  @NonNull
  public final AppCompatTextView tvGenreName;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopic;

  @NonNull
  public final AppCompatTextView tvYb;

  /**
   * Private so that only bind creates instances, which means every one of the many view arguments
   * was checked non-null before it reaches this assignment list.
   */
  private CoreActivityFailWorkDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub calligraphyContent, @NonNull ViewStub coupletsContent,
      @NonNull ViewStub essayContent, @NonNull FrameLayout flContent,
      @NonNull SkinCircleImageView ivAvatar, @NonNull AppCompatImageView ivDing,
      @NonNull AppCompatImageView ivJing, @NonNull AppCompatImageView ivVipVerify,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull ComViewStubHolderBinding layoutViewStub,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llNote, @NonNull LinearLayout llState,
      @NonNull RecyclerView noteRecycler, @NonNull ViewStub poemContent,
      @NonNull AppCompatTextView tvCp, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDateOther, @NonNull AppCompatTextView tvGenreName,
      @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvNickName, @NonNull AppCompatTextView tvNote,
      @NonNull AppCompatTextView tvState, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTopic, @NonNull AppCompatTextView tvYb) {
    this.rootView = rootView;
    this.calligraphyContent = calligraphyContent;
    this.coupletsContent = coupletsContent;
    this.essayContent = essayContent;
    this.flContent = flContent;
    this.ivAvatar = ivAvatar;
    this.ivDing = ivDing;
    this.ivJing = ivJing;
    this.ivVipVerify = ivVipVerify;
    this.layoutHead = layoutHead;
    this.layoutViewStub = layoutViewStub;
    this.ll1 = ll1;
    this.llNote = llNote;
    this.llState = llState;
    this.noteRecycler = noteRecycler;
    this.poemContent = poemContent;
    this.tvCp = tvCp;
    this.tvDate = tvDate;
    this.tvDateOther = tvDateOther;
    this.tvGenreName = tvGenreName;
    this.tvLevel = tvLevel;
    this.tvLocation = tvLocation;
    this.tvNickName = tvNickName;
    this.tvNote = tvNote;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
    this.tvYb = tvYb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityFailWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied as layout params;
    // pass a parent through the other overload when that matters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityFailWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment is always false here and done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.core_activity_fail_work_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required id fails at this call with the exception from bind, not later
    // when a field is used.
    return bind(root);
  }

  @NonNull
  public static CoreActivityFailWorkDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so that, after a break, the error names the exact missing view.
    int id;
    // Lookups follow field order and stop at the first miss. For example, if ll_note is absent, id
    // holds R.id.ll_note when the block exits and nothing after it is searched.
    missingId: {
      id = R.id.calligraphyContent;
      // A stub still in the tree is found like any other child. One already inflated is gone, so
      // calling bind on a tree whose stub was inflated ends in the missing-id path.
      ViewStub calligraphyContent = ViewBindings.findChildViewById(rootView, id);
      if (calligraphyContent == null) {
        break missingId;
      }

      id = R.id.coupletsContent;
      ViewStub coupletsContent = ViewBindings.findChildViewById(rootView, id);
      if (coupletsContent == null) {
        break missingId;
      }

      id = R.id.essayContent;
      ViewStub essayContent = ViewBindings.findChildViewById(rootView, id);
      if (essayContent == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SkinCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_ding;
      AppCompatImageView ivDing = ViewBindings.findChildViewById(rootView, id);
      if (ivDing == null) {
        break missingId;
      }

      id = R.id.iv_jing;
      AppCompatImageView ivJing = ViewBindings.findChildViewById(rootView, id);
      if (ivJing == null) {
        break missingId;
      }

      id = R.id.iv_vip_verify;
      AppCompatImageView ivVipVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVipVerify == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // The header is an included layout, found as a plain View and then bound by its own binding,
      // which can throw its own missing-view error.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_view_stub;
      // The included stub holder is found as a plain View and bound the same way as the header, so
      // its inner lookups are its own binding's job.
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.note_recycler;
      RecyclerView noteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (noteRecycler == null) {
        break missingId;
      }

      id = R.id.poemContent;
      ViewStub poemContent = ViewBindings.findChildViewById(rootView, id);
      if (poemContent == null) {
        break missingId;
      }

      id = R.id.tv_cp;
      AppCompatTextView tvCp = ViewBindings.findChildViewById(rootView, id);
      if (tvCp == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_other;
      AppCompatTextView tvDateOther = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOther == null) {
        break missingId;
      }

      id = R.id.tv_genreName;
      AppCompatTextView tvGenreName = ViewBindings.findChildViewById(rootView, id);
      if (tvGenreName == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      AppCompatTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_yb;
      AppCompatTextView tvYb = ViewBindings.findChildViewById(rootView, id);
      if (tvYb == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here even after every child lookup succeeded.
      return new CoreActivityFailWorkDetailBinding((RelativeLayout) rootView, calligraphyContent,
          coupletsContent, essayContent, flContent, ivAvatar, ivDing, ivJing, ivVipVerify,
          binding_layoutHead, binding_layoutViewStub, ll1, llNote, llState, noteRecycler,
          poemContent, tvCp, tvDate, tvDateOther, tvGenreName, tvLevel, tvLocation, tvNickName,
          tvNote, tvState, tvTitle, tvTopic, tvYb);
    }
    // Reached only through a break. getResourceName gives the full name of the id still held in
    // id, so the message ends in id/ followed by the missing view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
