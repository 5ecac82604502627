/*
 * Binds mine_item_work_literature_add, a FrameLayout-rooted item that exposes a state container,
 * date, title and state text views, and a ColorTextView for the genre. Both inflate overloads lead
 * to bind. bind checks the five children one after another and stops at the first gap, throwing
 * with that child's resource name. Only when all five resolve does it call the private
 * constructor. Compared with MineItemWorkLiteratureBinding, this binding also carries llState and
 * tvState.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.ColorTextView;
import com.galdevex.poem.mine.R;

public final class MineItemWorkLiteratureAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final ColorTextView tvGenre;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MineItemWorkLiteratureAddBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llState, @NonNull AppCompatTextView tvDate,
      @NonNull ColorTextView tvGenre, @NonNull AppCompatTextView tvState,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llState = llState;
    this.tvDate = tvDate;
    this.tvGenre = tvGenre;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemWorkLiteratureAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemWorkLiteratureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout resource decides which XML tree is built, and bind below expects that tree's
    // root to be a FrameLayout.
    View root = inflater.inflate(R.layout.mine_item_work_literature_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemWorkLiteratureAddBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_genre;
      // findChildViewById is generic, so the result is cast to ColorTextView at this assignment; a
      // view of another class under tv_genre raises ClassCastException here instead of reaching
      // the null check.
      ColorTextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so every @NonNull field is honoured.
      return new MineItemWorkLiteratureAddBinding((FrameLayout) rootView, llState, tvDate, tvGenre,
          tvState, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
