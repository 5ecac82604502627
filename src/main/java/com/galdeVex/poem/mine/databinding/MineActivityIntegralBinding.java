/*
 * Binds the views of the mine_activity_integral layout to typed fields, with a LinearLayout as
 * root. inflate inflates the layout, optionally adds it to a parent and calls bind, which finds
 * eight children by id in a fixed order and throws on the first one missing. Two of them,
 * layout_head and layout_view_stub, are not kept as plain views. Each is passed to the bind method
 * of its own binding class, and those nested bindings are what the fields hold.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.mine.R;
import com.google.android.material.appbar.AppBarLayout;

public final class MineActivityIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LottieAnimationView gift;

  /**
   * Holds the result of ComLayoutHeadBinding.bind on the layout_head child, so that child's own
   * views are reached through this object rather than as fields here.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlExchange;

  @NonNull
  public final AppCompatTextView tvIntegral;

  @NonNull
  public final AppCompatTextView tvRule;

  private MineActivityIntegralBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LottieAnimationView gift, @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlExchange, @NonNull AppCompatTextView tvIntegral,
      @NonNull AppCompatTextView tvRule) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.gift = gift;
    this.layoutHead = layoutHead;
    this.layoutViewStub = layoutViewStub;
    this.recyclerView = recyclerView;
    this.rlExchange = rlExchange;
    this.tvIntegral = tvIntegral;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not the parent;
    // attaching happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityIntegralBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id names it.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.gift;
      LottieAnimationView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // Looked up as a plain View, since only the nested binding's bind needs its type; the null
      // check still runs before that call, so a missing layout_head reports its own id.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // If this nested bind throws, the exception comes from ComLayoutHeadBinding and the lookups
      // after this point never run.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      // Same pattern as layout_head: the found view is wrapped in its own binding before the
      // remaining lookups continue.
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_exchange;
      RelativeLayout rlExchange = ViewBindings.findChildViewById(rootView, id);
      if (rlExchange == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      AppCompatTextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      AppCompatTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here; the nested bindings, not the raw views, go to the
      // constructor.
      return new MineActivityIntegralBinding((LinearLayout) rootView, appBar, gift,
          binding_layoutHead, binding_layoutViewStub, recyclerView, rlExchange, tvIntegral, tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
