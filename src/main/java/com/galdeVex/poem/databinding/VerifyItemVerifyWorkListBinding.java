/*
 * Holds typed references to the root LinearLayout of one layout resource and four required
 * children: a CardView and three text views. Either inflate overload inflates the resource and
 * hands the root to bind. bind finds each child by id and builds an instance only when all four
 * exist; otherwise it throws, naming the first missing id.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;

/**
 * Fields are final and set only in the constructor, so one instance stays tied to the views it was
 * bound to.
 */
public final class VerifyItemVerifyWorkListBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvVerify;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  public VerifyItemVerifyWorkListBinding(@NonNull LinearLayout rootView,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyItemVerifyWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets the root get layout params built for it without being added to it;
    // with attachToParent true, addView attaches it, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.verify_item_verify_work_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyItemVerifyWorkListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cv_verify;
      CardView cvVerify = rootView.findViewById(id);
      if (cvVerify == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException once all
      // four children were found.
      return new VerifyItemVerifyWorkListBinding((LinearLayout) rootView, cvVerify, tvContent,
          tvDate, tvTitle);
    }
    // Only a break reaches here, so id names the first child found null in the order cv_verify,
    // tv_content, tv_date, tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
