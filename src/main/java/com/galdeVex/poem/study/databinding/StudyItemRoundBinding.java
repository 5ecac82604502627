/*
 * Binds the study_item_round layout, whose FrameLayout root must contain a tv_round text view, and
 * exposes that view as tvRound. The inflate methods create the view tree and hand it to bind,
 * which either returns a complete binding or throws a NullPointerException naming the missing id.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.study.R;

public final class StudyItemRoundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvRound;

  private StudyItemRoundBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvRound) {
    this.rootView = rootView;
    this.tvRound = tvRound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by addView afterwards, so
    // bind gets the item root and not the parent.
    View root = inflater.inflate(R.layout.study_item_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemRoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_round;
      AppCompatTextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new StudyItemRoundBinding((FrameLayout) rootView, tvRound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
