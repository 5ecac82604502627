/*
 * Binds the mine_layout_integral_rule layout to typed references for its button and its list.
 * inflate creates the view tree, attaches it to a parent only on request, and passes the root to
 * bind. bind resolves bt_know and then recyclerView by id. It builds the binding only when both
 * are present; otherwise it throws a NullPointerException naming the first id that is missing.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.mine.R;

public final class MineLayoutIntegralRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btKnow;

  @NonNull
  public final RecyclerView recyclerView;

  private MineLayoutIntegralRuleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btKnow, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btKnow = btKnow;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutIntegralRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Because there is no parent, the root view's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutIntegralRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call never attaches, so it returns the layout's root rather than the parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.mine_layout_integral_rule, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutIntegralRuleBinding bind(@NonNull View rootView) {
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

      // If the layout's root is not a RelativeLayout, this cast throws a ClassCastException.
      return new MineLayoutIntegralRuleBinding((RelativeLayout) rootView, btKnow, recyclerView);
    }
    // The resource name comes from the id whose lookup failed last, so a missing recyclerView is
    // reported by its own name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
