/*
 * Wraps the com_layout_dialog_tip layout: a LinearLayout root holding an AppCompatButton, an
 * AppCompatCheckBox, a MaxHeightScrollView, an AppCompatImageView, two AppCompatTextViews and a
 * WebView. inflate turns the layout resource into views and hands the root to bind. bind finds
 * each of the seven children by id and builds the holder only when all exist; otherwise it throws,
 * naming the first one missing.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.galdevex.common.view.MaxHeightScrollView;

public final class ComLayoutDialogTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btKnow;

  @NonNull
  public final AppCompatCheckBox cb;

  @NonNull
  public final MaxHeightScrollView contain;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView webView;

  public ComLayoutDialogTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btKnow, @NonNull AppCompatCheckBox cb,
      @NonNull MaxHeightScrollView contain, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btKnow = btKnow;
    this.cb = cb;
    this.contain = contain;
    this.ivClose = ivClose;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means a supplied parent is used only for layout params.
    // The explicit addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.com_layout_dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutDialogTipBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor call and leaves id on the failed
    // lookup. For example, a tree with bt_know and cb but no contain reports contain, and
    // iv_close, tv_tip, tv_title and webView are not searched.
    missingId: {
      id = R.id.bt_know;
      AppCompatButton btKnow = rootView.findViewById(id);
      if (btKnow == null) {
        break missingId;
      }

      id = R.id.cb;
      AppCompatCheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.contain;
      // The found view is cast to MaxHeightScrollView at this assignment, so a plain ScrollView
      // under this id fails with ClassCastException rather than the missing-view error.
      MaxHeightScrollView contain = rootView.findViewById(id);
      if (contain == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ComLayoutDialogTipBinding((LinearLayout) rootView, btKnow, cb, contain, ivClose,
          tvTip, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
