/*
 * Runs a single file download as a WorkManager job promoted to a foreground service, so the system
 * shows a notification while it runs. doWork reads the URL and target path from the input data,
 * posts a starting notification and hands both to FileDownloader. The listener callbacks then
 * replace that notification's text with progress, success or failure. Every notification is built
 * by createForegroundInfo, which makes sure the channel exists on Android O and above and attaches
 * a cancel action bound to this worker's id.
 */
package com.galdevex.poem.data.task;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galdevex.poem.data.R;

import java.io.File;
import java.util.Locale;

import unnamed.Logger;
import unnamed.FileDownloader;

public class DownloadTask extends Worker {
    public final Context context;
    /**
     * Channel id shared by createNotificationChannel and the notification builder; both must use
     * the same value so notifications land in the channel created here.
     */
    public String notificationChannelId = "download.task.notification";
    public NotificationManager notificationManager;

    public DownloadTask(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @NonNull
    public final ForegroundInfo createForegroundInfo(@NonNull String progress) {
        Context context = getApplicationContext();
        // This PendingIntent can be used to cancel the worker
        PendingIntent intent = WorkManager.getInstance(context).createCancelPendingIntent(getId());

        // Runs on every call, not only the first; registering a channel id that already exists
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        Notification notification = new NotificationCompat.Builder(context, notificationChannelId)
                .setContentTitle("文件下载")
                .setTicker("文件下载")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(progress)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL)
                // Add the cancel action to the notification which can
                // be used to cancel the worker
                .addAction(android.R.drawable.ic_delete, "取消下载", intent)
                .build();

        //兼容Q以上系统
        ForegroundInfo foregroundInfo;
        // From Android Q a foreground service type can be declared, here data sync, while older
        // releases only accept the id and notification. Both branches use id 110, so each later
        // call replaces the same notification instead of stacking a new one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            foregroundInfo = new ForegroundInfo(110, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            foregroundInfo = new ForegroundInfo(110, notification);
        }
        return foregroundInfo;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void createNotificationChannel() {
        // Create a Notification channel
        NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, "文件下载", NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setShowBadge(false);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        // getString returns null when the key was not put into the input data, and such a null is
        // passed on unchanged.
        String url = data.getString("KEY_INPUT_URL");
        String targetPath = data.getString("KEY_OUTPUT_FILE_NAME");
        //显示通知
        setForegroundAsync(createForegroundInfo("开始下载"));
        //便捷开始下载
        startDownload(url, targetPath);
        // Success is reported once startDownload returns; what the listener later sees does not
        // change this result.
        return Result.success();
    }

    /**
     * 下载文件
     *
     * @param url      下载地址
     * @param filePath 保存文件名
     */
    public final void startDownload(String url, String filePath) {
        FileDownloader.getInstance().download(url, filePath, new FileDownloader.DownloadListener() {
            @Override
            public void onStart() {
                Logger.d("DownloadTask", "onStartDownload: 开始下载");
            }

            @Override
            public void onProgress(int progress, long currentLength) {
                // Progress and byte count are formatted as plain integers, so a callback with
                // progress 42 shows notification text ending in 42.
                Logger.d("DownloadTask", "onDownloading: " + String.format(Locale.CHINA, "当前下载进度 ：%1$d   -  %2$d", progress, currentLength));
                //更新通知
                setForegroundAsync(createForegroundInfo(String.format(Locale.CHINA, "当前下载进度：%1$d", progress)));
            }

            @Override
            public void onSuccess(String filePath, File imageFile) {
                Logger.d("DownloadTask", "onDownloadSuccess: 下载成功");
                //更新通知
                setForegroundAsync(createForegroundInfo("下载成功"));
            }

            @Override
            public void onError(Exception e) {
                Logger.d("DownloadTask", "onDownloadFailed: 下载失败");
                //更新通知
                setForegroundAsync(createForegroundInfo("下载失败"));
            }
        });
    }

}
