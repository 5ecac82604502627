/*
 * Holds typed references to a CardView and four text views of the verify_item_verify_feedback_list
 * layout, with a LinearLayout root. inflate produces the views, and bind checks that every child
 * exists. It returns an instance with all references filled, or throws a NullPointerException
 * naming the first absent id. getRoot gives back the same root view that bind was handed.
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

public final class VerifyItemVerifyFeedbackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the root passed to bind, like the text views; bind does not check that those
   * sit inside this card.
   */
  @NonNull
  public final CardView cvVerify;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvType;

  private VerifyItemVerifyFeedbackListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvVerify, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.cvVerify = cvVerify;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTag = tvTag;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyItemVerifyFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyItemVerifyFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and false, the parent supplies layout params without attaching.
    // addView then attaches only when asked, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.verify_item_verify_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyItemVerifyFeedbackListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // A failed lookup at cv_verify, for example, skips every later check and goes straight to
      // the error, with id equal to R.id.cv_verify.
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

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views, so none of the constructor's arguments
      // is null.
      return new VerifyItemVerifyFeedbackListBinding((LinearLayout) rootView, cvVerify, tvContent,
          tvDate, tvTag, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
