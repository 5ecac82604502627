/*
 * Binds the com_layout_ask_bottom layout: a LinearLayout root holding the container llContain, a
 * view named space and the text view tvCancel. inflate creates the tree and hands it to bind. bind
 * checks each ID in turn and returns a populated binding only when all three views are present. A
 * failed lookup turns into an exception that names the missing ID.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComLayoutAskBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final View space;

  @NonNull
  public final AppCompatTextView tvCancel;

  private ComLayoutAskBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContain, @NonNull View space, @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.llContain = llContain;
    this.space = space;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutAskBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutAskBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is inflated detached and added
    // manually afterwards, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.com_layout_ask_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutAskBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_contain;
      LinearLayout llContain = ViewBindings.findChildViewById(rootView, id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.space;
      // space is typed as plain View, so any widget carrying this ID satisfies the lookup. Only
      // its absence stops the bind.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ComLayoutAskBottomBinding((LinearLayout) rootView, llContain, space, tvCancel);
    }
    // Reached only through a break, so id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
