/*
 * Gives typed access to the core_activity_poetic_type layout, whose root must be a LinearLayout.
 * bind looks up two included layouts and wraps each in its own nested binding,
 * ComLayoutHeadBinding and ComViewStubHolderBinding, then looks up two RecyclerViews. It stops
 * with a NullPointerException naming the first id it cannot find. The inflate overloads build the
 * tree and feed its root to bind.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.work.R;

public final class CoreActivityPoeticTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two nested binding fields hold wrappers rather than views, so the include roots themselves
   * are not stored in this class.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final RecyclerView recyclerViewCurrent;

  @NonNull
  public final RecyclerView recyclerViewSelect;

  private CoreActivityPoeticTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull ComViewStubHolderBinding layoutViewStub,
      @NonNull RecyclerView recyclerViewCurrent, @NonNull RecyclerView recyclerViewSelect) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutViewStub = layoutViewStub;
    this.recyclerViewCurrent = recyclerViewCurrent;
    this.recyclerViewSelect = recyclerViewSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityPoeticTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityPoeticTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_activity_poetic_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityPoeticTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Each nested bind runs right after its include root is found and before the later ids are
      // checked. If layout_view_stub is then missing, the head binding already built is dropped
      // when the NullPointerException is thrown.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.recyclerView_current;
      RecyclerView recyclerViewCurrent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCurrent == null) {
        break missingId;
      }

      id = R.id.recyclerView_select;
      RecyclerView recyclerViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelect == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups have passed.
      return new CoreActivityPoeticTypeBinding((LinearLayout) rootView, binding_layoutHead,
          binding_layoutViewStub, recyclerViewCurrent, recyclerViewSelect);
    }
    // For example, a missing recyclerView_select leaves id at R.id.recyclerView_select, and the
    // message ends in ':id/recyclerView_select'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
