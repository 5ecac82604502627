/*
 * Checks an installed skin package against the server in a background worker. checkSkin requires
 * the skin path from the prefs to be an existing file that the package manager can parse as an
 * APK. It reads that file's version code and sends it with the device id, app version and current
 * skin mode. If the server reports a higher version, a new skin is downloaded into the cache;
 * otherwise the local file's hash is compared with the server's MD5. A hash mismatch or a 400
 * failure deletes the skin file and clears the skin path on the main thread.
 */
package com.galdevex.poem.data.task;

import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galdevex.poem.data.bean.SkinLibInfo;
import com.galdevex.poem.data.observer.DefaultObserver;

import java.io.File;
import java.util.HashMap;

import unnamed.SkinFontPrefs;
import unnamed.PoemService;
import unnamed.LogUtil;
import unnamed.ActivityRouter;
import unnamed.DeviceUtils;
import unnamed.FileUtils;
import unnamed.HttpClient;
import unnamed.FileDownloader;

public class CheckSkinTask extends Worker {
    public final Context context;

    public CheckSkinTask(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        checkSkin();
        return Result.success();
    }

    public final void checkSkin() {
        int mode = ActivityRouter.getInstance().getSkinMode();
        String skinPath = SkinFontPrefs.getInstance().getSkin();
        if (TextUtils.isEmpty(skinPath)) {
            LogUtil.d("CheckSkinTask", "skinPath is empty");
            return;
        }
        File targetFile = new File(skinPath);
        if (!targetFile.isFile() || !targetFile.exists()) {
            LogUtil.d("CheckSkinTask", "skinPath target file is null");
            return;
        }
        // The skin file is read as an APK archive only to obtain its version code. A file that is
        // not a valid package gives null and stops here.
        PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(
                skinPath, PackageManager.GET_CONFIGURATIONS);
        if (packageInfo == null) {
            LogUtil.d("CheckSkinTask", "PackageInfo is null");
            return;
        }
        String versionCode;
        // getLongVersionCode exists from Android P, and older versions read the int field. Either
        // way the value is kept as a string for the request and the later comparison.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            versionCode = String.valueOf(packageInfo.getLongVersionCode());
        } else {
            versionCode = String.valueOf(packageInfo.versionCode);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("imei", DeviceUtils.getCachedAndroidId(context, 1));
        params.put("appVersion", DeviceUtils.getAppVersionCode(context));
        params.put("mode", mode);
        params.put("version", versionCode);
        HttpClient.create(PoemService.class)
                .checkAppSkin(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<SkinLibInfo>() {
                    @Override
                    public void onSuccess(SkinLibInfo data) {
                        super.onSuccess(data);
                        LogUtil.e("CheckSkinTask", "checkAppSkin=>" + data.toString());
                        // A local versionCode of "3" with a server version of 4 starts a download.
                        // A server version of 3 or lower falls through to the hash check instead.
                        if (data.getData().getVersion() > Integer.parseInt(versionCode)) {
                            startSkinDownload(data.getData().getMode(), data.getData().getUrl());
                        } else {
                            if (!FileUtils.verifyHash(skinPath, data.getData().getMd5())) {
                                FileUtils.deleteFile(skinPath);
                                // Posting to the main looper clears the skin path on the main
                                // thread, after the file itself is gone.
                                new Handler(Looper.getMainLooper()).post(() -> ActivityRouter.getInstance().setSkinPath(""));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtil.i("CheckSkinTask", "checkAppSkin onFailure: " + msg);
                        // A 400 is handled like a hash mismatch, and all other codes go to the
                        // default observer handling.
                        if (code == 400) {
                            FileUtils.deleteFile(skinPath);
                            new Handler(Looper.getMainLooper()).post(() -> ActivityRouter.getInstance().setSkinPath(""));
                        } else {
                            super.onFailure(code, msg);
                        }
                    }
                });
    }

    public final void startSkinDownload(int mode, String path) {
        String skinName = ActivityRouter.getInstance().getSkinName(mode);
        // The target is cache/skin/<name>, with the name taken from the server-reported mode
        // rather than the local mode sent in the request.
        String skinFilePath = String.valueOf(context.getCacheDir()) + File.separator + "skin" + File.separator + skinName;
        FileDownloader.getInstance().download(path, skinFilePath, new FileDownloader.DownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress, long fileSizeDownloaded) {

            }

            @Override
            public void onSuccess(String url, File file) {

            }

            @Override
            public void onError(Exception e) {

            }
        });
    }


}
