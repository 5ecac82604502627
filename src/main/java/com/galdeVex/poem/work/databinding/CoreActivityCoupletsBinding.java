/*
 * Binds the couplets screen's layout, giving typed fields for its text inputs, check box, location
 * and topic rows, image viewer and list. An instance is created by inflate followed by bind, or by
 * bind alone on a root inflated elsewhere. bind resolves seventeen required ids in a fixed order
 * and stops at the first one that is absent, reporting its resource name. The included header
 * layout is wrapped in ComLayoutHeadBinding rather than exposed as a raw view.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.view.imagewatcher.ImageWatcher;
import com.galdevex.poem.work.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CoreActivityCoupletsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAddBoutique;

  @NonNull
  public final TextInputEditText etDownContent;

  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final TextInputEditText etUpContent;

  @NonNull
  public final ImageWatcher imageWatcher;

  @NonNull
  public final AppCompatImageView ivBoutiqueTip;

  @NonNull
  public final AppCompatImageView ivLocation;

  /**
   * Nested binding for the shared header include; its children are reached through this object.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  /**
   * Despite the ll prefix, llLocation and llTopic are typed as RelativeLayout. A different view
   * type under those ids fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RelativeLayout llLocation;

  @NonNull
  public final RelativeLayout llTopic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBoutique;

  @NonNull
  public final TextInputLayout tilNote;

  @NonNull
  public final AppCompatTextView tvAddNote;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvTopic;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so no field here is
   * ever null.
   */
  private CoreActivityCoupletsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbAddBoutique, @NonNull TextInputEditText etDownContent,
      @NonNull TextInputEditText etNote, @NonNull TextInputEditText etTitle,
      @NonNull TextInputEditText etUpContent, @NonNull ImageWatcher imageWatcher,
      @NonNull AppCompatImageView ivBoutiqueTip, @NonNull AppCompatImageView ivLocation,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull RelativeLayout llLocation,
      @NonNull RelativeLayout llTopic, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBoutique, @NonNull TextInputLayout tilNote,
      @NonNull AppCompatTextView tvAddNote, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvTopic) {
    this.rootView = rootView;
    this.cbAddBoutique = cbAddBoutique;
    this.etDownContent = etDownContent;
    this.etNote = etNote;
    this.etTitle = etTitle;
    this.etUpContent = etUpContent;
    this.imageWatcher = imageWatcher;
    this.ivBoutiqueTip = ivBoutiqueTip;
    this.ivLocation = ivLocation;
    this.layoutHead = layoutHead;
    this.llLocation = llLocation;
    this.llTopic = llTopic;
    this.recyclerView = recyclerView;
    this.rlBoutique = rlBoutique;
    this.tilNote = tilNote;
    this.tvAddNote = tvAddNote;
    this.tvLocation = tvLocation;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityCoupletsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The returned root is not attached anywhere, and the
    // caller must add it, for example via setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityCoupletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attachment is
    // done by addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.core_activity_couplets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all lookups on the fresh root, so a layout missing any required id fails here
    // rather than later at first use.
    return bind(root);
  }

  @NonNull
  public static CoreActivityCoupletsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the last looked-up id.
    int id;
    // The checks run in sequence inside a labeled block, and a null result breaks out with id
    // still holding the failed lookup. If cb_add_boutique and et_down_content resolve but et_note
    // does not, the message names et_note and the remaining fourteen lookups never run.
    missingId: {
      id = R.id.cb_add_boutique;
      AppCompatCheckBox cbAddBoutique = ViewBindings.findChildViewById(rootView, id);
      if (cbAddBoutique == null) {
        break missingId;
      }

      id = R.id.et_down_content;
      TextInputEditText etDownContent = ViewBindings.findChildViewById(rootView, id);
      if (etDownContent == null) {
        break missingId;
      }

      id = R.id.et_note;
      TextInputEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_title;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_up_content;
      TextInputEditText etUpContent = ViewBindings.findChildViewById(rootView, id);
      if (etUpContent == null) {
        break missingId;
      }

      id = R.id.imageWatcher;
      // The view under this id must be an ImageWatcher; any other view type throws
      // ClassCastException at this assignment.
      ImageWatcher imageWatcher = ViewBindings.findChildViewById(rootView, id);
      if (imageWatcher == null) {
        break missingId;
      }

      id = R.id.iv_boutique_tip;
      AppCompatImageView ivBoutiqueTip = ViewBindings.findChildViewById(rootView, id);
      if (ivBoutiqueTip == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // Found as a generic View, then wrapped below; only its existence is checked at this level.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.ll_location;
      RelativeLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      RelativeLayout llTopic = ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_boutique;
      RelativeLayout rlBoutique = ViewBindings.findChildViewById(rootView, id);
      if (rlBoutique == null) {
        break missingId;
      }

      id = R.id.til_note;
      // til_note and et_note are checked as separate ids, so both views must be present for bind
      // to succeed.
      TextInputLayout tilNote = ViewBindings.findChildViewById(rootView, id);
      if (tilNote == null) {
        break missingId;
      }

      id = R.id.tv_add_note;
      AppCompatTextView tvAddNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNote == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      AppCompatTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list exactly. Several
      // parameters share a type, so a swap would still compile but bind the wrong views.
      return new CoreActivityCoupletsBinding((RelativeLayout) rootView, cbAddBoutique, etDownContent,
          etNote, etTitle, etUpContent, imageWatcher, ivBoutiqueTip, ivLocation, binding_layoutHead,
          llLocation, llTopic, recyclerView, rlBoutique, tilNote, tvAddNote, tvLocation, tvTopic);
    }
    // Converts the numeric id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
