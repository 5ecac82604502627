/*
 * Gives typed access to the views of the book_activity_long_ancient_poem_share layout, whose root
 * is a FrameLayout. Either inflate method creates the tree and passes it to bind. bind resolves
 * each view by id in a fixed order and returns a binding holding all of them, or throws, naming
 * the first id it could not find. The fields are final and set once, so callers get the views from
 * the tree as it was at bind time.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.galdevex.common.view.aligntextview.XQJustifyTextView;

public final class BookActivityLongAncientPoemShareBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it receives to FrameLayout, so this is that same
   * object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final LinearLayout llBtShare;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final LinearLayout llWeixinCircle;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final XQJustifyTextView tvContent;

  @NonNull
  public final AppCompatTextView tvForm;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Assigns the references without checking them. bind is the path that ensures each was found
   * under the same root.
   */
  public BookActivityLongAncientPoemShareBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivAppIcon, @NonNull LinearLayout llBtShare,
      @NonNull LinearLayout llContain, @NonNull LinearLayout llQq, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llWeibo, @NonNull LinearLayout llWeixin,
      @NonNull LinearLayout llWeixinCircle, @NonNull AppCompatTextView tvBack,
      @NonNull XQJustifyTextView tvContent, @NonNull AppCompatTextView tvForm,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.llBtShare = llBtShare;
    this.llContain = llContain;
    this.llQq = llQq;
    this.llSave = llSave;
    this.llWeibo = llWeibo;
    this.llWeixin = llWeixin;
    this.llWeixinCircle = llWeixinCircle;
    this.tvBack = tvBack;
    this.tvContent = tvContent;
    this.tvForm = tvForm;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the layout root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater makes no layout params for the root, and the caller must attach
   * it.
   */
  @NonNull
  public static BookActivityLongAncientPoemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookActivityLongAncientPoemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params for the
    // root. The addView below does the attaching, and with attachToParent true it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.book_activity_long_ancient_poem_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookActivityLongAncientPoemShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block past the return, so the throw below sees id set to
    // the view that was missing. Lookups stop at the first absence, so later missing views go
    // unreported.
    missingId: {
      id = R.id.iv_app_icon;
      AppCompatImageView ivAppIcon = rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_bt_share;
      LinearLayout llBtShare = rootView.findViewById(id);
      if (llBtShare == null) {
        break missingId;
      }

      id = R.id.ll_contain;
      LinearLayout llContain = rootView.findViewById(id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayout llWeibo = rootView.findViewById(id);
      if (llWeibo == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = rootView.findViewById(id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.ll_weixin_circle;
      LinearLayout llWeixinCircle = rootView.findViewById(id);
      if (llWeixinCircle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvContent;
      XQJustifyTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvForm;
      AppCompatTextView tvForm = rootView.findViewById(id);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root. Any other root type throws ClassCastException at this
      // point.
      return new BookActivityLongAncientPoemShareBinding((FrameLayout) rootView, ivAppIcon,
          llBtShare, llContain, llQq, llSave, llWeibo, llWeixin, llWeixinCircle, tvBack, tvContent,
          tvForm, tvTitle);
    }
    // Example: with ll_save absent, id holds R.id.ll_save, and the message ends with a name of the
    // form package:id/ll_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
