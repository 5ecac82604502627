/*
 * Gives typed access to the three views of the mine_item_work_literature layout under a
 * FrameLayout root. Callers either inflate through one of the overloads or bind an existing view.
 * bind searches for tv_date, tv_genre and tv_title in that order and throws on the first that is
 * absent, so a returned binding always holds all three.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.ColorTextView;
import com.galdevex.poem.mine.R;

public final class MineItemWorkLiteratureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final ColorTextView tvGenre;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MineItemWorkLiteratureBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvDate, @NonNull ColorTextView tvGenre,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvGenre = tvGenre;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemWorkLiteratureBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the same as passing a null parent and false, which gives a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemWorkLiteratureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_item_work_literature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemWorkLiteratureBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_genre;
      ColorTextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      // If tv_title is the only id not found, tv_date and tv_genre resolve, id becomes
      // R.id.tv_title, and the break skips the return and goes to the throw below.
      if (tvTitle == null) {
        break missingId;
      }

      return new MineItemWorkLiteratureBinding((FrameLayout) rootView, tvDate, tvGenre, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A view not found produces a NullPointerException, while a root of the wrong class fails
    // earlier at the cast with a ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
