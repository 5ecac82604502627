/*
 * Binds the study_item_fh_text layout: a LinearLayout root holding one AppCompatTextView,
 * tv_token, exposed as tvToken. inflate creates the view, optionally adds it to a parent, then
 * hands it to bind, which finds the text view or throws NullPointerException naming the missing
 * id.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.study.R;

public final class StudyItemFhTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvToken;

  private StudyItemFhTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvToken) {
    this.rootView = rootView;
    this.tvToken = tvToken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemFhTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemFhTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps root pointing at the
    // inflated layout; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.study_item_fh_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemFhTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id is always tv_token when the block is left by break.
    missingId: {
      id = R.id.tv_token;
      AppCompatTextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new StudyItemFhTextBinding((LinearLayout) rootView, tvToken);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
