/*
 * Binds the book_activity_enum layout, whose three required children are all included layouts,
 * each wrapped by its own binding class. bind finds each included root by ID under the given root
 * and passes it to that layout's bind, so callers reach the inner views through three nested
 * binding fields. Both inflate overloads end in bind, and the first absent ID aborts it with a
 * NullPointerException naming that ID.
 */
package com.galdevex.poem.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComRefreshRecyclerviewBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.book.R;

public final class BookActivityEnumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final ComRefreshRecyclerviewBinding layoutRecyclerView;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  /**
   * Private; only bind calls it, once all three nested bindings exist.
   */
  private BookActivityEnumBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull ComRefreshRecyclerviewBinding layoutRecyclerView,
      @NonNull ComViewStubHolderBinding layoutViewStub) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutRecyclerView = layoutRecyclerView;
    this.layoutViewStub = layoutViewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookActivityEnumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookActivityEnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root, which bind needs; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.book_activity_enum, parent, false);
    // The attach step dereferences parent, so it must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookActivityEnumBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // Order matters for the report: if both layout_head and layout_view_stub were missing, only
      // layout_head would be named, since the break comes at the first gap.
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      // This ID is mixed case and is looked up exactly as declared in R.id.
      id = R.id.layout_recyclerView;
      View layoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerView == null) {
        break missingId;
      }
      ComRefreshRecyclerviewBinding binding_layoutRecyclerView = ComRefreshRecyclerviewBinding.bind(layoutRecyclerView);

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new BookActivityEnumBinding((LinearLayout) rootView, binding_layoutHead,
          binding_layoutRecyclerView, binding_layoutViewStub);
    }
    // Runs only after a break, turning the stored numeric ID into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
