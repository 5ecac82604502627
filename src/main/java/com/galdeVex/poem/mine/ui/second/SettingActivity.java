/*
 * Settings screen: every row of the layout goes to one debounced click listener, three switches
 * mirror stored preferences, and the screen reacts when those switches change. Changes to the
 * night-theme switch and the mobile-data download switch, and taps on the update row, go to a
 * main-looper Handler. Each is posted with a 300 ms delay after any pending message of the same
 * kind is removed, so only the last of several quick changes takes effect. Preferences live in
 * MMKV stores, while the font name and downloaded APK records come from LitePal. Logout and update
 * checks run as RxJava requests bound to the activity's DESTROY event, and logout clears account
 * data and restarts at the main screen.
 */
package com.galdevex.poem.mine.ui.second;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.event.AppCheckUpdateEvent;
import com.galdevex.common.event.AppUpdateDialogEvent;
import com.galdevex.poem.data.bean.ApkBean;
import com.galdevex.poem.data.bean.FontInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.TipBean;
import com.galdevex.poem.data.bean.UpdateInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivitySettingBinding;
import com.bumptech.glide.Glide;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import unnamed.ActivityRouter;
import unnamed.AppUpdateDialog;
import unnamed.BaseEvent;
import unnamed.AlertDialog2;
import unnamed.DateUtils2;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.FileSizeUtils;
import unnamed.FileUtils;
import unnamed.FontManager;
import unnamed.HttpClient;
import unnamed.InfoBean;
import unnamed.LoginStateEvent;
import unnamed.Logger;
import unnamed.PoemService;
import unnamed.PushHelper;
import unnamed.QqManager;
import unnamed.ShareDialog;
import unnamed.ToastUtils;
import unnamed.WeChatShareHelper;

/**
 * 个人设置界面
 */
@Route(group = "mine", path = "/mine/SettingActivity")
public class SettingActivity extends BaseActivity {

    /**
     * Inflated in onCreate before initView runs, since every other method reaches views through
     * it. showFontName also checks it for null because it is called from an async query.
     */
    public MineActivitySettingBinding binding;

    /**
     * Runs the delayed work. What 1 applies the theme (arg1 1 = night), what 2 saves the
     * mobile-data download flag (arg1 1 = on), and what 3 starts an update check.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    final int nightModel = msg.arg1 == 1 ? 1 : 0;
                    // Skips the reload when the requested mode already matches the current skin
                    // mode, where 1 means night. Example: skin mode 1 and arg1 1 give 1 == 1, so
                    // it returns; arg1 0 gives 1 != 0, so switchTheme(false) runs.
                    if ((ActivityRouter.getInstance().getSkinMode() == 1 ? 1 : 0) == nightModel) {
                        return;
                    }
                    switchTheme(msg.arg1 == 1);
                    break;
                case 2:
                    // Stored in user_tb, which logout clears; after that isWlanDownloadEnabled
                    // falls back to true.
                    MMKV.mmkvWithID("user_tb").encode("wlan_download_apk", msg.arg1 == 1);
                    break;
                case 3:
                    checkUpdate();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Tells rows apart by view id. Rows holding a switch only flip that switch, so tapping the row
     * and tapping the switch both go through the switch's OnCheckedChangeListener.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                finish();
            } else if (id == R.id.tv_account) {
                //账号与安全
                ARouter.getInstance().build("/mine/AccountSafeActivity").navigation();
            } else if (id == R.id.tv_notice) {
                //消息通知
                ARouter.getInstance().build("/mine/NoticeSettingActivity").navigation();
            } else if (id == R.id.rl_recommend) {
                //个性推荐
                binding.scRecommend.setChecked(!binding.scRecommend.isChecked());
            } else if (id == R.id.rl_font) {
                //字体设置
                ARouter.getInstance().build("/mine/FontSettingActivity").navigation();
            } else if (id == R.id.tv_textSize) {
                //字体大小
                ARouter.getInstance().build("/mine/TextSizeSettingActivity").navigation();
            } else if (id == R.id.rl_dayNight) {
                //昼夜主题
                binding.scDayNight.setChecked(!binding.scDayNight.isChecked());
            } else if (id == R.id.rl_wlan_download) {
                //流量下载提醒
                binding.scWlanDownlaod.setChecked(!binding.scWlanDownlaod.isChecked());
            } else if (id == R.id.tv_privacy) {
                //个人隐私
                ARouter.getInstance().build("/mine/BlackListActivity").navigation();
            } else if (id == R.id.rl_clearCache) {
                //清除缓存
                final String curCacheSize = binding.tvCacheSize.getText().toString();
                // Relies on the label written by updateCacheSize. A size text starting with "0.0"
                // counts as nothing to clear; otherwise the confirmation dialog is shown.
                if (curCacheSize.startsWith("0.0")) {
                    ToastUtils.show(getString(R.string.com_no_cache_clear));
                } else {
                    showClearCacheDialog();
                }
            } else if (id == R.id.rl_checkUpdate) {
                //检查更新
                handler.removeMessages(3);
                // Removing the pending message first means several taps within 300 ms lead to one
                // checkUpdate call.
                handler.sendEmptyMessageDelayed(3, 300L);
            } else if (id == R.id.tv_appInfo) {
                //应用信息
                final Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The data URI has the form package:<this app's package name>, so the system opens
                // this app's details page.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            } else if (id == R.id.tv_addScore) {
                //添加评分
                openAppMarket();
            } else if (id == R.id.tv_shareApp) {
                //分享应用
                ShareDialog.newInstance().show(getSupportFragmentManager(), "SettingActivity");
            } else if (id == R.id.tv_about) {
                //关于app
                ARouter.getInstance().build("/mine/AboutActivity").navigation();
            } else if (id == R.id.tv_loginOut) {
                //退出
                showLogoutDialog();
            }
        }
    };

    /**
     * Saved at once with no delay, unlike the other two switches; initView reads it back with a
     * default of true.
     */
    public final CompoundButton.OnCheckedChangeListener recommendListener = (view, isChecked) -> MMKV.mmkvWithID("user_tb").encode("per_recommend", isChecked);

