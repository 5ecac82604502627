/*
 * Wraps the com_layout_chat layout, a FrameLayout root holding the custom MessageLayout and the
 * text view notice. inflate builds the tree and passes it to bind. bind resolves messageLayout
 * before notice and constructs the binding only when both are found. The resulting object holds
 * these references and nothing else.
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
import com.galdevex.common.view.MessageLayout;

public final class ComLayoutChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MessageLayout messageLayout;

  @NonNull
  public final AppCompatTextView notice;

  private ComLayoutChatBinding(@NonNull FrameLayout rootView, @NonNull MessageLayout messageLayout,
      @NonNull AppCompatTextView notice) {
    this.rootView = rootView;
    this.messageLayout = messageLayout;
    this.notice = notice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_layout_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messageLayout;
      // findChildViewById infers its return type from the assignment. If the view with this ID is
      // of another class, the assignment fails with a ClassCastException instead of reaching the
      // null check.
      MessageLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.notice;
      AppCompatTextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast, matching the type getRoot returns.
      return new ComLayoutChatBinding((FrameLayout) rootView, messageLayout, notice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
