/*
 * Binds activity_office, whose LinearLayout root contains back and share icons, a header layout, a
 * title, a progress bar and a FrameLayout with id office_view. inflate creates the tree and passes
 * it to bind, which resolves the six views by id in a fixed order and throws on the first absent
 * one. A binding that exists therefore always has all six views.
 */
package com.galdevex.poem.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galdevex.poem.data.R;

public final class ActivityOfficeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final FrameLayout officeView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityOfficeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icBack, @NonNull AppCompatImageView ivShare, @NonNull FrameLayout officeView, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlHeader, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.ivShare = ivShare;
    this.officeView = officeView;
    this.progressBar = progressBar;
    this.rlHeader = rlHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached root: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; the explicit addView below does that, so the
    // returned root is the inflated layout in both cases.
    View root = inflater.inflate(R.layout.activity_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ic_back, iv_share, office_view, progressBar, rl_header, tv_title;
    // if two views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.ic_back;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.office_view;
      FrameLayout officeView = ViewBindings.findChildViewById(rootView, id);
      if (officeView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the layout's top element to be one; a different
      // root type fails with ClassCastException.
      return new ActivityOfficeBinding((LinearLayout) rootView, icBack, ivShare, officeView, progressBar, rlHeader, tvTitle);
    }
    // id still holds the last id tried, which is the missing one, and its resource name is
    // appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
