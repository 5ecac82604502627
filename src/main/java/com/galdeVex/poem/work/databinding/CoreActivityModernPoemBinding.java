/*
 * Gives typed access to the views of the core_activity_modern_poem layout, whose root must be a
 * RelativeLayout. The inflate overloads build the tree from that layout and hand its root to bind.
 * bind looks up each required id in a fixed order and throws a NullPointerException naming the
 * first one missing. The layout_head entry is found as a plain View and wrapped in a nested
 * ComLayoutHeadBinding, so its children are reached through that object rather than through fields
 * here. An instance is built only after every lookup succeeds, so each public field is non-null.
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

public final class CoreActivityModernPoemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAddBoutique;

  /**
   * Each TextInputEditText field and the TextInputLayout field with the matching suffix
   * (tilContent, tilNote, tilTitle) are found by separate ids; neither is derived from the other.
   */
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
   * A binding object rather than a View, created by ComLayoutHeadBinding.bind on the view found
   * under R.id.layout_head.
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
   * Takes the nested head binding, not the head view. Only bind calls this, after every lookup has
   * returned non-null.
   */
  private CoreActivityModernPoemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbAddBoutique, @NonNull TextInputEditText etContent,
      @NonNull TextInputEditText etNote, @NonNull TextInputEditText etTitle,
      @NonNull ImageWatcher imageWatcher, @NonNull AppCompatImageView ivBoutiqueTip,
      @NonNull AppCompatImageView ivLocation, @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull RelativeLayout llLocation, @NonNull RelativeLayout llTopic,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBoutique,
      @NonNull AppCompatSpinner spStyle, @NonNull TextInputLayout tilContent,
      @NonNull TextInputLayout tilNote, @NonNull TextInputLayout tilTitle,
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
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the layout's root are not applied; a
   * caller that adds the root to a container supplies its own.
   */
  @NonNull
  public static CoreActivityModernPoemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attach set to false gives the root layout params suited to that
   * parent, while addView stays an explicit step. A true attachToParent with a null parent fails
   * at addView.
   */
  @NonNull
  public static CoreActivityModernPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_activity_modern_poem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the fields. The root is cast to RelativeLayout only after all
   * of them pass, so a missing view is reported before a wrong root type could raise
   * ClassCastException.
   */
  @NonNull
  public static CoreActivityModernPoemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // Only the include root's id matters here, so it is fetched as a plain View; its typed
      // children are resolved by the nested binding.
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The nested bind runs at once, before ll_location and the later ids are checked, so
      // anything it raises surfaces first. For example, if this call throws, tv_topic is never
      // looked up.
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

      return new CoreActivityModernPoemBinding((RelativeLayout) rootView, cbAddBoutique, etContent,
          etNote, etTitle, imageWatcher, ivBoutiqueTip, ivLocation, binding_layoutHead, llLocation,
          llTopic, recyclerView, rlBoutique, spStyle, tilContent, tilNote, tilTitle, tvAddNote,
          tvLocation, tvTopic);
    }
    // getResourceName yields the full package:id/entry name. If iv_location were the first missing
    // view, the message would end in ':id/iv_location'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
