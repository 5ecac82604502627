/*
 * Wraps the root of the mine_fragment_album layout, a LinearLayout with no child views referenced
 * by id. inflate inflates the layout and passes its root to bind, which only checks for null and
 * casts.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdevex.poem.mine.R;

public final class MineFragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MineFragmentAlbumBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentAlbumBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this is the only check, so a null root fails here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null LinearLayout is accepted; a root of another type fails here with
    // ClassCastException.
    return new MineFragmentAlbumBinding((LinearLayout) rootView);
  }
}
