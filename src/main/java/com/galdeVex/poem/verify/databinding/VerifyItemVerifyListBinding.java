/*
 * Holds typed references to a CardView and the count and name text views of the
 * verify_item_verify_list layout, with a LinearLayout root. inflate builds the views and hands the
 * root to bind. bind finds each child by id and either returns a filled instance or throws naming
 * the first missing id.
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

public final class VerifyItemVerifyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvVerify;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private, with all fields final, so every instance is built by bind from views it has already
   * found.
   */
  private VerifyItemVerifyListBinding(@NonNull LinearLayout rootView, @NonNull CardView cvVerify,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.cvVerify = cvVerify;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyItemVerifyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyItemVerifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true the root is added to
    // parent here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.verify_item_verify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyItemVerifyListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cv_verify;
      CardView cvVerify = ViewBindings.findChildViewById(rootView, id);
      if (cvVerify == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new VerifyItemVerifyListBinding((LinearLayout) rootView, cvVerify, tvCount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