    public final CompoundButton.OnCheckedChangeListener dayNightListener = (view, isChecked) -> {
        handler.removeMessages(1);
        // Any pending theme message is dropped and a new one is queued 300 ms later, carrying 1
        // for night or 0 for day in arg1; arg2 is unused.
        handler.sendMessageDelayed(handler.obtainMessage(1, isChecked ? 1 : 0, -1), 300L);
    };

    public final CompoundButton.OnCheckedChangeListener wlanListener = (view, isChecked) -> {
        handler.removeMessages(2);
        // Uses the same 300 ms collapse as the theme switch; the handler stores arg1 == 1 as the
        // flag.
        handler.sendMessageDelayed(handler.obtainMessage(2, isChecked ? 1 : 0, -1), 300L);
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MineActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BaseEvent event) {
        // EventBus delivers this on the main thread, so views are touched directly.
        super.onMessageEvent(event);
        if (event instanceof InfoBean) {
            // Only reveals the four login-dependent rows; this branch never hides them.
            if (isLoggedIn()) {
                binding.tvAccount.setVisibility(View.VISIBLE);
                binding.rlFont.setVisibility(View.VISIBLE);
                binding.tvPrivacy.setVisibility(View.VISIBLE);
                binding.tvLoginOut.setVisibility(View.VISIBLE);
            }
        } else if (event instanceof AppCheckUpdateEvent) {
            //是否有最新版本
            final int newApkVersion = MMKV.mmkvWithID("init_tb").decodeInt("new_app_version", 0);
            // The tip shows when the stored version code is greater than the installed one.
            // Example: stored 42 and installed 40 show it; with nothing stored, the default 0 is
            // never greater than a non-negative installed code.
            binding.tvNewVersionTip.setVisibility(newApkVersion > DeviceUtils.getAppVersionCode(appContext) ? View.VISIBLE : View.GONE);
        }
    }

    public final void initView() {
        binding.layoutHead.tvPageTitle.setText(getString(R.string.mine_setting));
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);

        //账号与安全
        binding.tvAccount.setOnClickListener(clickListener);
        // Account, font, privacy and logout rows are hidden for a guest at startup, and an
        // InfoBean event can reveal them later.
        binding.tvAccount.setVisibility(isLoggedIn() ? View.VISIBLE : View.GONE);
        binding.tvNotice.setOnClickListener(clickListener);
        binding.rlFont.setOnClickListener(clickListener);
        binding.rlFont.setVisibility(isLoggedIn() ? View.VISIBLE : View.GONE);
        binding.tvTextSize.setOnClickListener(clickListener);
        //其它设置
        binding.rlRecommend.setOnClickListener(clickListener);
        binding.rlDayNight.setOnClickListener(clickListener);
        binding.rlWlanDownload.setOnClickListener(clickListener);
        binding.tvPrivacy.setOnClickListener(clickListener);
        binding.tvPrivacy.setVisibility(isLoggedIn() ? View.VISIBLE : View.GONE);
        binding.rlClearCache.setOnClickListener(clickListener);
        binding.rlCheckUpdate.setOnClickListener(clickListener);
        binding.tvAppInfo.setOnClickListener(clickListener);
        // Hidden when DeviceUtils reports a Huawei device.
        binding.tvAddScore.setVisibility(DeviceUtils.isHuaweiDevice() ? View.GONE : View.VISIBLE);
        binding.tvAddScore.setOnClickListener(clickListener);
        binding.tvShareApp.setOnClickListener(clickListener);
        binding.tvAbout.setOnClickListener(clickListener);
        binding.tvLoginOut.setOnClickListener(clickListener);
        binding.tvLoginOut.setVisibility(isLoggedIn() ? View.VISIBLE : View.GONE);

