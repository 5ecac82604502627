/*
 * Binds the activity_display_video layout: a RelativeLayout root that holds an included header,
 * wrapped in ComLayoutHeadBinding, and a SimpleVideoView. inflate builds the tree and passes it to
 * bind. bind looks up the header first, then the player, and throws a NullPointerException naming
 * whichever id it could not find.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdeVex.poem.R;
import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.view.SimpleVideoView;

public final class ActivityDisplayVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses ComLayoutHeadBinding, not the transparent header binding used by the change-password and
   * code-login bindings.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final SimpleVideoView playerView;

  private ActivityDisplayVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull SimpleVideoView playerView) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_display_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The header binding is built right after its lookup. A missing player_view is therefore
      // detected only after the header's children have been resolved.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.player_view;
      SimpleVideoView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityDisplayVideoBinding((RelativeLayout) rootView, binding_layoutHead,
          playerView);
    }
    // For example, a layout without player_view gives a message ending in that view's resource
    // name, because id was set to R.id.player_view before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
