/*
 * Wraps the layout book_activity_select_c_p in an object whose final fields hold its root and
 * eight child views, so each view is looked up once instead of on every access. The inflate
 * overloads parse the layout and pass the resulting root to bind. bind finds each child by id in a
 * fixed order and builds the holder only when all of them are present; otherwise it throws naming
 * the first absent id. bind can also be called on a view inflated elsewhere, provided its root is
 * a RelativeLayout.
 */
package com.galdevex.poem.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

public final class BookActivitySelectCPBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root it receives; getRoot returns it to
   * callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RL;

  @NonNull
  public final AppCompatAutoCompleteTextView etSearch;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * A nested binding, not a raw view: bind passes the child found under layout_view_stub to
   * ComViewStubHolderBinding.bind and stores what that returns.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final RecyclerView recyclerPoem;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvMenu;

  private BookActivitySelectCPBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RL,
      @NonNull AppCompatAutoCompleteTextView etSearch, @NonNull AppCompatImageButton ivBack,
      @NonNull AppCompatImageView ivDelete, @NonNull ComViewStubHolderBinding layoutViewStub,
      @NonNull RecyclerView recyclerPoem, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvMenu) {
    this.rootView = rootView;
    this.RL = RL;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookActivitySelectCPBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root gets no LayoutParams from a parent, and the returned
    // view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookActivitySelectCPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, which is what bind and its cast expect.
    View root = inflater.inflate(R.layout.book_activity_select_c_p, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookActivitySelectCPBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. With several views missing, the order RL, et_search, iv_back and so on decides which
    // one is reported.
    missingId: {
      id = R.id.RL;
      RelativeLayout RL = ViewBindings.findChildViewById(rootView, id);
      if (RL == null) {
        break missingId;
      }

      id = R.id.et_search;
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
      // The nested binding is built as soon as its view is found, before the remaining ids are
      // checked.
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

      // Reached only after all eight lookups succeed. The cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new BookActivitySelectCPBinding((RelativeLayout) rootView, RL, etSearch, ivBack,
          ivDelete, binding_layoutViewStub, recyclerPoem, refreshLayout, tvMenu);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name;
    // for example, a break after the iv_delete check gives a message ending in id/iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
