/*
 * Turns the mine_layout_growth_raiders layout into an object with typed references to its button,
 * list and text view. Both inflate methods build the view tree from the layout resource and hand
 * its root to bind. bind looks up the three children by id in the order bt_know, recyclerView,
 * tv1. A binding is created only when all three are found; otherwise bind throws a
 * NullPointerException that names the first id it could not find.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.mine.R;

public final class MineLayoutGrowthRaidersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btKnow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tv1;

  private MineLayoutGrowthRaidersBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btKnow, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tv1) {
    this.rootView = rootView;
    this.btKnow = btKnow;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutGrowthRaidersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_ attributes on the root view, because there
    // is no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutGrowthRaidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here even when attaching is asked for, because inflating with
    // attach set to true would return the parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.mine_layout_growth_raiders, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutGrowthRaidersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.bt_know;
      AppCompatButton btKnow = ViewBindings.findChildViewById(rootView, id);
      if (btKnow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new MineLayoutGrowthRaidersBinding((FrameLayout) rootView, btKnow, recyclerView, tv1);
    }
    // id still holds the lookup that failed. For example, if bt_know is found but recyclerView is
    // not, the message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
