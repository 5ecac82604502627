/*
 * Keeps the night skin package in the cache directory in step with the copy bundled in the app's
 * assets. If a file remains at the older cache location, it is removed and the asset is copied
 * into the skin folder without any check. Otherwise an installed skin is replaced only when the
 * bundled one has a higher version code, read from both files as package archives. After a
 * replacement the skin is reloaded on the main thread when the skin mode is 1.
 */
package com.galdevex.poem.data.task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;

import unnamed.Logger;
import unnamed.ActivityRouter;
import unnamed.FileUtils;

/**
 * 更新夜间模式皮肤
 */
public class UpdateNightSkinTask extends Worker {
    public final Context context;

    public UpdateNightSkinTask(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        updateNightSkin();
        return Result.success();
    }

    /**
     * 更新夜间模式皮肤
     */
    public final void updateNightSkin() {
        String nightSkinPath = context.getCacheDir() + File.separator + "skin/ThemeNight.skin";
        String releasePath = context.getCacheDir() + "/ThemeNight.skin";
        // This branch returns early, skipping the version comparison, so a file at releasePath
        // always triggers a fresh copy.
        if (FileUtils.isFilePath(releasePath)) {
            //移动 并应用
            FileUtils.deleteFile(releasePath);
            FileUtils.copyAsset(context, "skin/ThemeNight.skin", nightSkinPath);
            if (ActivityRouter.getInstance().getSkinMode() == 1) {
                //当开启了夜间模式
                new Handler(Looper.getMainLooper()).post(() -> {
                    ActivityRouter.getInstance().loadSkin(nightSkinPath);
                });
            }
            return;
        }
        //安装路径为空
        if (!FileUtils.isFilePath(nightSkinPath)) {
            Logger.w("UpdateNightSkinTask", "nightSkinPkg is empty");
            return;
        }
        //获取已安装皮肤包的版本号
        long installVersionCode = getVersionCode(nightSkinPath);
        //的到 应用内最新皮肤版本
        String tmpPath = context.getCacheDir() + File.separator + "tmp.skin";
        // getPackageArchiveInfo needs a file path and assets are not plain files, so the bundled
        // skin is copied to a temporary file first and deleted once its version is known.
        FileUtils.copyAsset(context, "skin/ThemeNight.skin", tmpPath);
        if (!FileUtils.isFilePath(tmpPath)) {
            Logger.w("UpdateNightSkinTask", "tmpPath is empty");
            return;
        }
        //应用内最新版本
        long releaseVersionCode = getVersionCode(tmpPath);
        // 删除临时文件
        FileUtils.deleteFile(tmpPath);
        //如果 安装版本号 < 最新版本
        if (releaseVersionCode > installVersionCode) {
            //更新应用
            FileUtils.deleteFile(nightSkinPath);
            // Example: installed version 3 and bundled version 4 replace the skin; equal versions
            // leave it untouched.
            FileUtils.copyAsset(context, "skin/ThemeNight.skin", nightSkinPath);
            if (ActivityRouter.getInstance().getSkinMode() == 1) {
                //当开启了夜间模式
                new Handler(Looper.getMainLooper()).post(() -> {
                    ActivityRouter.getInstance().loadSkin(nightSkinPath);
                });
            }
        }
    }

    /**
     * 获取指定路径文件版本
     */
    public final long getVersionCode(String nightSkinPkg) {
        // Returns 0 for a missing or unparseable file, so an unreadable installed skin compares as
        // older than any readable bundled one.
        if (!FileUtils.isFilePath(nightSkinPkg)) {
            Logger.w("UpdateNightSkinTask", "path is empty");
            return 0;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(nightSkinPkg, PackageManager.GET_CONFIGURATIONS);
        if (packageInfo == null) {
            Logger.e("UpdateNightSkinTask", "PackageInfo is null");
            return 0;
        } else {
            // From Android P the long version code is used, which also holds the major version;
            // older releases only offer the int versionCode.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
        }
    }
}
