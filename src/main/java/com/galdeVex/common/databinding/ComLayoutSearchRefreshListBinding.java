/*
 * Gives typed access to the views of the search list layout, so callers don't look each one up by
 * id. Either inflate overload builds the view tree from R.layout.com_layout_search_refresh_list
 * and passes it to bind. bind finds each required child by id in a fixed order and builds the
 * holder only when all of them are present. The layout_view_stub child is wrapped by passing it to
 * ComViewStubHolderBinding.bind. Every field is final and set once in the private constructor, so
 * a holder stays tied to the tree it was bound to.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

import com.galdevex.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ComLayoutSearchRefreshListBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the passed view to LinearLayout, so a
   * layout with a different top element fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView etKey;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Holds a nested binding instead of a raw view: bind hands the found child to
   * ComViewStubHolderBinding.bind and stores the result.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * Private, so instances come only from bind, which supplies a non-null value for every argument.
   */
  private ComLayoutSearchRefreshListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView etKey, @NonNull AppCompatImageButton ivBack,
      @NonNull AppCompatImageView ivDelete, @NonNull ComViewStubHolderBinding layoutViewStub,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout topLayout, @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.layoutViewStub = layoutViewStub;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topLayout = topLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutSearchRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutSearchRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it, but attachToRoot
    // stays false so the view is added at most once, by the next line. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.com_layout_search_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutSearchRefreshListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_key;
      AppCompatAutoCompleteTextView etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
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
      // Looked up as a plain View because it is wrapped by ComViewStubHolderBinding.bind below
      // rather than stored directly.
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ComLayoutSearchRefreshListBinding((LinearLayout) rootView, etKey, ivBack, ivDelete,
          binding_layoutViewStub, recyclerView, refreshLayout, topLayout, tvSearch);
    }
    // Reached only through a break, so id still holds the first id that was not found, in lookup
    // order. For example, if iv_back and tv_search are both absent, the message names iv_back.
    // getResourceName turns the int into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
