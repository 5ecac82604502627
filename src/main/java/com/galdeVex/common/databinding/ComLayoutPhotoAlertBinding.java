/*
 * Binds the com_layout_photo_alert layout to typed fields: a LinearLayout root with three
 * AppCompatTextViews, a title plus left and right actions. inflate creates the tree and hands the
 * root to bind. bind finds the three text views in a fixed order and either returns a new instance
 * or throws an exception naming the first id it could not find.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComLayoutPhotoAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvActionLeft;

  @NonNull
  public final AppCompatTextView tvActionRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ComLayoutPhotoAlertBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvActionLeft, @NonNull AppCompatTextView tvActionRight,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvActionLeft = tvActionLeft;
    this.tvActionRight = tvActionRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutPhotoAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutPhotoAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, comes back from inflate because attachToRoot is false; adding
    // it to parent by hand then needs a non-null parent.
    View root = inflater.inflate(R.layout.com_layout_photo_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutPhotoAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run left action, right action, then title. A layout lacking both tv_action_right and
    // tv_title reports only tv_action_right, since the block is left at the first miss.
    missingId: {
      id = R.id.tv_action_left;
      AppCompatTextView tvActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLeft == null) {
        break missingId;
      }

      id = R.id.tv_action_right;
      AppCompatTextView tvActionRight = ViewBindings.findChildViewById(rootView, id);
      if (tvActionRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three views are non-null at this point, matching the @NonNull fields.
      return new ComLayoutPhotoAlertBinding((LinearLayout) rootView, tvActionLeft, tvActionRight,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing view; the
    // resource name is carried only in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
