/*
 * Exposes the views of the book_activity_long_ancient_poem_share layout, which has a FrameLayout
 * root, as typed final fields. bind resolves twelve required children by ID in field order: an
 * image view, seven LinearLayouts and four text views, one of them an XQJustifyTextView. It builds
 * the instance around the cast root only if all twelve are found. Any missing ID stops the
 * sequence and is reported by name through a NullPointerException; none of the children are
 * included layouts, so no nested bindings are made.
 */
package com.galdevex.poem.book.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.aligntextview.XQJustifyTextView;
import com.galdevex.poem.book.R;

public final class BookActivityLongAncientPoemShareBinding implements ViewBinding {
  /**
   * FrameLayout here, so getRoot narrows its return type to FrameLayout and bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  /**
   * The seven LinearLayout fields are stored as found, with no wrapper binding, because they are
   * plain views rather than included layouts.
   */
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

  /**
   * Typed as XQJustifyTextView, so the view with ID tvContent must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final XQJustifyTextView tvContent;

  @NonNull
  public final AppCompatTextView tvForm;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; every argument has been null-checked by bind before this runs.
   */
  private BookActivityLongAncientPoemShareBinding(@NonNull FrameLayout rootView,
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookActivityLongAncientPoemShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must place the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookActivityLongAncientPoemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the inflated root, not the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.book_activity_long_ancient_poem_share, parent, false);
    // Only this branch touches parent, so a null parent is safe only with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookActivityLongAncientPoemShareBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // Each lookup sets id first; if ll_save is missing, the four views before it were found, id
      // holds R.id.ll_save, and that name is reported.
      id = R.id.iv_app_icon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_bt_share;
      LinearLayout llBtShare = ViewBindings.findChildViewById(rootView, id);
      if (llBtShare == null) {
        break missingId;
      }

      id = R.id.ll_contain;
      LinearLayout llContain = ViewBindings.findChildViewById(rootView, id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayout llWeibo = ViewBindings.findChildViewById(rootView, id);
      if (llWeibo == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.ll_weixin_circle;
      LinearLayout llWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (llWeixinCircle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // IDs from here on are camelCase rather than snake_case and are used exactly as declared in
      // R.id.
      id = R.id.tvContent;
      XQJustifyTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvForm;
      AppCompatTextView tvForm = ViewBindings.findChildViewById(rootView, id);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve checks; a root that is not a FrameLayout fails this cast.
      return new BookActivityLongAncientPoemShareBinding((FrameLayout) rootView, ivAppIcon,
          llBtShare, llContain, llQq, llSave, llWeibo, llWeixin, llWeixinCircle, tvBack, tvContent,
          tvForm, tvTitle);
    }
    // Runs only after a break; getResourceName gives the package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
