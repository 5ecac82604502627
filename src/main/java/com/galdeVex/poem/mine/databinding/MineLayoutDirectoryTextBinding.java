/*
 * Wraps mine_layout_directory_text, whose whole layout is a single AppCompatTextView, so the
 * binding holds only that root and looks up no children.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galdevex.poem.mine.R;

public final class MineLayoutDirectoryTextBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private MineLayoutDirectoryTextBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutDirectoryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutDirectoryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_layout_directory_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutDirectoryTextBinding bind(@NonNull View rootView) {
    // The parameter is annotated @NonNull, but the annotation is not enforced at runtime. Without
    // this check, a null would pass the cast below and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be an AppCompatTextView.
    return new MineLayoutDirectoryTextBinding((AppCompatTextView) rootView);
  }
}
