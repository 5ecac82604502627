/*
 * Holds typed references to the root LinearLayout of one layout resource and three required
 * children: an AppCompatEditText, a MaxHeightRecyclerView and a LinearLayout. inflate inflates the
 * resource and passes the root to bind. bind looks up the children by id in a fixed order and
 * creates an instance only once all three are found; otherwise it throws, naming the first absent
 * id.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.galdevex.common.view.MaxHeightRecyclerView;

public final class StudyLayoutFhBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etToken;

  @NonNull
  public final MaxHeightRecyclerView fhRecyclerView;

  @NonNull
  public final LinearLayout ll;

  public StudyLayoutFhBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etToken, @NonNull MaxHeightRecyclerView fhRecyclerView,
      @NonNull LinearLayout ll) {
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
    // Inflating without a parent means the root tag's layout_ attributes are not applied and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyLayoutFhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching, so the explicit addView below is the only
    // attachment; a true flag with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.study_layout_fh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyLayoutFhBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.et_token;
      AppCompatEditText etToken = rootView.findViewById(id);
      if (etToken == null) {
        break missingId;
      }

      id = R.id.fhRecyclerView;
      MaxHeightRecyclerView fhRecyclerView = rootView.findViewById(id);
      if (fhRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // three lookups succeeded.
      return new StudyLayoutFhBinding((LinearLayout) rootView, etToken, fhRecyclerView, ll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
