/*
 * Gives typed access to the four AppCompatTextViews of the com_item_work_footer-style
 * com_item_type_work_footer layout under its RelativeLayout root. Callers get an instance from an
 * inflate overload, which inflates the layout and hands the root to bind, or by calling bind on an
 * existing root. bind is the only place the fields are filled. Lookups run in the order
 * tv_comment, tv_date, tv_like_num, tv_read_num, and the first one that fails ends with an
 * exception, so a returned object never has a null field.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComItemTypeWorkFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final AppCompatTextView tvReadNum;

  private ComItemTypeWorkFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvLikeNum, @NonNull AppCompatTextView tvReadNum) {
    this.rootView = rootView;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvLikeNum = tvLikeNum;
    this.tvReadNum = tvReadNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComItemTypeWorkFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComItemTypeWorkFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_item_type_work_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComItemTypeWorkFooterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      AppCompatTextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of any other type makes
      // this line throw ClassCastException instead of returning.
      return new ComItemTypeWorkFooterBinding((RelativeLayout) rootView, tvComment, tvDate,
          tvLikeNum, tvReadNum);
    }
    // Example: if tv_date and tv_read_num are both absent, the break happens at tv_date, so id
    // still holds R.id.tv_date and the message names that entry in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
