/*
 * Asks the server whether a newer app version exists and routes the answer through EventBus. The
 * request carries the user id, a fixed os value, a tablet flag, the current version code and the
 * CPU ABI. On success the new version code is stored, and a local ApkBean for that version with a
 * valid file path leads straight to an install dialog. Otherwise the version record is saved. On
 * Wi-Fi with Wi-Fi downloads allowed, a download event is posted; in every other case an event
 * with the full update details is posted. Failures are only logged.
 */
package com.galdevex.poem.data.task;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galdevex.common.event.AppCheckUpdateEvent;
import com.galdevex.common.event.AppDownloadWorkEvent;
import com.galdevex.common.event.AppUpdateDialogEvent;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.ApkBean;
import com.galdevex.poem.data.bean.UpdateInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import org.litepal.LitePal;

import unnamed.PoemService;
import unnamed.LogUtil;
import unnamed.DeviceUtils;
import unnamed.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.FileUtils;
import unnamed.HttpClient;

public class CheckUpdateTask extends Worker {
    public static final Logger logger = LoggerFactory.getLogger(CheckUpdateTask.class);
    public final Context context;

    public CheckUpdateTask(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        checkUpdate();
        return Result.success();
    }

    public final void checkUpdate() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId());
        params.put("os", 1);
        // 1 for a tablet, 0 otherwise.
        params.put("type", DeviceUtils.isTablet(context) ? 1 : 0);
        params.put("versionCode", DeviceUtils.getAppVersionCode(context));
        params.put("mf", DeviceUtils.getCpuAbi());
        HttpClient.create(PoemService.class)
                .checkUpdate(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<UpdateInfo>() {
                    @Override
                    public void onSuccess(UpdateInfo data) {
                        super.onSuccess(data);
                        LogUtil.e("CheckUpdateTask", "checkUpdate=>" + data.toString());
                        // Stored under "new_app_version" in "init_tb" before any branch, so it is
                        // written even when no download follows.
                        MMKV.mmkvWithID("init_tb").encode("new_app_version", data.getData().getVersionCode());
                        String url = StringUtils.formatUrl(data.getData().getUrl());
                        // Looks for a stored record with the same version code, ordered by apk_id
                        // descending and taking the last result. ApkDownloadTask fills in its
                        // local path once a download succeeds.
                        ApkBean apkBean = LitePal.where("versionCode = ?",
                                        String.valueOf(data.getData().getVersionCode()))
                                .order("apk_id desc")
                                .findLast(ApkBean.class);
                        if (null != apkBean && FileUtils.isFilePath(apkBean.getLocalPath())) {
                            AppUpdateDialogEvent event = new AppUpdateDialogEvent();
                            event.setPath(apkBean.getLocalPath());
                            EventBus.getDefault().post(event);
                        } else {
                            // Saves the server's record, or updates the existing row with the same
                            // apk_id, so a later download has a row to write its local path into.
                            data.getData().saveOrUpdate("apk_id=?", String.valueOf(data.getData().getApk_id()));
                            if (NetWorkTool.isWifiConnected(context) && isWlanDownloadEnabled()) {
                                AppDownloadWorkEvent event = new AppDownloadWorkEvent();
                                event.setUrl(url);
                                event.setApkId(data.getData().getApk_id());
                                // Type 2 matches the downloadType for which ApkDownloadTask shows
                                // the Wi-Fi toast and ends with an update-dialog event.
                                event.setType(2);
                                EventBus.getDefault().post(event);
                            } else {
                                // Without Wi-Fi, or with the preference turned off, nothing
                                // downloads here. The event instead carries size, hash, flag,
                                // version, change log and minimum version.
                                AppCheckUpdateEvent event = new AppCheckUpdateEvent();
                                event.setApkId(data.getData().getApk_id());
                                event.setApkSize(data.getData().getApkSize());
                                event.setAppHash(data.getData().getMd5());
                                event.setFlag(data.getData().getFlag());
                                event.setVersionCode(data.getData().getVersionCode());
                                event.setVersionName(data.getData().getVersionName());
                                event.setPath(url);
                                event.setLog(data.getData().getLog());
                                event.setMinVersion(data.getData().getMinVersion());
                                EventBus.getDefault().post(event);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtil.i("CheckUpdateTask", "checkUpdate onFailure: " + msg);
                    }
                });
    }

    public final String getUserId() {
        return MMKV.mmkvWithID("user_tb").decodeString("USER_I", "");
    }

    public final boolean isWlanDownloadEnabled() {
        // Defaults to true, so a user who never changed the setting gets automatic downloads on
        // Wi-Fi.
        return MMKV.mmkvWithID("user_tb").decodeBool("wlan_download_apk", true);
    }
}
