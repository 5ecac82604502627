/*
 * Binds the layout study_layout_fh to typed fields. inflate builds the view tree and hands its
 * root to bind, which finds the edit text, the MaxHeightRecyclerView and the inner LinearLayout by
 * id in that order. It returns a binding with all three, or throws naming the first id missing.
 * The root must itself be a LinearLayout, since bind casts it.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.MaxHeightRecyclerView;
import com.galdevex.poem.study.R;

public final class StudyLayoutFhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etToken;

  @NonNull
  public final MaxHeightRecyclerView fhRecyclerView;

  @NonNull
  public final LinearLayout ll;

  private StudyLayoutFhBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etToken,
      @NonNull MaxHeightRecyclerView fhRecyclerView, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.etToken = etToken;
    this.fhRecyclerView = fhRecyclerView;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyLayoutFhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyLayoutFhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives layout params from parent while still
    // returning the layout root, which bind needs.
    View root = inflater.inflate(R.layout.study_layout_fh, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyLayoutFhBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // id is set before each lookup so the failing one is what gets reported; with et_token found
      // and fhRecyclerView absent, the message names fhRecyclerView and ll is never looked up.
      id = R.id.et_token;
      AppCompatEditText etToken = ViewBindings.findChildViewById(rootView, id);
      if (etToken == null) {
        break missingId;
      }

      id = R.id.fhRecyclerView;
      MaxHeightRecyclerView fhRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fhRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      return new StudyLayoutFhBinding((LinearLayout) rootView, etToken, fhRecyclerView, ll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
