/*
 * Holds typed references to the views of the core_activity_essay layout so callers reach them
 * without repeated lookups. A caller either calls inflate, which builds the layout and hands its
 * root to bind, or calls bind on a root it already has. bind looks up each required child by id
 * and passes all of them to the private constructor. Once built, the object only exposes its
 * fields and getRoot, so every reference stays tied to the one view tree it was bound to. A
 * missing child makes bind throw rather than return a partly filled object.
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

public final class CoreActivityEssayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as RelativeLayout because bind casts the root
   * to that type before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAddBoutique;

  @NonNull
  public final TextInputEditText etContent;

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
   * Not a raw view: the included header is wrapped in its own binding, so its children are reached
   * through this object's fields.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final RelativeLayout llLocation;

  @NonNull
  public final RelativeLayout llTopic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBoutique;

  @NonNull
  public final TextInputLayout tilContent;

  @NonNull
  public final TextInputLayout tilNote;

  @NonNull
  public final AppCompatTextView tvAddNote;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvTopic;

  /**
   * Private so that bind is the only way to get an instance, which means every argument was
   * checked non-null before it is assigned here.
   */
  private CoreActivityEssayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbAddBoutique, @NonNull TextInputEditText etContent,
      @NonNull TextInputEditText etNote, @NonNull TextInputEditText etTitle,
      @NonNull ImageWatcher imageWatcher, @NonNull AppCompatImageView ivBoutiqueTip,
      @NonNull AppCompatImageView ivLocation, @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull RelativeLayout llLocation, @NonNull RelativeLayout llTopic,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBoutique,
      @NonNull TextInputLayout tilContent, @NonNull TextInputLayout tilNote,
      @NonNull AppCompatTextView tvAddNote, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvTopic) {
    this.rootView = rootView;
    this.cbAddBoutique = cbAddBoutique;
    this.etContent = etContent;
    this.etNote = etNote;
    this.etTitle = etTitle;
    this.imageWatcher = imageWatcher;
    this.ivBoutiqueTip = ivBoutiqueTip;
    this.ivLocation = ivLocation;
    this.layoutHead = layoutHead;
    this.llLocation = llLocation;
    this.llTopic = llTopic;
    this.recyclerView = recyclerView;
    this.rlBoutique = rlBoutique;
    this.tilContent = tilContent;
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

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params;
   * use the three-argument form when the view will sit inside a container.
   */
  @NonNull
  public static CoreActivityEssayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become proper layout params.
    // Attachment is always false here and done by hand below, so a caller passing attachToParent
    // true must also supply a non-null parent.
    View root = inflater.inflate(R.layout.core_activity_essay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs on the freshly inflated root, so a layout that lacks any required id fails here with
    // the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static CoreActivityEssayBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; a break leaves this value in place so the error
    // after the block can name exactly which view was missing.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if et_note is
    // missing, id equals R.id.et_note when the block is left, and et_title is never searched.
    missingId: {
      id = R.id.cb_add_boutique;
      AppCompatCheckBox cbAddBoutique = ViewBindings.findChildViewById(rootView, id);
      if (cbAddBoutique == null) {
        break missingId;
      }

      id = R.id.et_content;
      TextInputEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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
      // The header is an included layout, so it is found as a plain View and then passed to its
      // own binding, which runs its own checks and may throw its own error.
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

      // The cast assumes the root is a RelativeLayout; a root of any other type throws
      // ClassCastException here even when every child was found.
      return new CoreActivityEssayBinding((RelativeLayout) rootView, cbAddBoutique, etContent,
          etNote, etTitle, imageWatcher, ivBoutiqueTip, ivLocation, binding_layoutHead, llLocation,
          llTopic, recyclerView, rlBoutique, tilContent, tilNote, tvAddNote, tvLocation, tvTopic);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, ending in id/ and the entry name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
