/*
 * Binds the srl_classics_footer layout, inflated directly into a caller-supplied parent that then
 * serves as the binding's root. bind checks for the arrow image, the progress image and the title
 * text in that order and throws on the first one missing, so a constructed binding from bind holds
 * all three views.
 */
package com.bean.thirdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;

public final class SrlClassicsFooterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView srlClassicsArrow;

  @NonNull
  public final AppCompatImageView srlClassicsProgress;

  @NonNull
  public final AppCompatTextView srlClassicsTitle;

  public SrlClassicsFooterBinding(@NonNull View rootView,
      @NonNull AppCompatImageView srlClassicsArrow,
      @NonNull AppCompatImageView srlClassicsProgress,
      @NonNull AppCompatTextView srlClassicsTitle) {
    this.rootView = rootView;
    this.srlClassicsArrow = srlClassicsArrow;
    this.srlClassicsProgress = srlClassicsProgress;
    this.srlClassicsTitle = srlClassicsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SrlClassicsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the footer's views to parent, so parent itself is
    // passed to bind.
    inflater.inflate(R.layout.srl_classics_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static SrlClassicsFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before its lookup; a null result breaks out with id naming that
    // view, e.g. an absent srl_classics_progress leaves id at R.id.srl_classics_progress and the
    // title is never looked up.
    missingId: {
      id = R.id.srl_classics_arrow;
      AppCompatImageView srlClassicsArrow = rootView.findViewById(id);
      if (srlClassicsArrow == null) {
        break missingId;
      }

      id = R.id.srl_classics_progress;
      AppCompatImageView srlClassicsProgress = rootView.findViewById(id);
      if (srlClassicsProgress == null) {
        break missingId;
      }

      id = R.id.srl_classics_title;
      AppCompatTextView srlClassicsTitle = rootView.findViewById(id);
      if (srlClassicsTitle == null) {
        break missingId;
      }

      return new SrlClassicsFooterBinding(rootView, srlClassicsArrow, srlClassicsProgress,
          srlClassicsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
