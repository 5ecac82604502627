/*
 * Gives typed access to four views of the core_activity_state_list layout: an image button, two
 * text views and a ViewPager under a LinearLayout root. inflate builds the layout and hands it to
 * bind. bind looks up the four ids one after another and constructs the binding only when all of
 * them are present; otherwise it throws a NullPointerException naming the missing id.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galdevex.poem.work.R;

public final class CoreActivityStateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton ivHeadBack;

  @NonNull
  public final AppCompatTextView tvChecking;

  @NonNull
  public final AppCompatTextView tvFail;

  @NonNull
  public final ViewPager viewPager;

  private CoreActivityStateListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton ivHeadBack, @NonNull AppCompatTextView tvChecking,
      @NonNull AppCompatTextView tvFail, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivHeadBack = ivHeadBack;
    this.tvChecking = tvChecking;
    this.tvFail = tvFail;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityStateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, and addView below attaches the root when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.core_activity_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityStateListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_head_back;
      // The lookup result is assigned straight to the declared type, so a view with this id of any
      // other class throws ClassCastException at this assignment.
      AppCompatImageButton ivHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBack == null) {
        break missingId;
      }

      id = R.id.tv_checking;
      AppCompatTextView tvChecking = ViewBindings.findChildViewById(rootView, id);
      if (tvChecking == null) {
        break missingId;
      }

      // Lookups run in order and stop at the first miss. For example, if both tv_fail and
      // viewPager are absent, the break happens here with id set to tv_fail, so only that name
      // appears in the error.
      id = R.id.tv_fail;
      AppCompatTextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new CoreActivityStateListBinding((LinearLayout) rootView, ivHeadBack, tvChecking,
          tvFail, viewPager);
    }
    // getResourceName returns the full package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
