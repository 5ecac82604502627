/*
 * Holds typed references to the views of the core_activity_long_pic_share layout, which has a
 * FrameLayout root. inflate builds that layout and passes its root to bind. bind checks twenty
 * child IDs in a fixed order and either returns a holder containing all of them or throws with the
 * name of the first ID not found. Three of the children are ViewStub placeholders, so a successful
 * bind reflects the tree as it is before any of those stubs is inflated.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;

public final class CoreActivityLongPicShareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  /**
   * Refers to the placeholder itself; ViewStub.inflate removes the stub from its parent and puts
   * the inflated layout in its place, so after that call this reference is no longer in the
   * hierarchy.
   */
  @NonNull
  public final ViewStub calligraphyStub;

  /**
   * Like calligraphyStub, this points at the placeholder and not at the layout that replaces it
   * once inflated.
   */
  @NonNull
  public final ViewStub coupletsStub;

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

  /**
   * Another placeholder with the same lifecycle as the other two stubs.
   */
  @NonNull
  public final ViewStub poemStub;

  @NonNull
  public final LinearLayout rgContain;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTextColor;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Typed as a plain View, so bind accepts any view carrying this ID without a cast.
   */
  @NonNull
  public final View v1;

  /**
   * Assigns the twenty-one arguments in order without checking them; a holder built here directly
   * does not get the ID checks that bind performs.
   */
  public CoreActivityLongPicShareBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull ViewStub calligraphyStub,
      @NonNull ViewStub coupletsStub, @NonNull AppCompatImageView ivAppIcon,
      @NonNull LinearLayout llBtShare, @NonNull LinearLayout llContain, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llWeibo, @NonNull LinearLayout llWeixin,
      @NonNull LinearLayout llWeixinCircle, @NonNull ViewStub poemStub,
      @NonNull LinearLayout rgContain, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView tvTextColor,
      @NonNull AppCompatTextView tvUserName, @NonNull View v1) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.calligraphyStub = calligraphyStub;
    this.coupletsStub = coupletsStub;
    this.ivAppIcon = ivAppIcon;
    this.llBtShare = llBtShare;
    this.llContain = llContain;
    this.llQq = llQq;
    this.llSave = llSave;
    this.llWeibo = llWeibo;
    this.llWeixin = llWeixin;
    this.llWeixinCircle = llWeixinCircle;
    this.poemStub = poemStub;
    this.rgContain = rgContain;
    this.scrollView = scrollView;
    this.tvBack = tvBack;
    this.tvDate = tvDate;
    this.tvText = tvText;
    this.tvTextColor = tvTextColor;
    this.tvUserName = tvUserName;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityLongPicShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityLongPicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater builds the root's layout parameters from it;
    // the false argument leaves attaching to the flag below.
    View root = inflater.inflate(R.layout.core_activity_long_pic_share, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityLongPicShareBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when any check breaks out, it still names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = (AppCompatImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // This lookup succeeds only while the stub is still in the tree. After inflation it finds
      // either nothing or the inflated view, and the inflated view fails the ViewStub cast. In
      // both cases bind has to run before the stubs are inflated.
      id = R.id.calligraphy_stub;
      ViewStub calligraphyStub = (ViewStub) rootView.findViewById(id);
      if (calligraphyStub == null) {
        break missingId;
      }

      id = R.id.couplets_stub;
      ViewStub coupletsStub = (ViewStub) rootView.findViewById(id);
      if (coupletsStub == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      AppCompatImageView ivAppIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_bt_share;
      LinearLayout llBtShare = (LinearLayout) rootView.findViewById(id);
      if (llBtShare == null) {
        break missingId;
      }

      id = R.id.ll_contain;
      LinearLayout llContain = (LinearLayout) rootView.findViewById(id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = (LinearLayout) rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = (LinearLayout) rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayout llWeibo = (LinearLayout) rootView.findViewById(id);
      if (llWeibo == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = (LinearLayout) rootView.findViewById(id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.ll_weixin_circle;
      LinearLayout llWeixinCircle = (LinearLayout) rootView.findViewById(id);
      if (llWeixinCircle == null) {
        break missingId;
      }

      id = R.id.poem_stub;
      ViewStub poemStub = (ViewStub) rootView.findViewById(id);
      if (poemStub == null) {
        break missingId;
      }

      id = R.id.rg_contain;
      LinearLayout rgContain = (LinearLayout) rootView.findViewById(id);
      if (rgContain == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = (AppCompatTextView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = (AppCompatTextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = (AppCompatTextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_textColor;
      AppCompatTextView tvTextColor = (AppCompatTextView) rootView.findViewById(id);
      if (tvTextColor == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = (AppCompatTextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v1;
      // No cast is applied, so only a missing view fails this check and any view type is accepted.
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a tree whose root is another type throws
      // ClassCastException even when all twenty children were found.
      return new CoreActivityLongPicShareBinding((FrameLayout) rootView, avatar, calligraphyStub,
          coupletsStub, ivAppIcon, llBtShare, llContain, llQq, llSave, llWeibo, llWeixin,
          llWeixinCircle, poemStub, rgContain, scrollView, tvBack, tvDate, tvText, tvTextColor,
          tvUserName, v1);
    }
    // The first missing ID in check order is the one reported. For example, in a tree lacking both
    // ll_qq and tv_back, the message names ll_qq, because ll_qq is looked up before tv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
