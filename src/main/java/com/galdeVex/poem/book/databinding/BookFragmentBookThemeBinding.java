/*
 * Binds the book theme fragment's layout: a view-stub holder, a sticky-header container and two
 * RecyclerViews kept as separate fields for grid and list. inflate creates the layout unattached,
 * optionally adds it to the parent, and hands it to bind. bind fails with the first missing view's
 * resource name.
 */
package com.galdevex.poem.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.book.R;
import com.groupedadapter.widget.StickyHeaderLayout;

public final class BookFragmentBookThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Included holder, bound through its own binding class.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final RecyclerView recyclerGrid;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final StickyHeaderLayout stickHeader;

  private BookFragmentBookThemeBinding(@NonNull LinearLayout rootView, @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull RecyclerView recyclerGrid, @NonNull RecyclerView recyclerList, @NonNull StickyHeaderLayout stickHeader) {
    this.rootView = rootView;
    this.layoutViewStub = layoutViewStub;
    this.recyclerGrid = recyclerGrid;
    this.recyclerList = recyclerList;
    this.stickHeader = stickHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookFragmentBookThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookFragmentBookThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added to it explicitly.
    View root = inflater.inflate(R.layout.book_fragment_book_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookFragmentBookThemeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out to the shared error path on null, leaving id set to the view that
    // was missing.
    missingId: {
      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      // The include is bound before the remaining views are looked up.
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.recycler_grid;
      RecyclerView recyclerGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGrid == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.stick_header;
      // The generic lookup is cast to the receiving variable's type, so a view of another class at
      // this id fails with ClassCastException.
      StickyHeaderLayout stickHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new BookFragmentBookThemeBinding((LinearLayout) rootView, binding_layoutViewStub, recyclerGrid, recyclerList, stickHeader);
    }
    // The message names the missing view by resource name, e.g. the recycler_grid entry when that
    // id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
