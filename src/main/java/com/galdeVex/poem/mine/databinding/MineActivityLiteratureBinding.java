/*
 * Binds the mine_activity_literature layout, whose only required child is the layout_head include,
 * to a binding with a LinearLayout root. inflate inflates the layout, optionally adds it to a
 * parent and calls bind, which finds layout_head, wraps it with ComLayoutHeadBinding and throws if
 * it is absent.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.poem.mine.R;

public final class MineActivityLiteratureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  private MineActivityLiteratureBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityLiteratureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityLiteratureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.mine_activity_literature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityLiteratureBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, id names it.
    int id;
    missingId: {
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      // The header's views are reached through layoutHead; rootView must be a LinearLayout for
      // this cast.
      return new MineActivityLiteratureBinding((LinearLayout) rootView, binding_layoutHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout_head is the only way to reach here, so the message always names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
