/*
 * Gives typed access to the header image screen: two buttons and an included header. inflate
 * builds R.layout.mine_activity_header_img and calls bind. bind looks up the two buttons and then
 * the header, wrapping the header in ComLayoutHeadBinding before building the instance. A missing
 * view stops bind with a NullPointerException carrying that view's resource name, so a constructed
 * binding always has all three fields set.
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

public final class MineActivityHeaderImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btChangeHeader;

  @NonNull
  public final AppCompatButton btChangePendant;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  private MineActivityHeaderImgBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btChangeHeader, @NonNull AppCompatButton btChangePendant,
      @NonNull ComLayoutHeadBinding layoutHead) {
    this.rootView = rootView;
    this.btChangeHeader = btChangeHeader;
    this.btChangePendant = btChangePendant;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityHeaderImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached to a container nor given layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityHeaderImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true. addView below does the attaching,
    // so bind receives the inflated root rather than the parent; this needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.mine_activity_header_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityHeaderImgBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Buttons are checked before the header. If both bt_change_pendant and layout_head are
      // missing, only bt_change_pendant is reported, since the lookups stop at the first miss.
      id = R.id.bt_change_header;
      AppCompatButton btChangeHeader = ViewBindings.findChildViewById(rootView, id);
      if (btChangeHeader == null) {
        break missingId;
      }

      id = R.id.bt_change_pendant;
      AppCompatButton btChangePendant = ViewBindings.findChildViewById(rootView, id);
      if (btChangePendant == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      // rootView is cast to LinearLayout; any other root type throws ClassCastException here.
      return new MineActivityHeaderImgBinding((LinearLayout) rootView, btChangeHeader,
          btChangePendant, binding_layoutHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
