/*
 * Holds typed references to the views of the core_activity_ancient_poem layout, whose root is a
 * RelativeLayout. inflate inflates that layout, adds it to a parent if asked, and passes the root
 * to bind. bind looks up each required child by id in a fixed order and wraps the included head
 * layout in its own ComLayoutHeadBinding. It then builds the instance through the private
 * constructor. If any lookup finds nothing, bind throws a NullPointerException that names the id
 * it was looking for.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.view.imagewatcher.ImageWatcher;
import com.galdevex.poem.work.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and assigned once in the private constructor, so the view references do not
 * change after bind.
 */
public final class CoreActivityAncientPoemBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is private, while the child views are
   * public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAddBoutique;

  @NonNull
  public final TextInputEditText etContent;

  @NonNull
  public final AppCompatAutoCompleteTextView etCp;

  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final ImageWatcher imageWatcher;

  @NonNull
  public final AppCompatImageView ivBoutiqueTip;

  @NonNull
  public final AppCompatImageView ivLocation;

  /**
   * Not a view but a nested binding for the included head layout, built in bind from the view
   * found under R.id.layout_head.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final LinearLayout llCp;

  @NonNull
  public final RelativeLayout llLocation;

  @NonNull
  public final RelativeLayout llTopic;

  @NonNull
  public final LinearLayout llYun;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBoutique;

  @NonNull
  public final AppCompatSpinner spPoetryYun;

  @NonNull
  public final AppCompatSpinner spStyle;

  @NonNull
  public final TextInputLayout tilContent;

  @NonNull
  public final TextInputLayout tilNote;

  @NonNull
  public final TextInputLayout tilTitle;

  @NonNull
  public final AppCompatTextView tvAddNote;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvTopic;

  /**
   * Private, so instances come only from bind; it stores each argument without checks and relies
   * on bind having rejected null lookups first.
   */
  private CoreActivityAncientPoemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbAddBoutique, @NonNull TextInputEditText etContent,
      @NonNull AppCompatAutoCompleteTextView etCp, @NonNull TextInputEditText etNote,
      @NonNull TextInputEditText etTitle, @NonNull ImageWatcher imageWatcher,
      @NonNull AppCompatImageView ivBoutiqueTip, @NonNull AppCompatImageView ivLocation,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull LinearLayout llCp,
      @NonNull RelativeLayout llLocation, @NonNull RelativeLayout llTopic,
      @NonNull LinearLayout llYun, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBoutique, @NonNull AppCompatSpinner spPoetryYun,
      @NonNull AppCompatSpinner spStyle, @NonNull TextInputLayout tilContent,
      @NonNull TextInputLayout tilNote, @NonNull TextInputLayout tilTitle,
      @NonNull AppCompatTextView tvAddNote, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvTopic) {
    this.rootView = rootView;
    this.cbAddBoutique = cbAddBoutique;
    this.etContent = etContent;
    this.etCp = etCp;
    this.etNote = etNote;
    this.etTitle = etTitle;
    this.imageWatcher = imageWatcher;
    this.ivBoutiqueTip = ivBoutiqueTip;
    this.ivLocation = ivLocation;
    this.layoutHead = layoutHead;
    this.llCp = llCp;
    this.llLocation = llLocation;
    this.llTopic = llTopic;
    this.llYun = llYun;
    this.recyclerView = recyclerView;
    this.rlBoutique = rlBoutique;
    this.spPoetryYun = spPoetryYun;
    this.spStyle = spStyle;
    this.tilContent = tilContent;
    this.tilNote = tilNote;
    this.tilTitle = tilTitle;
    this.tvAddNote = tvAddNote;
    this.tvLocation = tvLocation;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same root view that was passed to bind, which inflate may already have added to a
    // parent.
    return rootView;
  }

  @NonNull
  public static CoreActivityAncientPoemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, leaving the caller to place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityAncientPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the result is the layout's own root rather
    // than the parent, while the parent can still supply layout params. When attachToParent is
    // true the root is added here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.core_activity_ancient_poem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityAncientPoemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out of it to the throw below, and only a full pass
    // through every lookup reaches the return.
    missingId: {
      id = R.id.cb_add_boutique;
      // findChildViewById searches the views under rootView and yields null when none of them has
      // this id.
      AppCompatCheckBox cbAddBoutique = ViewBindings.findChildViewById(rootView, id);
      if (cbAddBoutique == null) {
        break missingId;
      }

      id = R.id.et_content;
      TextInputEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_cp;
      AppCompatAutoCompleteTextView etCp = ViewBindings.findChildViewById(rootView, id);
      if (etCp == null) {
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

      id = R.id.imageWatcher;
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
      // Looked up as a plain View because the included layout is wrapped by its own binding class
      // on the next step.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The head binding is built right away, before the remaining lookups run.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.ll_cp;
      LinearLayout llCp = ViewBindings.findChildViewById(rootView, id);
      if (llCp == null) {
        break missingId;
      }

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

      id = R.id.ll_yun;
      LinearLayout llYun = ViewBindings.findChildViewById(rootView, id);
      if (llYun == null) {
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

      id = R.id.sp_poetry_yun;
      AppCompatSpinner spPoetryYun = ViewBindings.findChildViewById(rootView, id);
      if (spPoetryYun == null) {
        break missingId;
      }

      id = R.id.sp_style;
      AppCompatSpinner spStyle = ViewBindings.findChildViewById(rootView, id);
      if (spStyle == null) {
        break missingId;
      }

      id = R.id.til_content;
      TextInputLayout tilContent = ViewBindings.findChildViewById(rootView, id);
      if (tilContent == null) {
        break missingId;
      }

      id = R.id.til_note;
      TextInputLayout tilNote = ViewBindings.findChildViewById(rootView, id);
      if (tilNote == null) {
        break missingId;
      }

      id = R.id.til_title;
      TextInputLayout tilTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilTitle == null) {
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

      // Every lookup has succeeded by this point; the cast requires the root to be a
      // RelativeLayout.
      return new CoreActivityAncientPoemBinding((RelativeLayout) rootView, cbAddBoutique, etContent,
          etCp, etNote, etTitle, imageWatcher, ivBoutiqueTip, ivLocation, binding_layoutHead, llCp,
          llLocation, llTopic, llYun, recyclerView, rlBoutique, spPoetryYun, spStyle, tilContent,
          tilNote, tilTitle, tvAddNote, tvLocation, tvTopic);
    }
    // Turns the last attempted id into its full resource name for the message. For example, if
    // cb_add_boutique, et_content and et_cp are found but et_note is not, id still holds
    // R.id.et_note and the message ends with id/et_note.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a layout without any one of
    // these views fails at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
