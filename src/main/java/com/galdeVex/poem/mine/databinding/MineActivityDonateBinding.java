/*
 * Holds the donate screen's views: a service button, a description text view and a binding for the
 * included standard header. inflate builds R.layout.mine_activity_donate and defers to bind. bind
 * finds the three ids under the root in order, wraps the header in its own binding, and throws an
 * error naming the first missing id.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.poem.mine.R;

public final class MineActivityDonateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btService;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final AppCompatTextView tvDonateWayDesc;

  private MineActivityDonateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btService, @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull AppCompatTextView tvDonateWayDesc) {
    this.rootView = rootView;
    this.btService = btService;
    this.layoutHead = layoutHead;
    this.tvDonateWayDesc = tvDonateWayDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityDonateBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the tree unattached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below needs it to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityDonateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.bt_service;
      AppCompatButton btService = ViewBindings.findChildViewById(rootView, id);
      if (btService == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The header is exposed through its own binding, built from the view found at
      // R.id.layout_head.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.tv_donate_way_desc;
      AppCompatTextView tvDonateWayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDonateWayDesc == null) {
        break missingId;
      }

      // Building the binding requires a LinearLayout root, because of the cast.
      return new MineActivityDonateBinding((LinearLayout) rootView, btService, binding_layoutHead,
          tvDonateWayDesc);
    }
    // Reports the first id that failed. For example, a missing bt_service is reported even if
    // layout_head is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
