/*
 * Holds typed references to the root LinearLayout of one layout resource and its two required
 * children, a TextInputEditText and a LinearLayout. Both inflate overloads end in bind, which
 * finds each child by id and constructs an instance only if none is missing.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.google.android.material.textfield.TextInputEditText;

public final class StudyLayoutJlBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etStartPoem;

  @NonNull
  public final LinearLayout ll;

  public StudyLayoutJlBinding(@NonNull LinearLayout rootView,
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
    // The parent, when given, only supplies layout params during inflation; attaching happens
    // through addView, which throws NullPointerException if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.study_layout_jl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyLayoutJlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.et_start_poem;
      TextInputEditText etStartPoem = rootView.findViewById(id);
      if (etStartPoem == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; another root type fails here with
      // ClassCastException.
      return new StudyLayoutJlBinding((LinearLayout) rootView, etStartPoem, ll);
    }
    // Only a break lands here, so id is the child that was null, and only that first missing id is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
