/*
 * Downloads an update APK in a WorkManager worker and keeps a foreground notification in step with
 * the download. doWork reads the record id, download type and URL from the input data, promotes
 * the worker to the foreground, then hands the URL to FileDownloader with a listener. Each
 * listener callback rebuilds the notification through createForegroundInfo, which first creates
 * the channel on Android O and later. On success the file's path is written to the matching
 * ApkBean rows, and only when that update reports back is an install or update-dialog event
 * posted, chosen by the download type.
 */
package com.galdevex.poem.data.task;

import org.greenrobot.eventbus.EventBus;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galdevex.common.event.AppInstallEvent;
import com.galdevex.common.event.AppUpdateDialogEvent;
import com.galdevex.poem.data.R;
import com.galdevex.poem.data.bean.ApkBean;

import java.io.File;
import java.util.Locale;

import unnamed.LogUtil;
import unnamed.DeviceUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.FileDownloader;

public class ApkDownloadTask extends Worker {
    public int apkId;
    /**
     * Filled from input "type". A value of 2 adds a start toast and ends in an update-dialog
     * event, 1 ends in an install event, and any other value posts no event.
     */
    public int downloadType;
    public final Context context;
    public final NotificationManager notificationManager;
    /**
     * Fixed once per worker instance as the app cache directory plus "poem_", the construction
     * time in milliseconds and ".apk", so separate runs write to separate files.
     */
    public final String apkFilePath;
    public final String notificationChannelId = "download.apk.notification";

    public ApkDownloadTask(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String fileName = "poem_" + System.currentTimeMillis() + ".apk";
        apkFilePath = context.getCacheDir().getAbsolutePath() + File.separator + fileName;
    }

    @NonNull
    public final ForegroundInfo createForegroundInfo(@NonNull String progress) {
        Context context = getApplicationContext();
        String title = DeviceUtils.getAppName(this.context) + "安装包下载中......";
        // Channels exist only from Android O. This runs on every progress update, and re-creating
        // the same channel id leaves an existing channel's importance unchanged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        Notification notification = new NotificationCompat.Builder(context, notificationChannelId)
                .setContentTitle(title)
                .setTicker(title)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(progress)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();

        // The three-argument constructor needs Android Q. Every call uses the same notification id
        // 110, so each update replaces the one notification instead of adding another.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            return new ForegroundInfo(110, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        }
        return new ForegroundInfo(110, notification);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public final void createNotificationChannel() {
        NotificationChannel channel = new NotificationChannel(notificationChannelId,
                "版本更新", NotificationManager.IMPORTANCE_LOW);
        channel.setShowBadge(false);
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        notificationManager.createNotificationChannel(channel);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        apkId = data.getInt("apkId", 0);
        downloadType = data.getInt("type", 0);
        String url = data.getString("url");
        setForegroundAsync(createForegroundInfo("开始下载安装包"));
        downloadApk(url);
        return Result.success();
    }

    public final void downloadApk(String path) {
        String url = StringUtils.normalizeUrl(path);
        FileDownloader.getInstance().download(url, apkFilePath, new FileDownloader.DownloadListener() {

            @Override
            public void onStart() {
                LogUtil.i("ApkDownloadTask", "onStartDownload: 开始下载");
                if (downloadType == 2) {
                    ToastUtils.show("开始在Wifi环境下下载APK");
                }
            }

            @Override
            public void onProgress(int progress, long total) {
                // With progress 40 and total 1000, the log shows both numbers, while the
                // notification text below carries only the 40.
                String progressStr = String.format(Locale.CHINA, "当前下载进度 ：%1$d   -  %2$d", progress, total);
                LogUtil.i("ApkDownloadTask", "onDownloading: " + progressStr);
                setForegroundAsync(createForegroundInfo(String.format(Locale.CHINA,
                        "安装包下载中,当前下载进度：%1$d", progress)));
            }

            @Override
            public void onSuccess(String downloadUrl, File file) {
                LogUtil.i("ApkDownloadTask", "onDownloadSuccess: 下载成功");
                setForegroundAsync(createForegroundInfo("安装包下载成功"));
                ApkBean apkBean = new ApkBean();
                apkBean.setLocalPath(file.getAbsolutePath());
                // Only the local path is set on this bean, so that is the column written to every
                // row whose apk_id equals apkId. CheckUpdateTask later looks for this path before
                // offering a fresh download.
                apkBean.updateAllAsync("apk_id=?", String.valueOf(apkId))
                        .listen(rows -> postInstallEvent(file, rows));
            }

            // Runs only after the asynchronous update completes, so a listener that reads the
            // ApkBean record finds the new path. The event chosen depends only on downloadType.
            private void postInstallEvent(File file, int rows) {
                if (downloadType == 1) {
                    AppInstallEvent event = new AppInstallEvent();
                    event.setPath(file.getAbsolutePath());
                    EventBus.getDefault().post(event);
                } else if (downloadType == 2) {
                    // 显示版本更新弹窗安装
                    AppUpdateDialogEvent event = new AppUpdateDialogEvent();
                    event.setPath(file.getAbsolutePath());
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onError(Exception e) {
                LogUtil.i("ApkDownloadTask", "onDownloadFailed: 下载失败");
                // A failure only changes the notification text and posts no event, so nothing is
                // offered for install.
                setForegroundAsync(createForegroundInfo("安装包下载失败"));
            }
        });
    }

}
