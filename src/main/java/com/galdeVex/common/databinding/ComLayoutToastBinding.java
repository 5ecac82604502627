/*
 * Gives typed access to a layout made of a FrameLayout around one AppCompatTextView. inflate
 * builds it from R.layout.com_layout_toast and passes it to bind. bind finds the text view by id
 * and wraps it with the root, or throws naming the id if it is absent.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComLayoutToastBinding implements ViewBinding {
  /**
   * Top view, returned by getRoot. The cast in bind requires the layout's top element to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tv;

  private ComLayoutToastBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added on the next line rather than by the inflater, so it is added at most once.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.com_layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutToastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only if the single text view was found.
      return new ComLayoutToastBinding((FrameLayout) rootView, tv);
    }
    // The one lookup is the only way to get here, so the message always names the tv id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
