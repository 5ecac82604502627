/*
 * Wraps the inflated com_dialog_search layout in an object with one typed field per child view.
 * The inflate overloads build the view tree and hand its root to bind. bind looks up each child by
 * id in a fixed order and throws as soon as one is missing, so every field of a returned binding
 * is non-null. The root itself must be a LinearLayout.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComDialogSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchKeyword;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final ImageView ivSearchSearch;

  @NonNull
  public final LinearLayout llAllDel;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final AppCompatTextView tvSearchClean;

  @NonNull
  public final View viewSearchOutside;

  private ComDialogSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchKeyword,
      @NonNull ImageView ivSearchBack, @NonNull ImageView ivSearchSearch,
      @NonNull LinearLayout llAllDel, @NonNull RecyclerView rvSearchHistory,
      @NonNull AppCompatTextView tvSearchClean, @NonNull View viewSearchOutside) {
    this.rootView = rootView;
    this.etSearchKeyword = etSearchKeyword;
    this.ivSearchBack = ivSearchBack;
    this.ivSearchSearch = ivSearchSearch;
    this.llAllDel = llAllDel;
    this.rvSearchHistory = rvSearchHistory;
    this.tvSearchClean = tvSearchClean;
    this.viewSearchOutside = viewSearchOutside;
  }

  /**
   * Returns the view bind received, which is the top view of the inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComDialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the XML layout params of the root are dropped until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComDialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root and not the parent. The parent still supplies layout params before the explicit
    // addView. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.com_dialog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComDialogSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves the id of the first
    // missing view there. The return inside the block skips the error path. Lookup order decides
    // what is reported: if both et_search_keyword and iv_search_back are absent, the message names
    // et_search_keyword.
    missingId: {
      id = R.id.et_search_keyword;
      EditText etSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKeyword == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.iv_search_search;
      ImageView ivSearchSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchSearch == null) {
        break missingId;
      }

      id = R.id.ll_all_del;
      LinearLayout llAllDel = ViewBindings.findChildViewById(rootView, id);
      if (llAllDel == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_search_clean;
      AppCompatTextView tvSearchClean = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchClean == null) {
        break missingId;
      }

      id = R.id.view_search_outside;
      View viewSearchOutside = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchOutside == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type fails with
      // ClassCastException, not with the missing-view error.
      return new ComDialogSearchBinding((LinearLayout) rootView, etSearchKeyword, ivSearchBack,
          ivSearchSearch, llAllDel, rvSearchHistory, tvSearchClean, viewSearchOutside);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
