/*
 * Downloads an app update package and installs it once the file's hash matches the expected one.
 * An incoming intent supplies an AppCheckUpdateEvent carrying the download path and hash.
 * startDownload saves the file into the external cache under a timestamped name. The downloader's
 * callbacks post codes 1 to 4 to a main-thread Handler, which creates, advances, finishes or
 * cancels a single progress notification with id 102. apkPath and updateEvent are set before the
 * download starts and are read again in verifyAndInstall. notificationBuilder exists only once
 * code 1 has been handled; until then, progress and verify updates skip the notification.
 */
package com.galdevex.common.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.galdevex.common.R;
import com.galdevex.common.event.AppCheckUpdateEvent;

import java.io.File;

import unnamed.ApkDownloader;
import unnamed.FileVerifier;
import unnamed.ApkInstaller;
import unnamed.ToastUtil;
import unnamed.Logger;
import unnamed.AppNameUtil;
import unnamed.StringLookup;

public class AppUpdateService extends IntentService {
    public static final String TAG = "AppUpdateService";

    public final String channelId = StringLookup.lookup(-75336429771L);
    public Context context;

    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;

    public AppCheckUpdateEvent updateEvent;
    public String apkPath;

    public AppUpdateService() {
        // IntentService uses this name for its worker thread.
        super(StringLookup.lookup(-2321985739L));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Keeps the service as a Context for the notification builder, the app-name lookup and the
        // installer, all of which run on the main thread.
        context = this;
        notificationManager = (NotificationManager) getSystemService(StringLookup.lookup(-195595514059L));
    }

    @Override
    public void onDestroy() {
        // Calls release on the same object that startDownload obtains through
        // ApkDownloader.getNotificationManager().
        ApkDownloader.getNotificationManager().release();
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // The event is kept in a field because verifyAndInstall later reads its hash on the main
        // thread, after this method has returned.
        updateEvent = (AppCheckUpdateEvent) intent.getSerializableExtra(StringLookup.lookup(-251430088907L));
        if (updateEvent != null) {
            startDownload(updateEvent.getPath());
        } else {
            // Without an event there is nothing to download, so the service logs and stops.
            Logger.log(TAG, StringLookup.lookup(-302969696459L));
            stopSelf();
        }
    }

    // Moves download callbacks onto the main thread.
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes: 1 download started, 2 progress with the percentage in arg1, 3 success, 4
            // failure. Progress is drawn against a maximum of 100, so arg1 50 shows a half-full
            // bar.
            switch (msg.what) {
                case 1:
                    showDownloadNotification();
                    break;
                case 2:
                    int progress = msg.arg1;
                    if (notificationBuilder != null) {
                        notificationBuilder.setProgress(100, progress, false);
                        // Every progress stage posts under id 102, so each notify replaces the
                        // previous one and cancel(102) removes it.
                        notificationManager.notify(102, notificationBuilder.build());
                    }
                    break;
                case 3:
                    verifyAndInstall();
                    break;
                case 4:
                    showDownloadFailed();
                    break;
            }
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.O)
    public final NotificationChannel createChannel() {
        // The channel's visible name is the package name, and it uses default importance.
        NotificationChannel notificationChannel = new NotificationChannel(
                StringLookup.lookup(-852725510347L),
                getPackageName(),
                NotificationManager.IMPORTANCE_DEFAULT);
        return notificationChannel;
    }

    /**
     * First switches the existing notification to an indeterminate bar while the hash check runs.
     */
    public final void verifyAndInstall() {
        if (notificationBuilder != null) {
            notificationBuilder.setContentTitle(StringLookup.lookup(-534897930443L));
            notificationBuilder.setContentText(StringLookup.lookup(-569257668811L));
            notificationBuilder.setProgress(100, 0, true);
            notificationManager.notify(102, notificationBuilder.build());
        }

        // Installs only if the file at apkPath matches the event's hash. On a mismatch it shows a
        // toast, replaces the progress notification with a failure notice and installs nothing.
        if (!FileVerifier.verify(apkPath, updateEvent.getAppHash())) {
            ToastUtil.show(getString(R.string.com_apk_verify_fail));
            if (notificationBuilder != null) {
                notificationBuilder.setContentTitle(StringLookup.lookup(-603617407179L));
                notificationBuilder.setContentText(StringLookup.lookup(-637977145547L));
                notificationBuilder.setProgress(100, 0, true);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setOngoing(false);
                // A notification posted with a tag occupies a different slot than one posted under
                // the same id without a tag. This failure notice is keyed (TAG, 102), so
                // cancel(102) below removes only the untagged progress notification and leaves the
                // notice visible.
                notificationManager.notify(TAG, 102, notificationBuilder.build());
            }
            notificationManager.cancel(102);
            return;
        }

        // Removes the progress notification before handing the verified file to the installer.
        notificationManager.cancel(102);
        ApkInstaller.install(context, apkPath);
    }


    public final void startDownload(String downloadUrl) {
        // The name is a looked-up prefix, the current time in milliseconds and a looked-up suffix,
        // so each download gets a new file. For example, time 12345 yields prefix12345suffix.
        String apkName = StringLookup.lookup(-487653290187L) + System.currentTimeMillis() + StringLookup.lookup(-513423093963L);
        apkPath = getExternalCacheDir() + File.separator + apkName;
        // Callbacks only post messages, so notification work runs on the main looper whichever
        // thread the downloader uses. onSuccess ignores its path and file arguments, and
        // verification uses apkPath.
        ApkDownloader.getNotificationManager().download(downloadUrl, apkPath, new ApkDownloader.DownloadCallback() {
            @Override
            public void onStart() {
                handler.sendMessage(handler.obtainMessage(1));
            }

            @Override
            public void onProgress(int progress, long speed) {
                // obtainMessage(what, arg1, arg2) carries progress in arg1. The speed value is
                // dropped.
                handler.sendMessage(handler.obtainMessage(2, progress, 0));
            }

            @Override
            public void onSuccess(String path, File file) {
                handler.sendMessage(handler.obtainMessage(3));
            }

            @Override
            public void onFailure(Exception e) {
                handler.sendMessage(handler.obtainMessage(4));
            }
        });
    }

    public final void showDownloadNotification() {
        // Notification channels exist from API 26 onward. The SDK check keeps the O-only
        // createChannel from running on older devices.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = createChannel();
            notificationChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // A new builder is created on every start message, replacing any earlier one that codes 2
        // and 3 would otherwise update.
        notificationBuilder = new NotificationCompat.Builder(context, StringLookup.lookup(-676631851211L));
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.com_ic_launcher));
        notificationBuilder.setSmallIcon(R.drawable.push_small);
        notificationBuilder.setColor(getResources().getColor(R.color.theme_color));
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        // Alerts only on the first post, so the repeated notify calls for progress do not sound or
        // vibrate each time.
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setContentTitle(AppNameUtil.getAppName(context)+StringLookup.lookup(-796890935499L));
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationBuilder.setProgress(100, 0, true);
        // Ongoing keeps the notification from being swiped away during the download. The bar stays
        // indeterminate until the first progress message.
        notificationBuilder.setOngoing(true);
        notificationManager.notify(102, notificationBuilder.build());
    }

    /**
     * Removes the progress notification and shows a toast. No new notification is posted for the
     * failure.
     */
    public final void showDownloadFailed() {
        notificationManager.cancel(102);
        ToastUtil.show(getString(R.string.apk_download_fail));
    }
}
