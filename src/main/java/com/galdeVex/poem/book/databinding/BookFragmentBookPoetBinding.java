/*
 * Binds the layout book_fragment_book_poet to a holder with a FrameLayout root, a nested binding
 * for layout_view_stub, a RecyclerView and a WaveSideBar. inflate parses the layout without
 * attaching it, attaches it by hand if asked, and passes the root to bind. bind looks up the three
 * children in order and throws on the first one missing.
 */
package com.galdevex.poem.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.common.view.WaveSideBar;
import com.galdevex.poem.book.R;

public final class BookFragmentBookPoetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WaveSideBar sideBar;

  private BookFragmentBookPoetBinding(@NonNull FrameLayout rootView,
      @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull RecyclerView recyclerView,
      @NonNull WaveSideBar sideBar) {
    this.rootView = rootView;
    this.layoutViewStub = layoutViewStub;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookFragmentBookPoetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and gives it no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookFragmentBookPoetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind needs for its
    // FrameLayout cast.
    View root = inflater.inflate(R.layout.book_fragment_book_poet, parent, false);
    // A non-null parent is required here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookFragmentBookPoetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is updated before each lookup, so on a break it holds the id that was not found.
    missingId: {
      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      // Built right after its view is found, before the recycler and side bar are looked up.
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.side_bar;
      WaveSideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new BookFragmentBookPoetBinding((FrameLayout) rootView, binding_layoutViewStub,
          recyclerView, sideBar);
    }
    // For example, if side_bar is absent, the message ends in id/side_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
