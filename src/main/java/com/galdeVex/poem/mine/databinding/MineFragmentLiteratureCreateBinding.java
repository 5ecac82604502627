/*
 * Binds the mine_fragment_literature_create layout: a LinearLayout root with a privacy check box,
 * title and content TextInputEditText fields, the content field's TextInputLayout, and two
 * AppCompat image views. The inflate overloads create the tree and pass it to bind. bind resolves
 * each of the six views by id in a fixed order and stores them with the root in final fields. If
 * any view is absent, bind throws and no holder is created.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.mine.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class MineFragmentLiteratureCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbPrivacy;

  @NonNull
  public final TextInputEditText etContent;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * Held apart from etContent so callers can reach both the outer input layout and the inner edit
   * field.
   */
  @NonNull
  public final TextInputLayout tilContent;

  private MineFragmentLiteratureCreateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbPrivacy, @NonNull TextInputEditText etContent,
      @NonNull TextInputEditText etTitle, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivBg, @NonNull TextInputLayout tilContent) {
    this.rootView = rootView;
    this.cbPrivacy = cbPrivacy;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivAdd = ivAdd;
    this.ivBg = ivBg;
    this.tilContent = tilContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentLiteratureCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentLiteratureCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the LinearLayout root rather than the parent,
    // while using the parent's layout params. The separate addView needs a non-null parent when
    // attaching.
    View root = inflater.inflate(R.layout.mine_fragment_literature_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentLiteratureCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, from cb_privacy to til_content, and stop at the first miss.
      // For example, if both et_title and iv_bg are absent, only et_title is reported.
      id = R.id.cb_privacy;
      AppCompatCheckBox cbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.et_content;
      // The id name et_content also appears in the feedback layout, but this lookup only searches
      // under rootView. Here the view must be a TextInputEditText or a ClassCastException follows.
      TextInputEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // til_content is found separately from et_content. Both ids must therefore be present, even
      // though the edit field sits inside this layout in the Material input pattern.
      id = R.id.til_content;
      TextInputLayout tilContent = ViewBindings.findChildViewById(rootView, id);
      if (tilContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, which is the type getRoot returns.
      return new MineFragmentLiteratureCreateBinding((LinearLayout) rootView, cbPrivacy, etContent,
          etTitle, ivAdd, ivBg, tilContent);
    }
    // id names the lookup that failed. Its resource name, of the form package:id/entry, makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
