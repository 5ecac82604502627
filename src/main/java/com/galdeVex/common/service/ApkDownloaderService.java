/*
 * Runs as an Android service that downloads an update APK through the system DownloadManager,
 * shows its progress in a notification, checks the finished file's hash and then installs or
 * deletes it. onStartCommand reads an AppCheckUpdateEvent from the intent and calls startDownload,
 * which posts the notification, registers a content observer and a broadcast receiver, then
 * enqueues the request. When the observer fires, a single-thread scheduled executor runs
 * ProgressRunnable every two seconds; rising percentages go to a main-thread Handler that redraws
 * the notification. onDestroy removes the download and releases the receiver, observer, executor
 * and notification.
 */
package com.galdevex.common.service;

import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.galdevex.common.R;
import com.galdevex.common.event.AppCheckUpdateEvent;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.ApkInstaller;
import unnamed.DeviceUtils;
import unnamed.FileUtils;
import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.ToastUtils;

/**
 * Apk下载服务
 *
 */
public class ApkDownloaderService extends Service {

    /**
     * Log tag for this class; the failed-verification notification also uses it as its
     * notification tag.
     */
    public static final String TAG = ApkDownloaderService.class.getSimpleName();

    public Context context;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public DownloadObserver downloadObserver;
    public DownloadReceiver downloadReceiver;
    public ProgressRunnable progressRunnable;
    public DownloadManager downloadManager;
    public ScheduledExecutorService executor;
    public Handler handler;
    /**
     * Set by enqueue in startDownload; the progress query and onDestroy's remove both use it, and
     * the install path resets it to 0.
     */
    public long downloadId;//下载任务Id
    /**
     * Starts at 0 and only grows, so ProgressRunnable posts a message only when the percentage
     * actually rises.
     */
    public int lastProgress;//上一次下载进度
    /**
     * Absolute path of the cache file the download is written to; the receiver verifies it and
     * then installs or deletes it.
     */
    public String filePath;//apk存储路径
    /**
     * Supplies the download URL and the expected hash that the receiver checks against.
     */
    public AppCheckUpdateEvent updateEvent;//更新对象

