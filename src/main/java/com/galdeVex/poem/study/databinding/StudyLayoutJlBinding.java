/*
 * Binds the layout study_layout_jl to typed fields: inflate builds the view tree and passes its
 * root to bind. bind finds the TextInputEditText and then the inner LinearLayout by id, returning
 * a binding with both or throwing a NullPointerException that names the first id not found.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.study.R;
import com.google.android.material.textfield.TextInputEditText;

public final class StudyLayoutJlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etStartPoem;

  @NonNull
  public final LinearLayout ll;

  private StudyLayoutJlBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etStartPoem, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.etStartPoem = etStartPoem;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyLayoutJlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyLayoutJlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is always the layout
    // root, not parent; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.study_layout_jl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyLayoutJlBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // If et_start_poem is missing, id keeps its value for the message and ll is never checked.
      id = R.id.et_start_poem;
      TextInputEditText etStartPoem = ViewBindings.findChildViewById(rootView, id);
      if (etStartPoem == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown here.
      return new StudyLayoutJlBinding((LinearLayout) rootView, etStartPoem, ll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
