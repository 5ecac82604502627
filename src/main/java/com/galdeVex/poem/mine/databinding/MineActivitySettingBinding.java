/*
 * Holds typed references to the views of the mine_activity_setting layout, whose root is a
 * LinearLayout. A caller gets an instance from inflate, which inflates the layout and passes the
 * root to bind, or calls bind directly on a view it already has. bind looks up every required id
 * under that root in a fixed order, then hands the results to the private constructor. The first
 * id that cannot be found ends the lookup with a NullPointerException naming it. Once built, every
 * field is final and non-null, so the object only carries references and holds no other state.
 */
package com.galdevex.poem.mine.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.poem.mine.R;

public final class MineActivitySettingBinding implements ViewBinding {
  /**
   * The same view bind received, cast to LinearLayout; getRoot hands it out so the caller can set
   * it as content or add it to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the header, made by ComLayoutHeadBinding.bind from the view found under
   * R.id.layout_head, so callers reach the header's own views through it instead of through a raw
   * View.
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
  public final RelativeLayout rlFont;

  @NonNull
  public final RelativeLayout rlRecommend;

  @NonNull
  public final RelativeLayout rlWlanDownload;

  @NonNull
  public final SwitchCompat scDayNight;

  @NonNull
  public final SwitchCompat scRecommend;

  @NonNull
  public final SwitchCompat scWlanDownlaod;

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
  public final AppCompatTextView tvFont;

  @NonNull
  public final AppCompatTextView tvLoginOut;

  @NonNull
  public final AppCompatTextView tvNewVersionTip;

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
   * Private, so instances only come from bind after it has found every view; the arguments arrive
   * in the same order bind looks them up.
   */
  private MineActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull RelativeLayout rlCheckUpdate,
      @NonNull RelativeLayout rlClearCache, @NonNull RelativeLayout rlDayNight,
      @NonNull RelativeLayout rlFont, @NonNull RelativeLayout rlRecommend,
      @NonNull RelativeLayout rlWlanDownload, @NonNull SwitchCompat scDayNight,
      @NonNull SwitchCompat scRecommend, @NonNull SwitchCompat scWlanDownlaod,
      @NonNull AppCompatTextView tvAbout, @NonNull AppCompatTextView tvAccount,
      @NonNull AppCompatTextView tvAddScore, @NonNull AppCompatTextView tvAppInfo,
      @NonNull AppCompatTextView tvCacheSize, @NonNull AppCompatTextView tvFont,
      @NonNull AppCompatTextView tvLoginOut, @NonNull AppCompatTextView tvNewVersionTip,
      @NonNull AppCompatTextView tvNotice, @NonNull AppCompatTextView tvPrivacy,
      @NonNull AppCompatTextView tvShareApp, @NonNull AppCompatTextView tvTextSize,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlClearCache = rlClearCache;
    this.rlDayNight = rlDayNight;
    this.rlFont = rlFont;
    this.rlRecommend = rlRecommend;
    this.rlWlanDownload = rlWlanDownload;
    this.scDayNight = scDayNight;
    this.scRecommend = scRecommend;
    this.scWlanDownlaod = scWlanDownlaod;
    this.tvAbout = tvAbout;
    this.tvAccount = tvAccount;
    this.tvAddScore = tvAddScore;
    this.tvAppInfo = tvAppInfo;
    this.tvCacheSize = tvCacheSize;
    this.tvFont = tvFont;
    this.tvLoginOut = tvLoginOut;
    this.tvNewVersionTip = tvNewVersionTip;
    this.tvNotice = tvNotice;
    this.tvPrivacy = tvPrivacy;
    this.tvShareApp = tvShareApp;
    this.tvTextSize = tvTextSize;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place getRoot() in the hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater but attaching stays false, so the parent can still shape the
    // root's layout params while the actual add happens once, below, under this method's control.
    View root = inflater.inflate(R.layout.mine_activity_setting, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySettingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it still holds the id that was not found.
    int id;
    // Labeled block: any missing view breaks past the return to the error path below, and only a
    // run with every view found returns a binding.
    missingId: {
      id = R.id.layout_head;
      // findChildViewById searches the views below rootView, so each id must belong to a
      // descendant of the root.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Bound straight after the header view is found, so anything the nested bind throws surfaces
      // before the later ids are checked.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      // Lookups stop at the first miss, so if both rl_checkUpdate and tv_version were absent, only
      // rl_checkUpdate would be reported.
      id = R.id.rl_checkUpdate;
      RelativeLayout rlCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckUpdate == null) {
        break missingId;
      }

      id = R.id.rl_clearCache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_dayNight;
      RelativeLayout rlDayNight = ViewBindings.findChildViewById(rootView, id);
      if (rlDayNight == null) {
        break missingId;
      }

      id = R.id.rl_font;
      RelativeLayout rlFont = ViewBindings.findChildViewById(rootView, id);
      if (rlFont == null) {
        break missingId;
      }

      id = R.id.rl_recommend;
      RelativeLayout rlRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommend == null) {
        break missingId;
      }

      id = R.id.rl_wlan_download;
      RelativeLayout rlWlanDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlWlanDownload == null) {
        break missingId;
      }

      id = R.id.sc_dayNight;
      SwitchCompat scDayNight = ViewBindings.findChildViewById(rootView, id);
      if (scDayNight == null) {
        break missingId;
      }

      id = R.id.sc_recommend;
      SwitchCompat scRecommend = ViewBindings.findChildViewById(rootView, id);
      if (scRecommend == null) {
        break missingId;
      }

      // The R.id name must match the id in the layout XML exactly; changing the id in the XML
      // without changing this line leaves R.id.sc_wlan_downlaod undefined.
      id = R.id.sc_wlan_downlaod;
      SwitchCompat scWlanDownlaod = ViewBindings.findChildViewById(rootView, id);
      if (scWlanDownlaod == null) {
        break missingId;
      }

      id = R.id.tv_about;
      AppCompatTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_account;
      AppCompatTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_addScore;
      AppCompatTextView tvAddScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddScore == null) {
        break missingId;
      }

      id = R.id.tv_appInfo;
      AppCompatTextView tvAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppInfo == null) {
        break missingId;
      }

      id = R.id.tv_cacheSize;
      AppCompatTextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_font;
      AppCompatTextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_loginOut;
      AppCompatTextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_new_version_tip;
      AppCompatTextView tvNewVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionTip == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      AppCompatTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_shareApp;
      AppCompatTextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.tv_textSize;
      AppCompatTextView tvTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSize == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when every child id was found.
      return new MineActivitySettingBinding((LinearLayout) rootView, binding_layoutHead,
          rlCheckUpdate, rlClearCache, rlDayNight, rlFont, rlRecommend, rlWlanDownload, scDayNight,
          scRecommend, scWlanDownlaod, tvAbout, tvAccount, tvAddScore, tvAppInfo, tvCacheSize,
          tvFont, tvLoginOut, tvNewVersionTip, tvNotice, tvPrivacy, tvShareApp, tvTextSize,
          tvVersion);
    }
    // Example: if rl_checkUpdate is found but rl_clearCache is not, id still holds
    // R.id.rl_clearCache, and getResourceName turns it into its full name in package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, matching the non-null promise on every field; no partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