    public ApkDownloaderService() {
        StringDecoder.decode(-367927631998L);
        // Bound to the main looper so notification updates posted from the executor thread are
        // applied on the main thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {//处理消息
                super.handleMessage(msg);
                // arg1 carries the percentage from 0 to 100 set by ProgressRunnable.
                int percent = msg.arg1;
                // The builder is null until showNotification has run.
                if (notificationBuilder != null) {
                    notificationBuilder.setProgress(100, percent, false);
                    // Every notify and cancel here uses id 102, so each update replaces the same
                    // notification.
                    notificationManager.notify(102, notificationBuilder.build());
                }
            }
        };
    }

    /**
     * 创建Notification渠道
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final NotificationChannel createNotificationChannel() {
        // The package name becomes the channel's visible name.
        String packageName = context.getPackageName();
        return new NotificationChannel(StringDecoder.decode(-1673597689982L), packageName, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * 获取下载进度
     */
    public final int getDownloadProgress() {
        // Reads downloaded and total bytes for downloadId; 3145728 of 10485760 bytes gives
        // 314572800 / 10485760 = 30.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        int progress = 0;
        // An empty cursor leaves progress at 0.
        if (cursor.moveToFirst()) {
            int downloadedIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(-1514683900030L));
            int totalBytesIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(-1570518474878L));

            long downloadedBytes = cursor.getLong(downloadedIndex);
            long totalBytes = cursor.getLong(totalBytesIndex);

            // Multiplying by 100 before dividing keeps integer division from truncating to 0; the
            // cast also truncates, so 99.9% reports 99.
            progress = (int) (downloadedBytes * 100L / totalBytes);
        }
        cursor.close();
        return progress;
    }

    /**
     * 显示下载进度通知
     */
    public final void showNotification() {
        // Stays null below API 26, where notification channels do not exist.
        String id = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//构建通知通道
            NotificationChannel channel = createNotificationChannel();
            notificationManager.createNotificationChannel(channel);
            id = channel.getId();
        }

        notificationBuilder = new NotificationCompat.Builder(context, id);//创建通知
        notificationBuilder.setSmallIcon(R.drawable.iv_push_log);
        notificationBuilder.setWhen(System.currentTimeMillis());//设置通知时间
        notificationBuilder.setAutoCancel(true);//自动取消
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        notificationBuilder.setOnlyAlertOnce(true);//只通知一次
        notificationBuilder.setContentTitle(DeviceUtils.getAppName(context) + StringDecoder.decode(-1617763115134L));
        // Indeterminate until the first progress message switches it to a determinate bar.
        notificationBuilder.setProgress(100, 0, true);//设置进度
        // Ongoing, so the user cannot swipe it away during the download.
        notificationBuilder.setOngoing(true);//常驻通知
        notificationManager.notify(102, notificationBuilder.build());
    }

    /**
     * 开始下载
     * @param apkPath apk下载地址
     */
    public final void startDownload(String apkPath) {
        // The notification is built first so that later progress messages have a builder to
        // update.
        showNotification();
        // 注册内容观察者，检测下载进度
        registerDownloadObserver();
        // 创建下载请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkPath));//解析需要下载的下载地址
        // 下载过程中不显示系统下载通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//不要求设备空闲或充电
            request.setRequiresDeviceIdle(false);
            request.setRequiresCharging(false);
        }
        request.setMimeType(StringDecoder.decode(-853258936446L));// 设置下载文件类型
        // 设置下载保存路径
        File saveFile = new File(context.getExternalCacheDir(), FileUtils.getFileName(apkPath));//缓存路径
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, StringDecoder.decode(-1025057628286L) + System.currentTimeMillis() + StringDecoder.decode(-1050827432062L));//设置文件存储的路径
        // Replaces the destination set on the previous line, so the download is written to
        // saveFile and filePath matches it.
        request.setDestinationUri(Uri.fromFile(saveFile));
        filePath = saveFile.getAbsolutePath();
        // Removes a leftover file at the same path before the new download is enqueued.
        if (saveFile.exists()) saveFile.delete();
        Logger.d(TAG, StringDecoder.decode(-1072302268542L) + filePath);
        request.setVisibleInDownloadsUi(true);//设置是否在下载管理界面中显示
        request.allowScanningByMediaScanner();// 允许媒体扫描器扫描该文件
        // 注册广播接收器
        if (downloadReceiver != null) context.unregisterReceiver(downloadReceiver);
        // A fresh receiver per start; any earlier one was unregistered just above, so only one is
        // registered at a time.
        downloadReceiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(-1201151287422L));
        // Registered before enqueue so the broadcast for this download cannot arrive before a
        // receiver exists.
        context.registerReceiver(downloadReceiver, filter);
        // 开始下载
        downloadId = downloadManager.enqueue(request);
    }

    @Override
    public void onCreate() {//第一次启动服务时调用，重复启动服务不会调用该方法
        super.onCreate();
        Logger.d(TAG, StringDecoder.decode(-475301814398L));
        // Stored so the helper methods and inner classes share one Context.
        context = this;
        notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(-544021291134L));//显示通知
        downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(-599855865982L)); //下载任务管理
        // Its constructor also creates the executor; with a null Handler, onChange is delivered on
        // a binder thread.
        downloadObserver = new DownloadObserver(null);//监听下载进度
        progressRunnable = new ProgressRunnable();
    }

    @Override
    public void onDestroy() {//服务被杀死时调用
        if (downloadManager != null) {
            // If nothing was enqueued, or the APK was handed to the installer, downloadId is 0 here.
            downloadManager.remove(downloadId);//移除下载任务
        }
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }

        if (notificationManager != null) {
            notificationManager.cancel(102);
        }

        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }

        // shutdown stops further runs of the periodic progress task.
        if (executor != null) {
            executor.shutdown();
        }

        if (progressRunnable != null) {
            progressRunnable = null;
        }

        Logger.d(TAG, StringDecoder.decode(-1780971872382L));
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {//服务启动时调用，重复启动服务会再次调用该方法
        // A sticky service restarted by the system receives a null intent, and then nothing is
        // started.
        if (intent != null) {
            updateEvent = (AppCheckUpdateEvent) intent.getSerializableExtra(StringDecoder.decode(-638510571646L));
            if (updateEvent != null) {
                // Each start command carrying an event begins a new download and overwrites
                // downloadId and filePath.
                startDownload(updateEvent.getPath());
            } else {
                Logger.w(TAG, StringDecoder.decode(-690050179198L));
                // Without an event there is nothing to download, so the service stops.
                stopSelf();
            }
        }
        // Asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {//服务被绑定时调用，每次绑定服务都会调用
        // Binding is not supported; the service is only started.
        return null;
    }

    /**
     * 注册下载观察者
     */
    public final void registerDownloadObserver() {
        // Unregistering first keeps repeated calls from registering the observer twice; true also
        // reports changes under descendant URIs.
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
            getContentResolver().registerContentObserver(
                    Uri.parse(StringDecoder.decode(-1372949979262L)), true, downloadObserver);
        }
    }

    /**
     * 下载器观察进度
     */
    public class DownloadObserver extends ContentObserver {

        public DownloadObserver(Handler handler) {
            super(handler);
            // 创建单线程定时任务执行器
            executor = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // The first run is immediate, then one every two seconds on the executor's single
            // thread.
            executor.scheduleAtFixedRate(progressRunnable, 0L, 2L, TimeUnit.SECONDS);//每两秒检查一次进度
        }
    }

    /**
     * 下载广播接收者
     */
    public class DownloadReceiver extends BroadcastReceiver {
        public DownloadReceiver() {}

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();//广播消息字段
            Logger.d(TAG, StringDecoder.decode(-2855411838L) + action);
            // Acts only on the one action it was registered for.
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(-54395019390L))) {
                // Moves the notification to an indeterminate bar while the hash check runs.
                if (notificationBuilder != null) {
                    notificationBuilder.setContentTitle(StringDecoder.decode(-226193711230L));
                    notificationBuilder.setContentText(StringDecoder.decode(-260553449598L));
                    notificationBuilder.setProgress(100, 0, true);//设置进度
                    notificationManager.notify(102, notificationBuilder.build());
                }
                // Compares the downloaded file with the hash carried by the update event.
                if (FileUtils.verifyHash(filePath, updateEvent.getAppHash())) {
                    // 校验通过，进行安装
                    notificationManager.cancel(102);
                    ApkInstaller.installApk(ApkDownloaderService.this.context, filePath);
                    // DownloadManager.remove also deletes a finished download's file, so zeroing
                    // the id keeps onDestroy from deleting the APK handed to the installer.
                    downloadId = 0;
                    stopSelf();
                    return;
                }

                // 校验失败
                ToastUtils.showToast(getString(R.string.com_apk_verify_fail));
                // Verification failed: the notification becomes dismissible before the file is
                // deleted and the service stops.
                if (notificationBuilder != null) {
                    notificationBuilder.setContentTitle(StringDecoder.decode(-294913187966L));
                    notificationBuilder.setContentText(StringDecoder.decode(-329272926334L));
                    notificationBuilder.setProgress(100, 0, true);
                    notificationBuilder.setAutoCancel(true);//设置通知被点击一次是否取消
                    notificationBuilder.setOngoing(false);//设置通知是否为常驻通知
                    notificationManager.notify(TAG, 102, notificationBuilder.build());
                }
                // Deletes the file that failed the hash check.
                FileUtils.deleteFile(filePath);
                notificationManager.cancel(102);
                stopSelf();
            }
        }
    }

    /**
     * 下载进度轮询任务
     */
    public class ProgressRunnable implements Runnable {
        public ProgressRunnable() {}

        @Override
        public void run() {
            // Runs on the executor thread, so the DownloadManager query stays off the main thread.
            int currentProgress = getDownloadProgress();
            // With lastProgress 30, a reading of 30 posts nothing; a reading of 45 stores 45 and
            // sends a message with arg1 45.
            if (currentProgress > lastProgress) {
                lastProgress = currentProgress;
                // 发送消息更新通知进度
                handler.sendMessage(handler.obtainMessage(1, lastProgress, 0));
            }
        }
    }
}
