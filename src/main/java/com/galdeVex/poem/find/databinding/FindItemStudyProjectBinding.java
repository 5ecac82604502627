/*
 * Wraps the find_item_study_project layout, a LinearLayout root holding a cover image and two text
 * views, in typed final fields. Either inflate overload inflates the layout and routes its root
 * through bind. bind checks iv_cover, tv_name and tv_summary in that order and throws on the first
 * one absent. A built instance therefore always carries three non-null views plus the root from
 * getRoot.
 */
package com.galdevex.poem.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.find.R;

public final class FindItemStudyProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSummary;

  private FindItemStudyProjectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSummary) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindItemStudyProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindItemStudyProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, while parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.find_item_study_project, parent, false);
    // This branch calls addView on parent, so a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindItemStudyProjectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // The declared type drives the cast on the result; a view with ID iv_cover of another class
      // throws ClassCastException here.
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      AppCompatTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new FindItemStudyProjectBinding((LinearLayout) rootView, ivCover, tvName, tvSummary);
    }
    // Example: with iv_cover and tv_name present but tv_summary absent, id is R.id.tv_summary, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
