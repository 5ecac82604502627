/*
 * Holds typed references to a CardView and the title, content and date text views of the
 * verify_item_verify_work_list layout, rooted in a LinearLayout. Both inflate overloads end in
 * bind, which checks each child in turn. It returns an instance only when all four exist;
 * otherwise it throws a NullPointerException with the first missing resource name.
 */
package com.galdevex.poem.verify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.verify.R;

public final class VerifyItemVerifyWorkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvVerify;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  private VerifyItemVerifyWorkListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvVerify, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvVerify = cvVerify;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyItemVerifyWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are dropped until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyItemVerifyWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root. Attaching here with true
    // would return parent, and bind would then search from parent instead.
    View root = inflater.inflate(R.layout.verify_item_verify_work_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyItemVerifyWorkListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in the order cv_verify, tv_content, tv_date, tv_title; if tv_date and tv_title are
      // both absent, the message names tv_date.
      id = R.id.cv_verify;
      CardView cvVerify = ViewBindings.findChildViewById(rootView, id);
      if (cvVerify == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VerifyItemVerifyWorkListBinding((LinearLayout) rootView, cvVerify, tvContent,
          tvDate, tvTitle);
    }
    // getResourceName resolves the id through the root's Resources, and its result is appended
    // after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
