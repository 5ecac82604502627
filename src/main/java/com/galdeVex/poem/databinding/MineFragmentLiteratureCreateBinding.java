/*
 * Gives typed access to the views of the mine_fragment_literature_create layout, whose root must
 * be a LinearLayout. inflate builds the tree and passes its root to bind. bind finds seven
 * required children by id in a fixed order, then either constructs the binding or throws an
 * exception naming the first id it could not find.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.galdevex.common.view.SkinCircleImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * 创作
 */
public final class MineFragmentLiteratureCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  @NonNull
  public final SkinCircleImageView ivCover;

  @NonNull
  public final TextInputLayout tilContent;

  public MineFragmentLiteratureCreateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbPrivacy, @NonNull TextInputEditText etContent,
      @NonNull TextInputEditText etTitle, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivBg, @NonNull SkinCircleImageView ivCover,
      @NonNull TextInputLayout tilContent) {
    this.rootView = rootView;
    this.cbPrivacy = cbPrivacy;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivAdd = ivAdd;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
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
    // Passing false makes the inflater return the new root rather than the parent, which is the
    // view bind needs, while a non-null parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.mine_fragment_literature_create, parent, false);
    // A true flag with a null parent fails here, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for cb_privacy, et_content, et_title, iv_add, iv_bg, iv_cover and til_content in that
   * order; findViewById checks the root and all its descendants, so each view may sit at any depth
   * of the layout.
   */
  @NonNull
  public static MineFragmentLiteratureCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the throw below with id still set to the id just searched. Example:
    // if only iv_bg is missing, the first four lookups succeed, id becomes R.id.iv_bg, its lookup
    // returns null, and the exception names iv_bg, not iv_cover or til_content.
    missingId: {
      id = R.id.cb_privacy;
      AppCompatCheckBox cbPrivacy = rootView.findViewById(id);
      if (cbPrivacy == null) {
        break missingId;
      }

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

      id = R.id.iv_add;
      AppCompatImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SkinCircleImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.til_content;
      TextInputLayout tilContent = rootView.findViewById(id);
      if (tilContent == null) {
        break missingId;
      }

      // Reached only after all seven views were found; the cast throws ClassCastException when the
      // root is not a LinearLayout.
      return new MineFragmentLiteratureCreateBinding((LinearLayout) rootView, cbPrivacy,
          etContent, etTitle, ivAdd, ivBg, ivCover, tilContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
