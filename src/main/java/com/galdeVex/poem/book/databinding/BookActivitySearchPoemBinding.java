/*
 * Binds the poem search screen: the search box with back, delete and menu controls, a
 * pull-to-refresh list of poems and a shared view-stub holder. bind looks the views up in a fixed
 * order and returns only when all seven are found. inflate creates the layout unattached, adds it
 * to a parent only on request, and then binds it.
 */
package com.galdevex.poem.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.book.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BookActivitySearchPoemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView etSearch;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Typed binding of the included view-stub holder rather than the raw view.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final RecyclerView recyclerPoem;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvMenu;

  private BookActivitySearchPoemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatAutoCompleteTextView etSearch, @NonNull AppCompatImageButton ivBack, @NonNull AppCompatImageView ivDelete, @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull RecyclerView recyclerPoem, @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView tvMenu) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.layoutViewStub = layoutViewStub;
    this.recyclerPoem = recyclerPoem;
    this.refreshLayout = refreshLayout;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookActivitySearchPoemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookActivitySearchPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind always receives the layout's own root; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.book_activity_search_poem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookActivitySearchPoemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; id then names that view in the
    // exception message, so only the first missing view is reported.
    missingId: {
      id = R.id.et_search;
      // findChildViewById searches the root's descendants, not the root itself.
      AppCompatAutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      // The include is bound right away, before the remaining lookups run.
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.recycler_poem;
      RecyclerView recyclerPoem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPoem == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      AppCompatTextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new BookActivitySearchPoemBinding((LinearLayout) rootView, etSearch, ivBack, ivDelete, binding_layoutViewStub, recyclerPoem, refreshLayout, tvMenu);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
