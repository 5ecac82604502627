/*
 * Gives typed access to the views of the com_item_type_work_header layout, a RelativeLayout root
 * with two AppCompatImageViews and two AppCompatTextViews. The inflate overloads build the layout
 * and then delegate to bind. bind resolves ivDing, ivJing, tvGenre and tvState by ID and stores
 * them together with the root. It throws on the first ID it cannot resolve, so callers either
 * receive an instance whose four view fields are all set or get no instance at all.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComItemTypeWorkHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDing;

  @NonNull
  public final AppCompatImageView ivJing;

  @NonNull
  public final AppCompatTextView tvGenre;

  @NonNull
  public final AppCompatTextView tvState;

  private ComItemTypeWorkHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDing, @NonNull AppCompatImageView ivJing,
      @NonNull AppCompatTextView tvGenre, @NonNull AppCompatTextView tvState) {
    this.rootView = rootView;
    this.ivDing = ivDing;
    this.ivJing = ivJing;
    this.tvGenre = tvGenre;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that bind was given, cast to RelativeLayout, so callers can attach it
    // or work with its layout directly.
    return rootView;
  }

  @NonNull
  public static ComItemTypeWorkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComItemTypeWorkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. With
    // attachToParent false the root stays detached. True requires a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.com_item_type_work_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComItemTypeWorkHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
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

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new ComItemTypeWorkHeaderBinding((RelativeLayout) rootView, ivDing, ivJing, tvGenre,
          tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
