/*
 * Holds typed references to the views of the mine_activity_setting layout so callers need no
 * repeated findViewById calls. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child by resource id, stops at the first one that is absent
 * and throws, and otherwise hands every reference to the constructor. The root must be a
 * LinearLayout because bind casts it. The included head layout is exposed as its own binding
 * rather than as a plain view. All fields are final, so an instance keeps pointing at the tree it
 * was bound to.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.galdevex.common.databinding.ComLayoutHeadBinding;

/**
 * 设置
 */
public final class MineActivitySettingBinding implements ViewBinding {
  /**
   * Top view of the bound tree and the value getRoot returns; every other field was found by
   * searching from it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding for the included head layout, built from the view with id layout_head, so the head's
   * inner views are reached through this object rather than through rootView.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlDayNight;

  @NonNull
  public final SwitchCompat scDayNight;

  @NonNull
  public final AppCompatTextView tvAbout;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvAddScore;

  @NonNull
  public final AppCompatTextView tvAppInfo;

  @NonNull
  public final AppCompatTextView tvCacheSize;

  @NonNull
  public final AppCompatTextView tvLoginOut;

  @NonNull
  public final AppCompatTextView tvNotice;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvShareApp;

  @NonNull
  public final AppCompatTextView tvTextSize;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Stores the references as given without checking them; only bind verifies that each one was
   * found, so a direct caller must supply real views itself.
   */
  public MineActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull RelativeLayout rlCheckUpdate,
      @NonNull RelativeLayout rlClearCache, @NonNull RelativeLayout rlDayNight,
      @NonNull SwitchCompat scDayNight, @NonNull AppCompatTextView tvAbout,
      @NonNull AppCompatTextView tvAccount, @NonNull AppCompatTextView tvAddScore,
      @NonNull AppCompatTextView tvAppInfo, @NonNull AppCompatTextView tvCacheSize,
      @NonNull AppCompatTextView tvLoginOut, @NonNull AppCompatTextView tvNotice,
      @NonNull AppCompatTextView tvPrivacy, @NonNull AppCompatTextView tvShareApp,
      @NonNull AppCompatTextView tvTextSize, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlClearCache = rlClearCache;
    this.rlDayNight = rlDayNight;
    this.scDayNight = scDayNight;
    this.tvAbout = tvAbout;
    this.tvAccount = tvAccount;
    this.tvAddScore = tvAddScore;
    this.tvAppInfo = tvAppInfo;
    this.tvCacheSize = tvCacheSize;
    this.tvLoginOut = tvLoginOut;
    this.tvNotice = tvNotice;
    this.tvPrivacy = tvPrivacy;
    this.tvShareApp = tvShareApp;
    this.tvTextSize = tvTextSize;
    this.tvVersion = tvVersion;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and nothing attached, so the root's layout_ attributes have no parent
   * to build LayoutParams from.
   */
  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root rather than the parent, which is
    // the view bind needs; a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.mine_activity_setting, parent, false);
    // Attaching is done here instead, so a true flag with a null parent fails at this call; a
    // parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the throw below while id still holds the id
    // just searched, so the error names the first missing view in lookup order. Example: if
    // rl_clearCache is absent, layout_head and rl_checkUpdate are found, id becomes
    // R.id.rl_clearCache, that lookup returns null, and the message names rl_clearCache.
    missingId: {
      id = R.id.layout_head;
      View layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }
      // The head view is wrapped in its own binding before the remaining lookups run.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.rl_checkUpdate;
      RelativeLayout rlCheckUpdate = rootView.findViewById(id);
      if (rlCheckUpdate == null) {
        break missingId;
      }

      id = R.id.rl_clearCache;
      RelativeLayout rlClearCache = rootView.findViewById(id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_dayNight;
      RelativeLayout rlDayNight = rootView.findViewById(id);
      if (rlDayNight == null) {
        break missingId;
      }

      id = R.id.sc_dayNight;
      SwitchCompat scDayNight = rootView.findViewById(id);
      if (scDayNight == null) {
        break missingId;
      }

      id = R.id.tv_about;
      AppCompatTextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_account;
      AppCompatTextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_addScore;
      AppCompatTextView tvAddScore = rootView.findViewById(id);
      if (tvAddScore == null) {
        break missingId;
      }

      id = R.id.tv_appInfo;
      AppCompatTextView tvAppInfo = rootView.findViewById(id);
      if (tvAppInfo == null) {
        break missingId;
      }

      id = R.id.tv_cacheSize;
      AppCompatTextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_loginOut;
      AppCompatTextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      AppCompatTextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      AppCompatTextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_shareApp;
      AppCompatTextView tvShareApp = rootView.findViewById(id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.tv_textSize;
      AppCompatTextView tvTextSize = rootView.findViewById(id);
      if (tvTextSize == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new MineActivitySettingBinding((LinearLayout) rootView, binding_layoutHead,
          rlCheckUpdate, rlClearCache, rlDayNight, scDayNight, tvAbout, tvAccount, tvAddScore,
          tvAppInfo, tvCacheSize, tvLoginOut, tvNotice, tvPrivacy, tvShareApp, tvTextSize,
          tvVersion);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
