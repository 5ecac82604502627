/*
 * Gives typed access to the views of the mine_activity_level layout. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each required view by id, wraps
 * the two included layouts in their own bindings, and only then calls the private constructor. As
 * a result every public field is set once and is never null. A missing id ends bind with a
 * NullPointerException naming that resource, and a root that is not a LinearLayout fails the cast.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.common.view.ArcProgressView;
import com.galdevex.poem.mine.R;

public final class MineActivityLevelBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArcProgressView arcPro;

  /**
   * Binding of the included head layout; its child views are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvGrowth;

  @NonNull
  public final AppCompatTextView tvGrowthRaiders;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvLevelDesc;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup succeeded.
   */
  private MineActivityLevelBinding(@NonNull LinearLayout rootView, @NonNull ArcProgressView arcPro,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull ComViewStubHolderBinding layoutViewStub,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvGrowth,
      @NonNull AppCompatTextView tvGrowthRaiders, @NonNull AppCompatTextView tvLevel,
      @NonNull AppCompatTextView tvLevelDesc) {
    this.rootView = rootView;
    this.arcPro = arcPro;
    this.layoutHead = layoutHead;
    this.layoutViewStub = layoutViewStub;
    this.recyclerView = recyclerView;
    this.tvGrowth = tvGrowth;
    this.tvGrowthRaiders = tvGrowthRaiders;
    this.tvLevel = tvLevel;
    this.tvLevelDesc = tvLevelDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root are not resolved against a
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static MineActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the parent only supplies LayoutParams; when attachToParent is
    // true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityLevelBinding bind(@NonNull View rootView) {
    // id always holds the id being tried; a break leaves the block with it still set, skips the
    // return and reaches the throw below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this order is reported.
      id = R.id.arc_pro;
      ArcProgressView arcPro = ViewBindings.findChildViewById(rootView, id);
      if (arcPro == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // Found as a plain View and then wrapped, so the head's own children are bound through
      // ComLayoutHeadBinding.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_growth;
      AppCompatTextView tvGrowth = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowth == null) {
        break missingId;
      }

      id = R.id.tv_growth_raiders;
      AppCompatTextView tvGrowthRaiders = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthRaiders == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      AppCompatTextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new MineActivityLevelBinding((LinearLayout) rootView, arcPro, binding_layoutHead,
          binding_layoutViewStub, recyclerView, tvGrowth, tvGrowthRaiders, tvLevel, tvLevelDesc);
    }
    // Example: if tv_level is absent, id is R.id.tv_level here and the message ends with its full
    // resource name in package:id/tv_level form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
