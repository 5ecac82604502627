/*
 * Holds typed references to the views of the mine_activity_logout_account layout: two buttons, an
 * included head layout and a LinearLayout. inflate creates the view tree and passes it to bind.
 * bind finds each view by id and returns the holder only if none is missing; otherwise it throws
 * with the first missing id's name.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.poem.mine.R;

public final class MineActivityLogoutAccountBinding implements ViewBinding {
  /**
   * Comes from the view given to bind and is cast there, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btDestroy;

  /**
   * The included head layout's children live in this nested binding, not in fields of this class.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final LinearLayout rl;

  private MineActivityLogoutAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btCancel, @NonNull AppCompatButton btDestroy,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull LinearLayout rl) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btDestroy = btDestroy;
    this.layoutHead = layoutHead;
    this.rl = rl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityLogoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityLogoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it is added separately below, so the
    // returned root is always the inflated view.
    View root = inflater.inflate(R.layout.mine_activity_logout_account, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityLogoutAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order bt_cancel, bt_destroy, layout_head, rl, and only the first
      // failure is reported; if both buttons are absent, the message names bt_cancel.
      id = R.id.bt_cancel;
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_destroy;
      AppCompatButton btDestroy = ViewBindings.findChildViewById(rootView, id);
      if (btDestroy == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // All four views were found, so no further check is needed before building the holder.
      return new MineActivityLogoutAccountBinding((LinearLayout) rootView, btCancel, btDestroy,
          binding_layoutHead, rl);
    }
    // Converts the id held at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
