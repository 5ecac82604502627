/*
 * Binds the mine_activity_logout_account layout to typed fields: two AppCompatButtons, the shared
 * header and an inner LinearLayout named rl. inflate builds the tree and calls bind. bind looks up
 * four ids in order and returns an instance only when all exist; otherwise it throws, naming the
 * first absent one.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.galdevex.common.databinding.ComLayoutHeadBinding;

public final class MineActivityLogoutAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btDestroy;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  /**
   * Assigned from a generic findViewById, so if the view with id rl is not a LinearLayout, the
   * assignment throws ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout rl;

  public MineActivityLogoutAccountBinding(@NonNull LinearLayout rootView,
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
    // The root is inflated without attaching, so the returned View is the layout root. It is added
    // to parent afterwards only when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.mine_activity_logout_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityLogoutAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Buttons are checked first: with bt_cancel and layout_head both absent, id stays
      // R.id.bt_cancel and that name is reported.
      id = R.id.bt_cancel;
      AppCompatButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_destroy;
      AppCompatButton btDestroy = rootView.findViewById(id);
      if (btDestroy == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.rl;
      LinearLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      return new MineActivityLogoutAccountBinding((LinearLayout) rootView, btCancel, btDestroy,
          binding_layoutHead, rl);
    }
    // Reached only through break; id holds the id of the failed lookup, and getResourceName turns
    // it into a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
