/*
 * Binds the core_fragment_share_style layout, whose LinearLayout root holds a single required
 * MaxHeightRecyclerView. inflate creates the layout, and bind finds the list by ID or fails with
 * its resource name if it is absent.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdevex.common.view.MaxHeightRecyclerView;

import com.galdevex.poem.work.R;

public final class CoreFragmentShareStyleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  public CoreFragmentShareStyleBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentShareStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentShareStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_fragment_share_style, parent, false);
    // addView is called on parent directly, so parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentShareStyleBinding bind(@NonNull View rootView) {
    // The first missing view ends the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findViewById searches the root and all its descendants, so the list may sit at any depth
      // below the root.
      MaxHeightRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CoreFragmentShareStyleBinding((LinearLayout) rootView, recyclerView);
    }
    // Reached only through the break, with id still holding R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
