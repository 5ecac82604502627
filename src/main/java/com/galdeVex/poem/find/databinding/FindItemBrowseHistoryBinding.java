/*
 * Wraps the find_item_browse_history layout, a LinearLayout root with three text views, in typed
 * final fields. Both inflate overloads end in bind, and callers that already hold an inflated root
 * call bind directly. bind finds every child before the private constructor runs, so a built
 * instance never has a null field. getRoot returns the same LinearLayout, which is what gets added
 * to a hierarchy or returned from an adapter.
 */
package com.galdevex.poem.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.find.R;

public final class FindItemBrowseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTg;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FindItemBrowseHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvTg, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTg = tvTg;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindItemBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindItemBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params come from it. attachToRoot false makes inflate
    // return the layout root itself rather than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.find_item_browse_history, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so that
      // combination needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindItemBrowseHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_tg;
      AppCompatTextView tvTg = ViewBindings.findChildViewById(rootView, id);
      if (tvTg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FindItemBrowseHistoryBinding((LinearLayout) rootView, tvTg, tvTime, tvTitle);
    }
    // Example: if tv_tg is found but tv_time is absent, the break leaves id at R.id.tv_time, and
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
