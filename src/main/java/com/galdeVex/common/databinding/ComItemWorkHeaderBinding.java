/*
 * Inflates or wraps the com_item_work_header layout and exposes its LinearLayout root, the image
 * views ivDing and ivJing, and the text view tvGenre as final fields. Both inflate overloads end
 * in bind. bind looks up every child by ID and calls the private constructor only after all three
 * are found, so any instance always holds non-null views. The binding keeps no other state:
 * callers create it once, then read its public fields.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComItemWorkHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDing;

  @NonNull
  public final AppCompatImageView ivJing;

  @NonNull
  public final AppCompatTextView tvGenre;

  private ComItemWorkHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDing, @NonNull AppCompatImageView ivJing,
      @NonNull AppCompatTextView tvGenre) {
    this.rootView = rootView;
    this.ivDing = ivDing;
    this.ivJing = ivJing;
    this.tvGenre = tvGenre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComItemWorkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComItemWorkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout parameters are resolved against
    // it. Attaching happens in the next step, so the view is never added twice. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.com_item_work_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComItemWorkHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves the ID of the first view not found. For example, if both iv_jing and tv_genre are
    // absent, the exception names iv_jing.
    missingId: {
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

      id = R.id.tv_genre;
      AppCompatTextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      return new ComItemWorkHeaderBinding((LinearLayout) rootView, ivDing, ivJing, tvGenre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
