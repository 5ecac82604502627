/*
 * Binds the core_item_comment_more layout, a LinearLayout root with one required text view,
 * tvMore. inflate builds the tree and passes its root to bind, which fails with the missing view's
 * resource name if tv_more cannot be found.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galdevex.poem.work.R;

public final class CoreItemCommentMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMore;

  public CoreItemCommentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    // Stored as given; the constructor does no lookup, so bind is the path that checks the view
    // exists.
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent supplying layout params; when attachToParent is true
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.core_item_comment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemCommentMoreBinding bind(@NonNull View rootView) {
    // The first missing view ends the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.tv_more;
      AppCompatTextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type throws ClassCastException
      // instead of binding.
      return new CoreItemCommentMoreBinding((LinearLayout) rootView, tvMore);
    }
    // id still holds R.id.tv_more here, since that is the only lookup this block makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
