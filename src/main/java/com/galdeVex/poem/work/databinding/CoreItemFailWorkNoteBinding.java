/*
 * Binds the core_item_fail_work_note layout, a FrameLayout root with three text views, to typed
 * fields. Every entry point ends in bind, which resolves the three children in order and throws on
 * the first one it cannot find. A caller that gets a binding back can therefore use all three text
 * fields and the FrameLayout root without null checks.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.work.R;

public final class CoreItemFailWorkNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvOperator;

  @NonNull
  public final AppCompatTextView tvTime;

  private CoreItemFailWorkNoteBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvNote, @NonNull AppCompatTextView tvOperator,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvNote = tvNote;
    this.tvOperator = tvOperator;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemFailWorkNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemFailWorkNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the same view can be returned whether or not it is
    // added. When attachToParent is true, addView below attaches it, and a null parent then fails.
    View root = inflater.inflate(R.layout.core_item_fail_work_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemFailWorkNoteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order matters only for the error: with tv_operator and tv_time both absent, the exception
    // names tv_operator, because the search stops there.
    missingId: {
      id = R.id.tv_note;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      AppCompatTextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout, matching the type getRoot returns; otherwise the cast
      // throws ClassCastException.
      return new CoreItemFailWorkNoteBinding((FrameLayout) rootView, tvNote, tvOperator, tvTime);
    }
    // Converts the failing numeric id into its resource name, for example package:id/tv_time when
    // only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
