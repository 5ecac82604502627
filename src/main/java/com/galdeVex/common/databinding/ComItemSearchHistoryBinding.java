/*
 * Binds one search-history row, com_item_search_history, to its delete icon and its text view. The
 * inflate overloads produce the root, and bind resolves both children by id, throwing if either is
 * absent.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemSearchDelete;

  @NonNull
  public final AppCompatTextView tvItemSearchHistory;

  private ComItemSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemSearchDelete, @NonNull AppCompatTextView tvItemSearchHistory) {
    this.rootView = rootView;
    this.ivItemSearchDelete = ivItemSearchDelete;
    this.tvItemSearchHistory = tvItemSearchHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the row root itself. Attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.com_item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComItemSearchHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being looked up, so after a break it names the missing child. The
    // delete icon is checked before the text view.
    missingId: {
      id = R.id.iv_item_search_delete;
      ImageView ivItemSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSearchDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_search_history;
      AppCompatTextView tvItemSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchHistory == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast is reached only when both children were found.
      return new ComItemSearchHistoryBinding((LinearLayout) rootView, ivItemSearchDelete,
          tvItemSearchHistory);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
