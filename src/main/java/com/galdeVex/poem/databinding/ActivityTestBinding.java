/*
 * Holds typed references to the button, fill-in-the-blank view and pinyin text view of the
 * activity_test layout, whose root is a LinearLayout. Callers get an instance from inflate, which
 * builds the layout and hands its root to bind, or from bind directly on a view they already have.
 * bind looks up each required ID in a fixed order and either returns a fully populated binding or
 * throws, so every public field of a returned instance is non-null.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdeVex.poem.R;
import com.galdevex.view.FillBlankView;
import com.galdevex.view.PinyinTextView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btSure;

  @NonNull
  public final FillBlankView fillBlankView;

  @NonNull
  public final PinyinTextView pingView;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btSure,
      @NonNull FillBlankView fillBlankView, @NonNull PinyinTextView pingView) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.fillBlankView = fillBlankView;
    this.pingView = pingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater give the root parent's layout
    // params without adding it; the add happens below only on request, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.bt_sure;
      AppCompatButton btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.fillBlankView;
      FillBlankView fillBlankView = ViewBindings.findChildViewById(rootView, id);
      if (fillBlankView == null) {
        break missingId;
      }

      id = R.id.ping_view;
      PinyinTextView pingView = ViewBindings.findChildViewById(rootView, id);
      if (pingView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new ActivityTestBinding((LinearLayout) rootView, btSure, fillBlankView, pingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
