/*
 * Gives typed access to the views of the couplets share layout. inflate builds the tree from
 * R.layout.com_layout_share_couplets and passes it to bind. bind finds four children by id, in
 * order, and throws on the first one that is missing. Otherwise it keeps them, with the root, in
 * final fields.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComLayoutShareCoupletsBinding implements ViewBinding {
  /**
   * Top view, returned by getRoot. bind's cast means the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImgContain;

  @NonNull
  public final AppCompatTextView tvDownCouplets;

  @NonNull
  public final AppCompatTextView tvHorizontalBatch;

  @NonNull
  public final AppCompatTextView tvUpCouplets;

  private ComLayoutShareCoupletsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llImgContain, @NonNull AppCompatTextView tvDownCouplets,
      @NonNull AppCompatTextView tvHorizontalBatch, @NonNull AppCompatTextView tvUpCouplets) {
    this.rootView = rootView;
    this.llImgContain = llImgContain;
    this.tvDownCouplets = tvDownCouplets;
    this.tvHorizontalBatch = tvHorizontalBatch;
    this.tvUpCouplets = tvUpCouplets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutShareCoupletsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutShareCoupletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand on the next line rather than by the inflater, so the view is added
    // at most once. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.com_layout_share_couplets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutShareCoupletsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_img_contain;
      LinearLayout llImgContain = ViewBindings.findChildViewById(rootView, id);
      if (llImgContain == null) {
        break missingId;
      }

      id = R.id.tv_down_couplets;
      AppCompatTextView tvDownCouplets = ViewBindings.findChildViewById(rootView, id);
      if (tvDownCouplets == null) {
        break missingId;
      }

      id = R.id.tv_horizontal_batch;
      AppCompatTextView tvHorizontalBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalBatch == null) {
        break missingId;
      }

      id = R.id.tv_up_couplets;
      AppCompatTextView tvUpCouplets = ViewBindings.findChildViewById(rootView, id);
      if (tvUpCouplets == null) {
        break missingId;
      }

      // Only reached when all four lookups found a view.
      return new ComLayoutShareCoupletsBinding((LinearLayout) rootView, llImgContain, tvDownCouplets,
          tvHorizontalBatch, tvUpCouplets);
    }
    // id still holds the first missing id, because each step sets id before its lookup. For
    // example, with tv_horizontal_batch absent, checking stops there and tv_up_couplets is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
