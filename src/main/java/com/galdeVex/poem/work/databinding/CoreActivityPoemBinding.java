/*
 * Binds the views of the core_activity_poem layout to typed final fields, so callers reach them
 * without their own lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up each required child by ID in a fixed order and builds the instance only when
 * all of them are found. The included header is wrapped in its own ComLayoutHeadBinding. The
 * fields are set once in the constructor and never change, so a binding stays tied to the view
 * tree it was built from.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.view.imagewatcher.ImageWatcher;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.galdevex.poem.work.R;

public final class CoreActivityPoemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText etContent;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final ImageWatcher imageWatcher;

  @NonNull
  public final AppCompatImageView ivLocation;

  /**
   * A nested binding for the included header rather than a raw view, so its children are reached
   * through it.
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
  public final RecyclerView styleRecyclerView;

  @NonNull
  public final TextInputLayout tilContent;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvTopic;

  /**
   * Stores views that were already found, unchanged; it does no lookups or checks of its own, so
   * callers normally go through bind.
   */
  public CoreActivityPoemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etContent, @NonNull TextInputEditText etTitle,
      @NonNull ImageWatcher imageWatcher, @NonNull AppCompatImageView ivLocation,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull RelativeLayout llLocation,
      @NonNull RelativeLayout llTopic, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView styleRecyclerView, @NonNull TextInputLayout tilContent,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvTopic) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.imageWatcher = imageWatcher;
    this.ivLocation = ivLocation;
    this.layoutHead = layoutHead;
    this.llLocation = llLocation;
    this.llTopic = llTopic;
    this.recyclerView = recyclerView;
    this.styleRecyclerView = styleRecyclerView;
    this.tilContent = tilContent;
    this.tvLocation = tvLocation;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityPoemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and the layout is
    // always inflated unattached. Attaching happens separately below, so the root reaches bind the
    // same way in both cases.
    View root = inflater.inflate(R.layout.core_activity_poem, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityPoemBinding bind(@NonNull View rootView) {
    // The first missing view ends the block and is reported by its ID below.
    int id;
    // id is assigned just before each lookup, so at a break it holds exactly the ID that failed.
    // For example, if et_content is found but et_title is not, id is R.id.et_title when control
    // leaves the block.
    missingId: {
      id = R.id.et_content;
      TextInputEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      TextInputEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imageWatcher;
      ImageWatcher imageWatcher = rootView.findViewById(id);
      if (imageWatcher == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // Looked up as a plain View because its children are typed by the nested binding built next.
      View layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }
      // The header is wrapped as soon as it is found, before any of the lookups that follow.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.ll_location;
      RelativeLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      RelativeLayout llTopic = rootView.findViewById(id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.style_recyclerView;
      RecyclerView styleRecyclerView = rootView.findViewById(id);
      if (styleRecyclerView == null) {
        break missingId;
      }

      id = R.id.til_content;
      TextInputLayout tilContent = rootView.findViewById(id);
      if (tilContent == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      AppCompatTextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the root is cast to RelativeLayout, so a tree
      // whose root is another type throws ClassCastException.
      return new CoreActivityPoemBinding((RelativeLayout) rootView, etContent, etTitle, imageWatcher,
          ivLocation, binding_layoutHead, llLocation, llTopic, recyclerView, styleRecyclerView,
          tilContent, tvLocation, tvTopic);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact view,
    // for example ending in id/et_title in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
