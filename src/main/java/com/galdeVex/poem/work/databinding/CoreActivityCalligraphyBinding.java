/*
 * Gives typed, final references to each required view of the core_activity_calligraphy layout, so
 * callers avoid repeated findViewById calls and casts. Either inflate method loads the layout,
 * optionally adds it to a parent, and hands the root to bind. Bind looks up every child ID in a
 * fixed order and wraps the included header in its own ComLayoutHeadBinding. It stops at the first
 * missing view with an exception naming that view's resource. The private constructor only stores
 * what bind found, so an instance never changes after it is built.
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

public final class CoreActivityCalligraphyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root view to RelativeLayout
   * before storing it.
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
  public final ImageWatcher imageWatcher;

  @NonNull
  public final AppCompatImageView ivBoutiqueTip;

  @NonNull
  public final AppCompatImageView ivLocation;

  /**
   * A nested binding, not a view: header children are reached through it, and it was built from
   * the view found under R.id.layout_head.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final RelativeLayout llAncientPoem;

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
  public final AppCompatTextView tvAncientPoem;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvTopic;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private CoreActivityCalligraphyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbAddBoutique, @NonNull TextInputEditText etContent,
      @NonNull TextInputEditText etNote, @NonNull ImageWatcher imageWatcher,
      @NonNull AppCompatImageView ivBoutiqueTip, @NonNull AppCompatImageView ivLocation,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull RelativeLayout llAncientPoem,
      @NonNull RelativeLayout llLocation, @NonNull RelativeLayout llTopic,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBoutique,
      @NonNull TextInputLayout tilNote, @NonNull AppCompatTextView tvAddNote,
      @NonNull AppCompatTextView tvAncientPoem, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvTopic) {
    this.rootView = rootView;
    this.cbAddBoutique = cbAddBoutique;
    this.etContent = etContent;
    this.etNote = etNote;
    this.imageWatcher = imageWatcher;
    this.ivBoutiqueTip = ivBoutiqueTip;
    this.ivLocation = ivLocation;
    this.layoutHead = layoutHead;
    this.llAncientPoem = llAncientPoem;
    this.llLocation = llLocation;
    this.llTopic = llTopic;
    this.recyclerView = recyclerView;
    this.rlBoutique = rlBoutique;
    this.tilNote = tilNote;
    this.tvAddNote = tvAddNote;
    this.tvAncientPoem = tvAncientPoem;
    this.tvLocation = tvLocation;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityCalligraphyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout_ attributes from the XML are not turned into
    // LayoutParams until some parent later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityCalligraphyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root rather
    // than the parent; the parent, if any, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.core_activity_calligraphy, parent, false);
    // The parent must be non-null when attachToParent is true, otherwise this call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so the returned object works the same whether or not the
    // root was added to a parent.
    return bind(root);
  }

  @NonNull
  public static CoreActivityCalligraphyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing ID for the error message below.
    missingId: {
      id = R.id.cb_add_boutique;
      // The generic return type is cast at this assignment, so a view of the wrong class under
      // this ID throws ClassCastException instead of taking the break.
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
      // Found as a plain View because it is an included layout; ComLayoutHeadBinding.bind then
      // checks its own children and may throw its own missing-view error.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.ll_ancient_poem;
      RelativeLayout llAncientPoem = ViewBindings.findChildViewById(rootView, id);
      if (llAncientPoem == null) {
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
      TextInputLayout tilNote = ViewBindings.findChildViewById(rootView, id);
      if (tilNote == null) {
        break missingId;
      }

      id = R.id.tv_add_note;
      AppCompatTextView tvAddNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNote == null) {
        break missingId;
      }

      id = R.id.tv_ancient_poem;
      AppCompatTextView tvAncientPoem = ViewBindings.findChildViewById(rootView, id);
      if (tvAncientPoem == null) {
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

      // Reached only when all 17 lookups succeeded; a layout whose root is not a RelativeLayout
      // would throw ClassCastException at this cast.
      return new CoreActivityCalligraphyBinding((RelativeLayout) rootView, cbAddBoutique, etContent,
          etNote, imageWatcher, ivBoutiqueTip, ivLocation, binding_layoutHead, llAncientPoem,
          llLocation, llTopic, recyclerView, rlBoutique, tilNote, tvAddNote, tvAncientPoem,
          tvLocation, tvTopic);
    }
    // Turns the numeric ID into a readable name of the form package:type/entry. If et_note were
    // absent, id would still hold R.id.et_note and the name would end in id/et_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