        //个性推荐 默认为true
        final boolean perRecommend = MMKV.mmkvWithID("user_tb").decodeBool("per_recommend", true);
        // The stored value is set before the listener is attached, so this setChecked neither
        // writes the preference back nor queues a message. The other two switches follow the same
        // order.
        binding.scRecommend.setChecked(perRecommend);
        binding.scRecommend.setOnCheckedChangeListener(recommendListener);
        //昼夜主题
        final int currentMode = ActivityRouter.getInstance().getSkinMode();
        final boolean nightMode = currentMode == 1;
        // Switch state comes from the current skin mode, not from a stored preference.
        binding.scDayNight.setChecked(nightMode);
        binding.scDayNight.setOnCheckedChangeListener(dayNightListener);
        //流量下载提醒
        final boolean isWlanDownload = isWlanDownloadEnabled();
        binding.scWlanDownlaod.setChecked(isWlanDownload);
        binding.scWlanDownlaod.setOnCheckedChangeListener(wlanListener);
        //版本
        binding.tvVersion.setText(String.format(getString(R.string.com_version_v), DeviceUtils.getAppVersionName(appContext)));
        //字体
        LitePal.where("file_path=? and owner=?", encryptString(FontManager.getInstance().getFontPath()), encryptString(getUserId()))
                .findAsync(FontInfo.class).listen(this::showFontName);
        //缓存大小
        updateCacheSize();
        //是否有最新版本
        final int newApkVersion = MMKV.mmkvWithID("init_tb").decodeInt("new_app_version", 0);
        // Same check as the AppCheckUpdateEvent branch of onMessageEvent, run once at startup.
        binding.tvNewVersionTip.setVisibility(newApkVersion > DeviceUtils.getAppVersionCode(appContext) ? View.VISIBLE : View.GONE);
    }

    public final void switchTheme(boolean night) {
        // The night skin sits under the app's external Downloads directory and is copied from the
        // asset of the same relative name only when missing. The copy happens even when switching
        // to day.
        String skinPath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "skin/ThemeNight.skin";
        if (!FileUtils.isFilePath(skinPath)) {
            FileUtils.copyAsset(appContext, "skin/ThemeNight.skin", skinPath);
        }
        // Day mode is an empty skin path, the same form logout uses to reset the theme.
        ActivityRouter.getInstance().setSkinPath(night ? skinPath : "");
    }

    public final void updateCacheSize() {
        final File cacheDir = getCacheDir();
        final File externalCacheDir = getExternalCacheDir();
        // The label shows the sum of the internal cache, the external cache and Glide's photo
        // cache directory.
        final long pathSize = FileSizeUtils.getFolderSize(cacheDir) + FileSizeUtils.getFolderSize(externalCacheDir)
                + FileSizeUtils.getFolderSize(Glide.getPhotoCacheDir(appContext));
        binding.tvCacheSize.setText(FileSizeUtils.formatFileSize(pathSize, 2, 0));
    }

    /**
     * 显示字体名
     */
    public final void showFontName(List<FontInfo> infoList) {
        // The async query can return after the activity has started finishing; this guard keeps
        // the callback from writing to views then.
        if (isFinishing() || binding == null) {
            return;
        }
        // No matching FontInfo row is shown as the system default font; with several matches only
        // the first name is used.
        if (!infoList.isEmpty()) {
            final FontInfo fontInfo = infoList.get(0);
            binding.tvFont.setText(fontInfo.getName());
        } else {
            binding.tvFont.setText(getString(R.string.system_default_font));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the initView lookup, so the label shows a font picked in FontSettingActivity
        // after returning; on first start the query runs twice. Path and user id pass through
        // encryptString, so only rows stored in that same form match.
        LitePal.where("file_path=? and owner=?", encryptString(FontManager.getInstance().getFontPath()), encryptString(getUserId()))
                .findAsync(FontInfo.class).listen(this::showFontName);
    }

    public final boolean isWlanDownloadEnabled() {
        // A missing value reads as true.
        return MMKV.mmkvWithID("user_tb").decodeBool("wlan_download_apk", true);
    }

    public void openAppMarket() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Without an installed store app, startActivity throws ActivityNotFoundException and a
            // toast says no matching market was found.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show(getString(R.string.not_found_conform_market));
        }
    }

    public final void showLogoutDialog() {
        // Only the confirm button is wired, and it calls logout.
        AlertDialog2.newInstance().setIconRes(R.mipmap.ic_launcher).setTitle(getString(R.string.warning))
                .setMessage(getString(R.string.mine_ask_for_loginOut))
                .setSureText(getString(R.string.com_sure)).setCancelText(getString(R.string.com_cancel))
                .setInputListener(new AlertDialog2.Callback() {
                    @Override
                    public void onSureClick() {
                        logout();
                    }
                }).show(getSupportFragmentManager(), "SettingActivity");
    }

    public final void logout() {
        HashMap<String, Object> argsMap = new HashMap<>();
        argsMap.put("uid", getUserId());
        argsMap.put("phone", MMKV.mmkvWithID("user_tb").decodeString("user_phone", ""));
        argsMap.put("model", DeviceUtils.getDeviceName());
        argsMap.put("module", 0);
        argsMap.put("imei", DeviceUtils.getCachedAndroidId(appContext, 1));
        argsMap.put("sys", String.valueOf(1));
        argsMap.put("sysVersion", DeviceUtils.getOsVersion());
        argsMap.put("appVersion", DeviceUtils.getAppVersionName(appContext));
        argsMap.put("kind", String.valueOf(DeviceUtils.isTablet(appContext) ? 1 : 0));
        // Disabled so repeat taps send no more requests. Only failure re-enables it, because
        // success leaves the screen.
        binding.tvLoginOut.setEnabled(false);
        // The request runs on the io scheduler and callbacks arrive on the main thread.
        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed.
        HttpClient.create(PoemService.class).loginOut(argsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        binding.tvLoginOut.setEnabled(true);
                        Logger.e("SettingActivity", "loginOut onFailure: " + message);
                    }

                    @Override
                    public void onSuccess(SimpleInfo simpleInfo) {
                        super.onSuccess(simpleInfo);
                        Logger.i("SettingActivity", simpleInfo.toString());
                        final Context context = appContext;
                        //退出qq登录
                        QqManager.getInstance().logoutQq(context);
                        WeChatShareHelper.getInstance().prepare();
                        //解除push别名
                        PushHelper.unbindAlias(context);
                        PushHelper.clearTags(context);
                        // Announces the logout (state 1) to other subscribers before the local
                        // stores are cleared.
                        EventBus.getDefault().post(new LoginStateEvent(1));
                        try {
                            //清理账号相关信息
                            MMKV.mmkvWithID("oauth_tb").clearAll();
                            MMKV.mmkvWithID("user_tb").clearAll();
                            MMKV.mmkvWithID("push_info_tb").clearAll();
                            MMKV.mmkvWithID("setting_tb").clearAll();
                            MMKV.mmkvWithID("tip_tb").clearAll();

                        } catch (NullPointerException e) {
                        }
                        // The listener is detached first so unchecking queues no theme message;
                        // the theme is reset directly below.
                        binding.scDayNight.setOnCheckedChangeListener(null);
                        binding.scDayNight.setChecked(false);
                        ActivityRouter.getInstance().setSkinPath("");
                        ActivityRouter.getInstance().setFontPath("");
                        ToastUtils.show(getString(R.string.com_login_out_success));
                        // After 300 ms, MainActivity starts with NEW_TASK and CLEAR_TASK, which
                        // replaces the existing task, this screen included.
                        new Handler().postDelayed(this::navigateToMain, 300L);
                    }

                    public void navigateToMain() {
                        ARouter.getInstance().build("/app/MainActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                    }
                });
    }

    /**
     * Sends user, OS, device kind, installed version code and CPU ABI to the server; in this class
     * it is reached only through handler message 3.
     */
    public final void checkUpdate() {
        // The row stays disabled until the request completes or fails, which blocks overlapping checks.
        binding.rlCheckUpdate.setEnabled(false);
        HashMap<String, Object> argsMap = new HashMap<>();
        argsMap.put("uid", getUserId());
        argsMap.put("os", 1);
        argsMap.put("type", DeviceUtils.isTablet(appContext) ? 1 : 0);
        argsMap.put("versionCode", DeviceUtils.getAppVersionCode(appContext));
        argsMap.put("mf", DeviceUtils.getCpuAbi());
        HttpClient.create(PoemService.class).checkUpdate(argsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<UpdateInfo>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Re-enables the row after a normal end of the stream; onFailure does the
                        // same on error.
                        binding.rlCheckUpdate.setEnabled(true);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        binding.rlCheckUpdate.setEnabled(true);
                        // Code 204 means no newer build: a toast is shown and the default failure
                        // handling is skipped. Any other code goes to that default handling.
                        if (code == 204) {
                            ToastUtils.show(getString(R.string.com_no_latest_apk));
                        } else {
                            super.onFailure(code, message);
                        }
                    }

                    @Override
                    public void onSuccess(UpdateInfo updateInfo) {
                        super.onSuccess(updateInfo);
                        Logger.i("SettingActivity", "checkUpdate=>" + updateInfo.toString());
                        //记录最新版本号
                        MMKV.mmkvWithID("init_tb").encode("new_app_version", updateInfo.getData().getVersionCode());
                        String path = FileUtils.getFileName(updateInfo.getData().getUrl());
                        // ClearCacheTask deletes every ApkBean row, so after a cache clear this
                        // lookup finds nothing.
                        ApkBean apk = LitePal.where("versionCode = ?", String.valueOf(updateInfo.getData().getVersionCode())).order("apk_id desc").findLast(ApkBean.class);
                        // A stored record whose file still exists means the build is already
                        // downloaded, so the event carries that local path instead of a download
                        // offer.
                        if (apk != null && FileUtils.isFilePath(apk.getLocalPath())) {
                            AppUpdateDialogEvent event = new AppUpdateDialogEvent();
                            event.setPath(apk.getLocalPath());
                            EventBus.getDefault().post(event);
                        } else {
                            //保存到本地数据库
                            updateInfo.getData().saveOrUpdate("apk_id=?", String.valueOf(updateInfo.getData().getApk_id()));
                            AppCheckUpdateEvent event = new AppCheckUpdateEvent();
                            event.setApkId(updateInfo.getData().getApk_id());
                            event.setApkSize(updateInfo.getData().getApkSize());
                            event.setAppHash(updateInfo.getData().getMd5());
                            event.setFlag(updateInfo.getData().getFlag());
                            event.setVersionCode(updateInfo.getData().getVersionCode());
                            event.setVersionName(updateInfo.getData().getVersionName());
                            event.setPath(path);
                            event.setLog(updateInfo.getData().getLog());
                            event.setMinVersion(updateInfo.getData().getMinVersion());
                            // The event goes straight to the dialog rather than through EventBus,
                            // so this activity's AppCheckUpdateEvent branch does not run. Its path
                            // holds only the file name taken from the download URL.
                            AppUpdateDialog.newInstance(event).show(getSupportFragmentManager(), "SettingActivity");
                        }
                    }
                });
    }

    public final void showClearCacheDialog() {
        AlertDialog2.newInstance().setIconRes(R.mipmap.ic_launcher).setTitle(getString(R.string.warning))
                .setMessage(getString(R.string.mine_ask_for_clear))
                .setSureText(getString(R.string.com_sure)).setCancelText(getString(R.string.com_cancel))
                .setInputListener(new AlertDialog2.Callback() {
                    @Override
                    public void onSureClick() {
                        new ClearCacheTask().execute();
                    }
                }).showDialog(getSupportFragmentManager(), "SettingActivity");
    }

    /**
     * Inner class, so it can read the activity's cache directories and call updateCacheSize. The
     * deletion runs off the main thread, and onPostExecute runs back on it.
     */
    public class ClearCacheTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            //清除本地数据库
            LitePal.deleteAll(ApkBean.class);
            final String absCachePath = getCacheDir().getAbsolutePath();
            FileUtils.deleteRecursively(absCachePath, true);
            // getExternalCacheDir can return null when shared storage is unavailable, and that
            // deletion is then skipped.
            if (getExternalCacheDir() != null) {
                final String absExternalCachePath = getExternalCacheDir().getAbsolutePath();
                FileUtils.deleteRecursively(absExternalCachePath, true);
            }
            // Glide's disk-cache clearing blocks and must not run on the main thread, which is why
            // it sits here.
            Glide.get(appContext).clearDiskCache();
            DeviceUtils.clearAppPrefs();
            //清除过期的本地tip
            LitePal.deleteAll(TipBean.class, "expires <?", DateUtils2.getToday());
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Refreshes the label that the clear-cache row checks for a "0.0" prefix.
            updateCacheSize();
            ToastUtils.show(getString(R.string.mine_clear_success));
        }
    }

}
