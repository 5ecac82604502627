/*
 * Runs as a long-lived foreground service that holds a persistent chat connection through
 * ChatClient, schedules one-shot background jobs through WorkManager, and bridges EventBus events
 * to and from that connection. onCreate sets up the foreground notification, the EventBus
 * subscription, two broadcast receivers and a ConnectionManager listener, then opens the chat
 * client and enqueues the startup jobs. Incoming payloads reach chatCallback, which decodes them
 * with Gson by type and then saves them on the executor, stores values in MMKV or reposts them on
 * EventBus. Outgoing traffic arrives through onMessageEvent and always leaves through sendToChat.
 * ServiceHandler runs timed work on the main thread by message code, and it shares the connected,
 * busy and retryCount fields with the chat callbacks; onDestroy undoes the setup and cancels each
 * recorded work request.
 */
package com.galdevex.poem.data.service;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.galdevex.common.base.BaseApplication;
import com.galdevex.common.event.AppDownloadWorkEvent;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.R;
import com.galdevex.poem.data.bean.ApkBean;
import com.galdevex.poem.data.bean.CustomInfo;
import com.galdevex.poem.data.bean.FontInfo;
import com.galdevex.poem.data.bean.GameActionInfo;
import com.galdevex.poem.data.bean.GameEventInfo;
import com.galdevex.poem.data.bean.GameMatchEventInfo;
import com.galdevex.poem.data.bean.GameMsgInfo;
import com.galdevex.poem.data.bean.HistoryInfo;
import com.galdevex.poem.data.bean.KnowledgeInfo;
import com.galdevex.poem.data.bean.LocalCollectionInfo;
import com.galdevex.poem.data.bean.MessageInfo;
import com.galdevex.poem.data.bean.PoeticStyleInfo;
import com.galdevex.poem.data.bean.ServerChatInfo;
import com.galdevex.poem.data.bean.SetInfo;
import com.galdevex.poem.data.bean.SimpleDownloadInfo;
import com.galdevex.poem.data.bean.SimpleIMInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.UserAttrInfo;
import com.galdevex.poem.data.bean.UserStateInfo;
import com.galdevex.poem.data.bean.UserTaskInfo;
import com.galdevex.poem.data.bean.WorkDraftInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdeVex.poem.receiver.WorkReceiver;
import com.galdevex.poem.data.task.ApkDownloadTask;
import com.galdevex.poem.data.task.CheckFontTask;
import com.galdevex.poem.data.task.CheckUpdateTask;
import com.galdevex.poem.data.task.QuerySplashTask;
import com.galdevex.poem.data.task.QueryTipTask;
import com.galdevex.poem.data.task.UpUseLogTask;
import com.galdevex.poem.data.task.UpdateNightSkinTask;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.Proxy;
import java.net.URI;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

import unnamed.ActivityRouter;
import unnamed.ActivityStack;
import unnamed.AnimationUpdateListener;
import unnamed.AnswerEvent;
import unnamed.BaseEvent;
import unnamed.ChatCallback;
import unnamed.ChatClient;
import unnamed.ConnectionManager;
import unnamed.CryptoUtils;
import unnamed.DeviceUtils;
import unnamed.FileUtils;
import unnamed.HttpClient;
import unnamed.InfoBean;
import unnamed.IntHolder;
import unnamed.IntHolder2;
import unnamed.IntStringPair;
import unnamed.LoginStateEvent;
import unnamed.Logger;
import unnamed.NetworkExceptionEvent;
import unnamed.NetworkListener;
import unnamed.PoemService;
import unnamed.PushHelper;
import unnamed.QqManager;
import unnamed.RecordHeader;
import unnamed.StringConstants;
import unnamed.ToastUtils;
import unnamed.UserTaskEvent;
import unnamed.WeChatShareHelper;
import unnamed.WebSocketFrame;

/**
 * A started and bound service. onBind hands out an empty LocalBinder, and onStartCommand returns
 * START_STICKY, which asks the system to recreate the service after it has been killed.
 */
public class LiBaiService extends Service {

    public static final String SERVICE_TEXT = StringConstants.textFor(-12622686945986L);
    public final String primaryText = StringConstants.textFor(-4552443396802L);
    public final String secondaryText = StringConstants.textFor(-4664112546498L);
    public Context appContext;
    /**
     * This id belongs to the ongoing foreground notification. Chat notifications use the separate
     * id 101, so posting one never replaces this notification.
     */
    public final int notificationId = 100;
    public NotificationManager notificationManager;
    /**
     * Created in registerReceivers and wired to networkCallback. onDestroy sets it to null after
     * unregistering it, and the null check there keeps it from being unregistered twice.
     */
    public WorkReceiver netReceiver;
    public ScheduleReceiver scheduleReceiver;
    /**
     * These ids are kept so that onDestroy can cancel the requests. Each enqueue method overwrites
     * its own id, so only the latest request of each kind can be cancelled.
     */
    public UUID splashWorkId;
    public UUID queryTipWorkId;
    public UUID checkUpdateWorkId;
    public UUID nightSkinWorkId;
    public UUID sdkInitWorkId;
    public UUID upUseLogWorkId;
    public UUID checkFontWorkId;
    public UUID apkDownloadWorkId;
    /**
     * Set to true in onConnected and to false in onProgress and onDestroy. It is pushed to
     * ConnectionManager whenever those callbacks run, and also when the manager reports state 1 or
     * 2.
     */
    public boolean connected;
    /**
     * Set by handler message 3 when it starts a disconnect, and cleared by either connection
     * callback. While it is set, further message 3 deliveries do nothing, so two disconnects
     * cannot overlap.
     */
    public boolean busy;
    /**
     * Counts the disconnect attempts made by message 3. It goes back to 0 on a successful connect
     * or when ConnectionManager reports state 2, and getReconnectDelay reads it to lengthen the
     * wait.
     */
    public int retryCount;
    /**
     * Six worker threads run chat message saves and file downloads, which keeps database and file
     * work off the main thread.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(6);
    public final LocalBinder binder = new LocalBinder();
    /**
     * An AnswerEvent with action 1 sets both fields. Action 2 sets the room to 0 and the round to
     * -1, and a room id of 0 makes buildGameRoundPayload return its constant instead of a payload.
     */
    public int gameRoomId;
    public int gameRoundId;
    /**
     * The NetworkExceptionEvent is posted for every change. The toast is shown only when both
     * reported types are 0 and at least one activity is active, so no toast appears while the app
     * has no visible activity.
     */
    public final NetworkListener networkCallback = new NetworkListener() {
        @Override
        public void onNetworkChanged(int connType, int netType) {
            if (connType == 0 && netType == 0 &&
                    BaseApplication.getActiveActivityCount() > 0) {
                ToastUtils.show(getString(R.string.com_network_unused));
            }
            EventBus.getDefault().post(new NetworkExceptionEvent(connType, netType));
        }
    };
    public ChatClient chatClient;
    /**
     * The handler is built with Handler's no-argument constructor during field initialisation, so
     * it is bound to the looper of the thread that creates the service, which is the main thread
     * for an Android service.
     */
    public final ServiceHandler handler = new ServiceHandler(this);
    /**
     * State 1 only republishes the current connected flag. State 2 resets the retry count and
     * queues message 3 at once, removing any pending one first so that only a single message 3 is
     * waiting.
     */
    public final ConnectionManager.Listener connectionListener = new ConnectionManager.Listener() {
        @Override
        public void onStateChanged(int state) {
            if (state == 1) {
                ConnectionManager.getInstance().setConnected(connected);
            } else if (state == 2) {
                retryCount = 0;
                if (connected) {
                    ConnectionManager.getInstance().setConnected(connected);
                }
                handler.removeMessages(3);
                handler.sendEmptyMessage(3);
            }
        }
    };

    @Override
    public void onCreate() {
        // The order matters here: appContext and notificationManager must be set before
        // startForegroundNotice uses them, and EventBus and the receivers are registered before
        // the chat client connects.
        super.onCreate();
        Logger.debug(StringConstants.textFor(-4750011892418L), StringConstants.textFor(-4805846467266L));
        appContext = LiBaiService.this;
        notificationManager = (NotificationManager) getSystemService(StringConstants.textFor(-4926105551554L));
        startForegroundNotice();
        EventBus.getDefault().register(this);
        registerReceivers();
        ConnectionManager.getInstance().addListener(connectionListener);
        connectChatClient();
        startBackgroundTasks();
    }

    /**
     * Registers two dynamic receivers. The first forwards connectivity changes to networkCallback.
     * ScheduleReceiver, on its action, queues handler messages 1 and 2. onDestroy unregisters
     * both.
     */
    public final void registerReceivers() {
        netReceiver = new WorkReceiver();
        netReceiver.setNetworkListener(LiBaiService.this.networkCallback);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringConstants.textFor(-4981940126402L));
        registerReceiver(netReceiver, intentFilter);

        scheduleReceiver = new ScheduleReceiver();
        IntentFilter scheduleFilter = new IntentFilter();
        scheduleFilter.addAction(StringConstants.textFor(-5140853916354L));
        registerReceiver(scheduleReceiver, scheduleFilter);
    }

    /**
     * Enqueues the five startup jobs with staggered delays: 6 s for the usage log, 10 s for the
     * night skin and the font check, and 20 s for the splash and tip queries. The update check is
     * not among them; only handler message 1 enqueues it.
     */
    public final void startBackgroundTasks() {
        enqueueSplashQuery();
        enqueueQueryTip();
        enqueueNightSkinUpdate();
        enqueueCheckFont();
        enqueueUpUseLog();
    }
    
    /**
     * A one-shot job that starts 20 seconds after enqueueing and also waits for a connected
     * network. Its id is stored so that onDestroy can cancel it.
     */
    public final void enqueueSplashQuery() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        WorkRequest request = new OneTimeWorkRequest.Builder(QuerySplashTask.class)
                .setConstraints(constraints)
                .setInitialDelay(20, TimeUnit.SECONDS)
                .build();
        splashWorkId = request.getId();
        WorkManager.getInstance(appContext).enqueue(request);
    }

    /**
     * Same constraints and delay as the splash query, but for QueryTipTask.
     */
    public final void enqueueQueryTip() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        WorkRequest request = new OneTimeWorkRequest.Builder(QueryTipTask.class)
                .setConstraints(constraints)
                .setInitialDelay(20, TimeUnit.SECONDS)
                .build();
        queryTipWorkId = request.getId();
        WorkManager.getInstance(appContext).enqueue(request);
    }

    /**
     * Unlike the other jobs, this one needs no network, but it does wait for battery and storage
     * to be not low. Handler message 1 enqueues it only after its four-hour check.
     */
    public final void enqueueCheckUpdate() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .setRequiresBatteryNotLow(true)
                .setRequiresStorageNotLow(true)
                .build();
        WorkRequest request = new OneTimeWorkRequest.Builder(CheckUpdateTask.class)
                .setConstraints(constraints)
                .setInitialDelay(4, TimeUnit.SECONDS)
                .build();
        checkUpdateWorkId = request.getId();
        WorkManager.getInstance(appContext).enqueue(request);
    }

    /**
     * Starts after 10 seconds and requires a connected network.
     */
    public final void enqueueNightSkinUpdate() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        WorkRequest request = new OneTimeWorkRequest.Builder(UpdateNightSkinTask.class)
                .setConstraints(constraints)
                .setInitialDelay(10, TimeUnit.SECONDS)
                .build();
        nightSkinWorkId = request.getId();
        WorkManager.getInstance(appContext).enqueue(request);
    }

    /**
     * Starts after 10 seconds and requires a connected network, like the night skin job.
     */
    public final void enqueueCheckFont() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        WorkRequest request = new OneTimeWorkRequest.Builder(CheckFontTask.class)
                .setConstraints(constraints)
                .setInitialDelay(10, TimeUnit.SECONDS)
                .build();
        checkFontWorkId = request.getId();
        WorkManager.getInstance(appContext).enqueue(request);
    }

    /**
     * Has no network requirement and a 6-second delay. A login event with value 0 enqueues it
     * again, and the new id replaces the old one.
     */
    public final void enqueueUpUseLog() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build();
        WorkRequest request = new OneTimeWorkRequest.Builder(UpUseLogTask.class)
                .setConstraints(constraints)
                .setInitialDelay(6, TimeUnit.SECONDS)
                .build();
        upUseLogWorkId = request.getId();
        WorkManager.getInstance(appContext).enqueue(request);
    }

    /**
     * The three values reach ApkDownloadTask as WorkManager input Data under fixed keys. The job
     * has no initial delay, only a connected-network constraint, and AppDownloadWorkEvent triggers
     * it.
     */
    public final void enqueueApkDownload(int apkId, int type, String url) {
        Data data = new Data.Builder()
                .putInt(StringConstants.textFor(-7146603643586L), apkId)
                .putInt(StringConstants.textFor(-7172373447362L), type)
                .putString(StringConstants.textFor(-7193848283842L), url)
                .build();
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        WorkRequest request = new OneTimeWorkRequest.Builder(ApkDownloadTask.class)
                .setConstraints(constraints)
                .setInputData(data)
                .build();
        apkDownloadWorkId = request.getId();
        WorkManager.getInstance(appContext).enqueue(request);
    }

    /**
     * Handler message 2 runs this on the main thread. An emulator, an attached debugger or an
     * empty signature hash each wipe local data through clearAllData and then throw. Otherwise the
     * device and app details go to checkApp, and a successful reply schedules the next check.
     */
    public final void verifyAppAndRegister() {
        if (DeviceUtils.isRunningOnEmulator(appContext)) {
            clearAllData();
            throw new RuntimeException(StringConstants.textFor(-5797983912642L));
        }
        if (Debug.isDebuggerConnected()) {
            clearAllData();
            throw new RuntimeException(StringConstants.textFor(-5892473193154L));
        }
        String savedValue = MMKV.mmkvWithID(StringConstants.textFor(-5956897702594L))
                .decodeString(StringConstants.textFor(-5991257440962L), StringConstants.textFor(-6021322212034L));
        String stateText = StringConstants.textFor(-6025617179330L);
        // A rooted device is not rejected here; it is only reported with 1 and a different state
        // text.
        int isRoot = 0;
        if (DeviceUtils.isRooted(appContext)) {
            stateText = StringConstants.textFor(-6029912146626L);
            isRoot = 1;
        }
        if (TextUtils.isEmpty(DeviceUtils.getSignatureHash(appContext))) {
            clearAllData();
            throw new RuntimeException(StringConstants.textFor(-6064271884994L));
        }
        // The MD5 of the installed package file, located through getPackageCodePath, is sent
        // together with the other fields.
        File apkFile = new File(getPackageCodePath());
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringConstants.textFor(-6141581296322L), savedValue);
        params.put(StringConstants.textFor(-6158761165506L), CryptoUtils.fileMd5(apkFile));
        params.put(StringConstants.textFor(-6193120903874L), Boolean.FALSE);
        params.put(StringConstants.textFor(-6218890707650L), isRoot);
        params.put(StringConstants.textFor(-6266135347906L), stateText);
        params.put(StringConstants.textFor(-6287610184386L), DeviceUtils.getDeviceName());
        params.put(StringConstants.textFor(-6313379988162L), DeviceUtils.getCachedAndroidId(appContext, 1));
        params.put(StringConstants.textFor(-6334854824642L), 1);
        params.put(StringConstants.textFor(-6352034693826L), 1);
        params.put(StringConstants.textFor(-6364919595714L), DeviceUtils.getAppVersionName(appContext));
        params.put(StringConstants.textFor(-6416459203266L), DeviceUtils.getAppVersionCode(appContext));
        params.put(StringConstants.textFor(-6489473647298L), DeviceUtils.getOsVersion());
        params.put(StringConstants.textFor(-6541013254850L), DeviceUtils.isTablet(appContext) ? 1 : 0);
        params.put(StringConstants.textFor(-6562488091330L), DeviceUtils.getChannel(appContext));
        params.put(StringConstants.textFor(-6601142796994L), DeviceUtils.getAppName(appContext));

        // The request runs on the io scheduler, and the observer callbacks below run on the main
        // thread.
        HttpClient.create(PoemService.class).checkApp(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SimpleInfo>() {
            @Override
            public void onFailure(int errCode, String errMessage) {
                // Code 10020 and codes 10021 to 10023 both wipe data and throw, each with its own
                // message. Any other error is ignored. Because only onSuccess reschedules message
                // 2, verification then waits until ScheduleReceiver fires again.
                if (10020 == errCode) {
                    clearAllData();
                    throw new RuntimeException(StringConstants.textFor(-1893858640578L));
                } else if (10021 == errCode || 10022 == errCode || 10023 == errCode) {
                    clearAllData();
                    throw new RuntimeException(StringConstants.textFor(-1979757986498L));
                }
            }

            @Override
            public void onSuccess(SimpleInfo response) {
                super.onSuccess(response);
                Logger.info(StringConstants.textFor(-1777894523586L), StringConstants.textFor(-1833729098434L) + response.toString());
                // Removing message 2 before sending it keeps at most one pending. The next run
                // falls somewhere between 480000 and 3000000 ms, that is 8 to 50 minutes.
                handler.removeMessages(2);
                handler.sendEmptyMessageDelayed(2, DeviceUtils.randomInt(480000, 3000000));
            }
        });
    }

    /**
     * Builds the connection headers and connects with chatCallback. The headers hold the stored
     * user id, the cached device id, the version code, the constant 1, a tablet flag, the device
     * name and a time in whole seconds. It is called only from onCreate; message 3 works on the
     * chatClient that already exists.
     */
    public final void connectChatClient() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(StringConstants.textFor(-7430071485122L), getUserId());
        headers.put(StringConstants.textFor(-7447251354306L), DeviceUtils.getCachedAndroidId(appContext, 1));
        headers.put(StringConstants.textFor(-7468726190786L), String.valueOf(DeviceUtils.getAppVersionCode(appContext)));
        headers.put(StringConstants.textFor(-7503085929154L), String.valueOf(1));
        headers.put(StringConstants.textFor(-7515970831042L), String.valueOf(DeviceUtils.isTablet(appContext) ? 1 : 0));
        headers.put(StringConstants.textFor(-7537445667522L), DeviceUtils.getDeviceName());
        // Seconds, not milliseconds: integer division drops the remainder, so 12345678 ms becomes
        // 12345.
        headers.put(StringConstants.textFor(-7563215471298L), String.valueOf(System.currentTimeMillis() / 1000));

        MMKV firstStore = MMKV.mmkvWithID(StringConstants.textFor(-7584690307778L));
        // Each MMKV flag picks one of two header values, and a missing key counts as true.
        boolean firstFlag = firstStore.decodeBool(StringConstants.textFor(-7631934948034L), true);
        headers.put(StringConstants.textFor(-7765078934210L), StringConstants.textFor(firstFlag ? -7838093378242L : -7846683312834L));
        MMKV secondStore = MMKV.mmkvWithID(StringConstants.textFor(-7855273247426L));
        boolean secondFlag = secondStore.decodeBool(StringConstants.textFor(-7902517887682L), true);
        headers.put(StringConstants.textFor(-8014187037378L), StringConstants.textFor(secondFlag ? -8065726644930L : -8074316579522L));

        URI uri = URI.create(StringConstants.textFor(-8082906514114L));
        chatClient = new ChatClient(uri, headers);
        chatClient.connect(chatCallback);
    }

    /**
     * Reconnect, heartbeat and round-sync messages are cancelled first, so no queued message
     * reaches the client being released. chatClient is set to null in finally even if release
     * throws; afterwards sendToChat and the handler's null checks skip the client.
     */
    public final void releaseChatClient() {
        handler.removeMessages(3);
        handler.removeMessages(4);
        handler.removeMessages(5);
        try {
            if (chatClient != null) {
                chatClient.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            chatClient = null;
        }
    }

    /**
     * disconnect can throw InterruptedException, so it runs on a new thread to keep the
     * main-thread handler free. The field is copied into a local first so that a concurrent
     * releaseChatClient, which sets it to null, cannot cause a null dereference between the check
     * and the call.
     */
    public final void stopChatClientAsync() {
        handler.removeMessages(4);
        new Thread() {
            @Override
            public void run() {
                try {
                    ChatClient client = chatClient;
                    if (client != null) {
                        client.disconnect();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Works like stopChatClientAsync but calls close, again reading the field into a local first
     * and cancelling the heartbeat.
     */
    public final void closeChatClient() {
        handler.removeMessages(4);
        new Thread() {
            @Override
            public void run() {
                try {
                    ChatClient client = chatClient;
                    if (client != null) {
                        Logger.debug(StringConstants.textFor(-2675542688450L), StringConstants.textFor(-2731377263298L));
                        client.close();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    // Decides which of the two activities the chat notification opens
    public final boolean readEntryFlag() {
        MMKV mmkv = MMKV.mmkvWithID(StringConstants.textFor(-11875362636482L));
        // A missing key yields false, which makes showChatNotification use the second of its two
        // activity names.
        return mmkv.decodeBool(StringConstants.textFor(-11909722374850L), false);
    }

    /**
     * These callbacks change the shared flags directly, but the ConnectionManager update is posted
     * to the handler so that it runs on the main thread.
     */
    public final ChatCallback chatCallback = new ChatCallback() {
        @Override
        public void onProgress(int errCode) {
            Logger.debug(StringConstants.textFor(-3556010984130L), StringConstants.textFor(-3611845558978L) + errCode);
            connected = false;
            busy = false;
            handler.removeMessages(4);
            handler.post(() -> syncOnlineStatus());
            if (errCode == 1000) {
                Logger.error(StringConstants.textFor(-3689154970306L), StringConstants.textFor(-3744989545154L));
            } else if (errCode == 1006) {
                Logger.error(StringConstants.textFor(-3835183858370L), StringConstants.textFor(-3891018433218L));
            } else {
                Logger.error(StringConstants.textFor(-3976917779138L), StringConstants.textFor(-4032752353986L) + errCode);
            }
            handler.removeMessages(3);
            handler.sendEmptyMessageDelayed(3, getReconnectDelay() * 1000L);
        }

        @Override
        public void onError(String data) {
            if (TextUtils.isEmpty(data)) {
                Logger.debug(StringConstants.textFor(-2890291053250L), StringConstants.textFor(-2946125628098L));
                return;
            }
            Logger.info(StringConstants.textFor(-3092154516162L), StringConstants.textFor(-3147989091010L) + data);
            SimpleIMInfo baseInfo = new Gson().fromJson(data, SimpleIMInfo.class);
            switch (baseInfo.getType()) {

                // A chat message is kept only when a user is logged in and the message is
                // addressed to that user. It is then saved on the executor, because the save
                // writes to the database.
                case 3:
                    if (!isLoggedIn()) {
                        break;
                    }
                    if (!Objects.equals(baseInfo.getTo_uid(), getUserId())) {
                        break;
                    }
                    ServerChatInfo chatInfo = new Gson().fromJson(data, ServerChatInfo.class);
                    executor.submit(new ChatMessageSaveTask(chatInfo));
                    break;

                // Game traffic. Action 16 with order 18 is posted only if the current user is
                // among the users in the room; orders 19 and 20 are posted only if the current
                // user is the host. Other action 16 orders are dropped.
                case 5:
                    if (baseInfo.getAction() == 16) {
                        if (baseInfo.getOrder() == 18) {
                            GameMatchEventInfo matchEvent = new Gson().fromJson(data, GameMatchEventInfo.class);
                            for (GameMatchEventInfo.UsersBean userInRoom : matchEvent.getUsers()) {
                                if (Objects.equals(userInRoom.getUid(), getUserId())) {
                                    EventBus.getDefault().post(matchEvent);
                                    break;
                                }
                            }
                        } else if (baseInfo.getOrder() == 19 || baseInfo.getOrder() == 20) {
                            GameMatchEventInfo matchEvent = new Gson().fromJson(data, GameMatchEventInfo.class);
                            if (matchEvent.getHost().equals(getUserId())) {
                                EventBus.getDefault().post(matchEvent);
                            }
                        }
                    } else if (baseInfo.getAction() == 32) {
                        GameMsgInfo gameMsgInfo = new Gson().fromJson(data, GameMsgInfo.class);
                        // from is set to 2 so that onMessageEvent, which sends out only
                        // GameMsgInfo with from 1, does not send the reposted message back. The
                        // same holds for the next two branches.
                        gameMsgInfo.setFrom(2);
                        EventBus.getDefault().post(gameMsgInfo);
                    } else if (baseInfo.getAction() == 96) {
                        GameMsgInfo gameMsgInfo = new Gson().fromJson(data, GameMsgInfo.class);
                        gameMsgInfo.setFrom(2);
                        EventBus.getDefault().post(gameMsgInfo);
                    } else if (baseInfo.getAction() == 64 && baseInfo.getOrder() == 66) {
                        GameMsgInfo gameMsgInfo = new Gson().fromJson(data, GameMsgInfo.class);
                        gameMsgInfo.setFrom(2);
                        EventBus.getDefault().post(gameMsgInfo);
                    }
                    break;

                // A settings push, decoded straight into SetInfo.DataBean and stored by
                // saveSettings.
                case 11:
                    SetInfo.DataBean settingData = new Gson().fromJson(data, SetInfo.DataBean.class);
                    saveSettings(settingData);
                    break;

                // Account state for the current user. States 10001, 10002 and 432 pick a localized
                // tip, and any other state keeps the default text. This service's onMessageEvent
                // also receives the IntStringPair and responds by sending the offline status.
                case 21:
                    if (!(isLoggedIn()
                            && Objects.equals(baseInfo.getTo_uid(), getUserId()))) {
                        break;
                    }
                    UserStateInfo userState = new Gson().fromJson(data, UserStateInfo.class);
                    String tipInfo = StringConstants.textFor(-3367032423106L);
                    if (userState.getState() == 10001) {
                        tipInfo = getString(R.string.user_forbid_temporarily);
                    } else if (userState.getState() == 10002) {
                        tipInfo = getString(R.string.user_forbid_forever);
                    } else if (userState.getState() == 432) {
                        tipInfo = getString(R.string.login_out_line);
                    }
                    EventBus.getDefault().post(new IntStringPair(userState.getState(), tipInfo));
                    InfoBean infoBean21 = new InfoBean();
                    infoBean21.setSummary(StringConstants.textFor(-3371327390402L));
                    EventBus.getDefault().post(infoBean21);
                    break;

                // The integral is always stored. Each of vip, cip and sip is stored only when
                // nonzero, as true for 1 and false for any other nonzero value: vip 2 stores
                // false, and vip 0 leaves the stored flag as it was.
                case 22:
                    if (!(isLoggedIn()
                            && Objects.equals(baseInfo.getTo_uid(), getUserId()))) {
                        break;
                    }
                    UserAttrInfo userAttrs = new Gson().fromJson(data, UserAttrInfo.class);
                    MMKV mmkv = MMKV.mmkvWithID(StringConstants.textFor(-3375622357698L));
                    mmkv.encode(StringConstants.textFor(-3409982096066L), userAttrs.getIntegral());
                    if (userAttrs.getVip() != 0) {
                        mmkv.encode(StringConstants.textFor(-3440046867138L), userAttrs.getVip() == 1);
                    }
                    if (userAttrs.getCip() != 0) {
                        mmkv.encode(StringConstants.textFor(-3478701572802L), userAttrs.getCip() == 1);
                    }
                    if (userAttrs.getSip() != 0) {
                        mmkv.encode(StringConstants.textFor(-3517356278466L), userAttrs.getSip() == 1);
                    }
                    // Posts the same InfoBean shape that queryUserTask and reportStatistics post:
                    // the user id as summary and the integral as page count.
                    InfoBean infoBean22 = new InfoBean();
                    infoBean22.setSummary(getUserId());
                    infoBean22.setPageCount(userAttrs.getIntegral());
                    EventBus.getDefault().post(infoBean22);
                    break;

                // A game event notice, reposted on EventBus without any user check.
                case 23:
                    GameEventInfo gameEventNotice = new Gson().fromJson(data, GameEventInfo.class);
                    EventBus.getDefault().post(gameEventNotice);
                    break;
                // 520 is the same value that buildHeartbeatPayload sends, and this type is only
                // logged.
                case 520:
                    Logger.debug(StringConstants.textFor(-3255363273410L), StringConstants.textFor(-3311197848258L));
                    break;

                default:
            }

        }

        @Override
        public void onRequestStarted(AnimationUpdateListener animation, WebSocketFrame requestData) {
        }

        @Override
        public void onRequestFinished(AnimationUpdateListener animation, WebSocketFrame responseData) {
        }

        @Override
        public void onConnected(int statusCode) {
            Logger.debug(StringConstants.textFor(-2765737001666L), StringConstants.textFor(chatClient.isOpen() ? -2821571576514L : -2855931314882L));
            retryCount = 0;
            busy = false;
            connected = true;
            handler.post(() -> syncOnlineStatusLater());
            sendOnlineStatus();
            handler.removeMessages(4);
            handler.sendEmptyMessageDelayed(4, 25000);
        }

        // Both helpers push the same flag; they differ only in which callback posts them.
        private void syncOnlineStatus() {
            ConnectionManager.getInstance().setConnected(connected);
        }

        private void syncOnlineStatusLater() {
            ConnectionManager.getInstance().setConnected(connected);
        }
    };

    /**
     * Reads the token from MMKV on every call, falling back to a default when the key is absent.
     * isLoggedIn treats an empty result as logged out.
     */
    public String getToken() {
        MMKV mmkv = MMKV.mmkvWithID(StringConstants.textFor(-12330629169858L));
        return mmkv.decodeString(StringConstants.textFor(-12369283875522L), StringConstants.textFor(-12425118450370L));
    }

    /**
     * Also read fresh from MMKV on every call, so a change made elsewhere is seen at once by every
     * login check and payload builder here.
     */
    public String getUserId() {
        MMKV mmkv = MMKV.mmkvWithID(StringConstants.textFor(-12107290870466L));
        return mmkv.decodeString(StringConstants.textFor(-12141650608834L), StringConstants.textFor(-12171715379906L));
    }

    /**
     * Both the user id and the token must be non-empty. No value is cached, so a logout written to
     * MMKV takes effect on the next call.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserId()) && !TextUtils.isEmpty(getToken());
    }

    // 同步账户信息
    public final void queryUserTask(int taskType) {
        if (!isLoggedIn()) {
            return;
        }

        // The request is skipped entirely when logged out. On success the returned integral is
        // written to MMKV and broadcast in an InfoBean; a failure is only logged.
        HttpClient.create(PoemService.class).completeIntegralTask(taskType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<UserTaskInfo>() {
            @Override
            public void onSuccess(UserTaskInfo data) {
                super.onSuccess(data);
                Logger.info(StringConstants.textFor(-2057067397826L), data.toString());
                MMKV mmkv = MMKV.mmkvWithID(StringConstants.textFor(-2112901972674L));
                mmkv.encode(StringConstants.textFor(-2147261711042L), data.getData().getIntegral());
                InfoBean infoBean = new InfoBean();
                infoBean.setSummary(getUserId());
                infoBean.setPageCount(data.getData().getIntegral());
                EventBus.getDefault().post(infoBean);
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
                Logger.error(StringConstants.textFor(-2177326482114L), StringConstants.textFor(-2233161056962L) + errMessage + StringConstants.textFor(-2340535239362L) + errCode);
            }
        });
    }

    /**
     * Every numeric value is sent as a string. onMessageEvent passes a RecordHeader's label,
     * typeCode, count, timestamp, flags, width and height in that order, so they become flogo
     * through fmin by position.
     */
    public final void reportStatistics(String flogo, int ftag, int ftype, long fcode, int fmax, int faverage, int fmin) {
        if (!isLoggedIn()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringConstants.textFor(-7211028153026L), flogo);
        params.put(StringConstants.textFor(-7228208022210L), String.valueOf(ftag));
        params.put(StringConstants.textFor(-7258272793282L), String.valueOf(ftype));
        params.put(StringConstants.textFor(-7284042597058L), String.valueOf(fcode));
        params.put(StringConstants.textFor(-7314107368130L), String.valueOf(fmax));
        params.put(StringConstants.textFor(-7352762073794L), String.valueOf(faverage));
        params.put(StringConstants.textFor(-7391416779458L), String.valueOf(fmin));

        // Success is handled exactly as in queryUserTask: the integral is stored in MMKV and an
        // InfoBean is posted.
        HttpClient.create(PoemService.class).gameIntegralReward(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<UserTaskInfo>() {
            @Override
            public void onSuccess(UserTaskInfo data) {
                super.onSuccess(data);
                Logger.info(StringConstants.textFor(-2370600010434L), data.toString());
                MMKV mmkv = MMKV.mmkvWithID(StringConstants.textFor(-2426434585282L));
                mmkv.encode(StringConstants.textFor(-2460794323650L), data.getData().getIntegral());
                InfoBean infoBean = new InfoBean();
                infoBean.setSummary(getUserId());
                infoBean.setPageCount(data.getData().getIntegral());
                EventBus.getDefault().post(infoBean);
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
                Logger.error(StringConstants.textFor(-2490859094722L), StringConstants.textFor(-2546693669570L) + errMessage + StringConstants.textFor(-2645477917378L) + errCode);
            }
        });
    }

    /**
     * Sends the user id, status 1 and a timestamp. Nothing goes out when logged out, and
     * sendToChat also drops the data when the client is not open. sendOfflineStatus sends the same
     * shape with 2.
     */
    public final void sendOnlineStatus() {
        if (!isLoggedIn()) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put(StringConstants.textFor(-8456568668866L), getUserId());
            params.put(StringConstants.textFor(-8495223374530L), 1);
            // This timestamp is in milliseconds, unlike the seconds used in the connection header.
            params.put(StringConstants.textFor(-8516698211010L), System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String paramJson = params.toString();
        Logger.debug(StringConstants.textFor(-8568237818562L), StringConstants.textFor(-8624072393410L) + paramJson);
        if (!TextUtils.isEmpty(paramJson)) {
            sendToChat(paramJson);
        }
    }

    /**
     * Called on logout, account-state events, IntHolder2 events and onDestroy. In onDestroy it
     * runs before releaseChatClient, while the client can still send.
     */
    public final void sendOfflineStatus() {
        if (!isLoggedIn()) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put(StringConstants.textFor(-8709971739330L), getUserId());
            params.put(StringConstants.textFor(-8748626444994L), 2);
            params.put(StringConstants.textFor(-8770101281474L), System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String paramJson = params.toString();
        Logger.debug(StringConstants.textFor(-8821640889026L), StringConstants.textFor(-8877475463874L) + paramJson);
        if (!TextUtils.isEmpty(paramJson)) {
            sendToChat(paramJson);
        }
    }

    /**
     * The short reply used for chat events whose action is not 4: only type and action. A null
     * input returns a constant string instead.
     */
    public final String toSimpleJson(ServerChatInfo chatInfo) {
        if (chatInfo == null) {
            return StringConstants.textFor(-8976259711682L);
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringConstants.textFor(-8980554678978L), chatInfo.getType());
            obj.put(StringConstants.textFor(-9002029515458L), chatInfo.getAction());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * The full payload for action 4 messages. The peer field is chosen by comparing from_uid with
     * s_uid: with both 7 it takes uid, while with from_uid 7 and s_uid 9 it takes 9. Empty text
     * fields are replaced with constant defaults, so every key is present.
     */
    public final String toFriendChatJson(ServerChatInfo chatInfo) {
        if (chatInfo == null) {
            return StringConstants.textFor(-9032094286530L);
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringConstants.textFor(-9036389253826L), chatInfo.getGid());
            obj.put(StringConstants.textFor(-9053569123010L), chatInfo.getS_uid());
            obj.put(StringConstants.textFor(-9079338926786L), chatInfo.getUid());
            obj.put(StringConstants.textFor(-9096518795970L), chatInfo.getFrom_uid());
            obj.put(StringConstants.textFor(-9135173501634L), chatInfo.getFrom_name());
            obj.put(StringConstants.textFor(-9178123174594L), chatInfo.getFrom_avatar());
            if (Objects.equals(chatInfo.getFrom_uid(), chatInfo.getS_uid())) {
                obj.put(StringConstants.textFor(-9229662782146L), chatInfo.getUid());
            } else {
                obj.put(StringConstants.textFor(-9259727553218L), chatInfo.getS_uid());
            }
            obj.put(StringConstants.textFor(-9289792324290L), chatInfo.getType());
            obj.put(StringConstants.textFor(-9311267160770L), chatInfo.getAction());
            obj.put(StringConstants.textFor(-9341331931842L), chatInfo.getRole());
            obj.put(StringConstants.textFor(-9362806768322L), chatInfo.getCreate_time());
            obj.put(StringConstants.textFor(-9414346375874L), chatInfo.getMsg_type());
            String content = TextUtils.isEmpty(chatInfo.getContent()) ? StringConstants.textFor(-9487360819906L) : chatInfo.getContent();
            obj.put(StringConstants.textFor(-9453001081538L), content);
            String thumbUrl = TextUtils.isEmpty(chatInfo.getThumb_url()) ? StringConstants.textFor(-9534605460162L) : chatInfo.getThumb_url();
            obj.put(StringConstants.textFor(-9491655787202L), thumbUrl);
            String url = TextUtils.isEmpty(chatInfo.getUrl()) ? StringConstants.textFor(-9556080296642L) : chatInfo.getUrl();
            obj.put(StringConstants.textFor(-9538900427458L), url);
            String extra = TextUtils.isEmpty(chatInfo.getExtra()) ? StringConstants.textFor(-9586145067714L) : chatInfo.getExtra();
            obj.put(StringConstants.textFor(-9560375263938L), extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Without a login or with gameRoomId 0, the pending message 5 is removed and a constant is
     * returned. Otherwise the result is the room, round and user id plus the constants 5 and 0.
     */
    public final String buildGameRoundPayload() {
        if (!isLoggedIn()) {
            handler.removeMessages(5);
            return StringConstants.textFor(-8306244813506L);
        }
        if (gameRoomId == 0) {
            handler.removeMessages(5);
            return StringConstants.textFor(-8310539780802L);
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringConstants.textFor(-8314834748098L), gameRoomId);
            obj.put(StringConstants.textFor(-8344899519170L), gameRoundId);
            obj.put(StringConstants.textFor(-8387849192130L), getUserId());
            obj.put(StringConstants.textFor(-8405029061314L), 5);
            obj.put(StringConstants.textFor(-8426503897794L), 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Handler message 4 sends this every 25 seconds even when logged out; in that case the user id
     * key is left out. The 520 here is the type that onError's case 520 logs.
     */
    public final String buildHeartbeatPayload() {
        JSONObject obj = new JSONObject();
        try {
            if (isLoggedIn()) {
                obj.put(StringConstants.textFor(-8194575663810L), getUserId());
            }
            obj.put(StringConstants.textFor(-8233230369474L), 520);
            obj.put(StringConstants.textFor(-8254705205954L), System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Every outgoing payload passes through here. It is logged, then dropped without notice when
     * there is no client or the client is not open. Send exceptions are printed and swallowed, so
     * callers get no failure signal.
     */
    public final void sendToChat(String data) {
        Logger.verbose(StringConstants.textFor(-7052114363074L), StringConstants.textFor(-7107948937922L) + data);
        if (chatClient == null || !chatClient.isOpen()) {
            return;
        }
        try {
            chatClient.send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the activity class by name with Class.forName and returns whether it is not the
     * current top activity. If the class is not found, it logs and returns false, which suppresses
     * the chat notification in ChatMessageSaveTask.
     */
    public final boolean isTargetActivityNotOnTop() {
        boolean notOnTop = false;
        String curActName = StringConstants.textFor(-11531765252802L);
        try {
            Class<?> actClass = Class.forName(curActName);
            notOnTop = ActivityStack.getInstance().isCurrentActivityOfClass(actClass);
            notOnTop = !notOnTop;
        } catch (ClassNotFoundException e) {
            Logger.error(StringConstants.textFor(-11716448846530L), StringConstants.textFor(-11772283421378L) + curActName);
        }
        return notOnTop;
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Logger.debug(StringConstants.textFor(-12429413417666L), StringConstants.textFor(-12485247992514L));
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        sendOfflineStatus();
        releaseChatClient();
        handler.removeMessages(1);
        handler.removeMessages(2);
        connected = false;
        ConnectionManager.getInstance().release();
        // One SleepRunnable is queued before shutdown. Shutdown lets tasks already submitted run
        // to completion, and the 300 ms sleep then runs before the threads end.
        if (!executor.isShutdown()) {
            executor.execute(new SleepRunnable());
        }
        executor.shutdown();
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
            netReceiver = null;
        }
        if (scheduleReceiver != null) {
            unregisterReceiver(scheduleReceiver);
            scheduleReceiver = null;
        }
        // Each recorded WorkManager request is cancelled. A null id means that kind was never
        // enqueued.
        if (splashWorkId != null) {
            WorkManager.getInstance(appContext).cancelWorkById(splashWorkId);
        }
        if (queryTipWorkId != null) {
            WorkManager.getInstance(appContext).cancelWorkById(queryTipWorkId);
        }
        if (checkUpdateWorkId != null) {
            WorkManager.getInstance(appContext).cancelWorkById(checkUpdateWorkId);
        }
        if (nightSkinWorkId != null) {
            WorkManager.getInstance(appContext).cancelWorkById(nightSkinWorkId);
        }
        if (sdkInitWorkId != null) {
            WorkManager.getInstance(appContext).cancelWorkById(sdkInitWorkId);
        }
        if (upUseLogWorkId != null) {
            WorkManager.getInstance(appContext).cancelWorkById(upUseLogWorkId);
        }
        if (checkFontWorkId != null) {
            WorkManager.getInstance(appContext).cancelWorkById(checkFontWorkId);
        }
        if (apkDownloadWorkId != null) {
            WorkManager.getInstance(appContext).cancelWorkById(apkDownloadWorkId);
        }
        stopForeground(true);
        super.onDestroy();
    }

    // Reconnect delay in seconds, growing with the number of retries
    public final int getReconnectDelay() {
        // retryCount 0 to 8 gives 6 s, 9 to 14 gives 30 s, 15 to 25 gives 60 s, and 26 or more
        // gives 120 s; for example, 15 gives 60. onProgress multiplies the result by 1000 to get
        // the message delay.
        int reconnectDelay = 6;
        if (retryCount > 25) {
            reconnectDelay = 120;
        } else if (retryCount > 14) {
            reconnectDelay = 60;
        } else if (retryCount > 8) {
            reconnectDelay = 30;
        }
        return reconnectDelay;
    }

    /**
     * Defaults to true when the key is absent, so chat notifications are on until something stores
     * false.
     */
    public final boolean isPushEnabled() {
        boolean onOff = true;
        MMKV mmkvPush = MMKV.mmkvWithID(StringConstants.textFor(-11948377080514L));
        onOff = mmkvPush.decodeBool(StringConstants.textFor(-11995621720770L), true);
        return onOff;
    }

    /**
     * The title is the sender name plus a suffix. The description is the message text for type 1,
     * a bracketed media label for types 2 to 4, and a default for anything else. On Android O and
     * later a vibrating, lit, badged channel is built before posting.
     */
    public final void showChatNotification(ServerChatInfo chat) {
        if (notificationManager == null) {
            return;
        }
        String title = chat.getFrom_name() + StringConstants.textFor(-9590440035010L);
        String desc = StringConstants.textFor(-9624799773378L);
        switch (chat.getMsg_type()) {
            case 1:
                desc = chat.getContent();
                break;
            case 2:
                desc = String.format(getString(R.string.com_kuo), getString(R.string.com_image));
                break;
            case 3:
                desc = String.format(getString(R.string.com_kuo), getString(R.string.com_audio));
                break;
            case 4:
                desc = String.format(getString(R.string.com_kuo), getString(R.string.com_video));
                break;
            default:
                break;
        }
        StringConstants.textFor(-9629094740674L);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = bootNotificationChannel(StringConstants.textFor(-9714994086594L), StringConstants.textFor(-9736468923074L), true, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(true);
            channel.enableLights(true);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationManager.createNotificationChannel(channel);
        }
        try {
            Intent intent = new Intent();
            intent.setClassName(appContext, appContext.getApplicationInfo().className);
            if (readEntryFlag()) {
                intent.setClassName(getPackageName(), StringConstants.textFor(-9822368268994L));
            } else {
                intent.setClassName(getPackageName(), StringConstants.textFor(-10019936764610L));
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot for this
            // intent, updating it on each notification.
            PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new NotificationCompat.Builder(this, StringConstants.textFor(-10204620358338L))
                    .setSmallIcon(R.drawable.push_small)
                    .setColor(getResources().getColor(R.color.theme_color))
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(title)
                    .setContentText(desc)
                    .setTicker(desc)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();
            // The fixed id 101 makes each new chat notification replace the previous one instead
            // of stacking.
            int notificationId = 101;
            notificationManager.notify(notificationId, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a low-importance channel with no badge that is hidden on the lock screen, then puts
     * the service in the foreground with notificationId. From Android Q on, the data sync type is
     * declared. Any exception is caught and printed, so the service then keeps running without a
     * foreground notification.
     */
    public final void startForegroundNotice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = bootNotificationChannel(appContext.getPackageName(), StringConstants.textFor(-5304062673602L), false, NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationManager.createNotificationChannel(channel);
        }
        try {
            Intent intent = new Intent();
            intent.setClassName(appContext, appContext.getApplicationInfo().className);
            intent.setClassName(getPackageName(), StringConstants.textFor(-5415731823298L));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 0, intent, 0);
            Notification notify = new NotificationCompat.Builder(appContext, StringConstants.textFor(-5583235547842L))
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.push_small)
                    .setColor(getResources().getColor(R.color.theme_color))
                    .setContentTitle(StringConstants.textFor(-5694904697538L))
                    .setContentText(StringConstants.textFor(-5759329206978L))
                    .setShowWhen(false)
                    .setAutoCancel(false)
                    .build();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(notificationId, notify, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            } else {
                startForeground(notificationId, notify);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public final NotificationChannel bootNotificationChannel(String name, String channelId, boolean isOpen, int level) {
        NotificationChannel notificationChannel = new NotificationChannel(channelId, name, level);
        if (isOpen) {
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
        }
        return notificationChannel;
    }

    /**
     * Wipes local state: it calls the two social-login helpers, deletes the cache directory,
     * clears nine LitePal tables, stops push and clears its tags, clears five MMKV stores and
     * resets the skin and font paths. A second skin reset is posted to the handler, and then the
     * chat client is released. Each caller throws right after this returns.
     */
    public final void clearAllData() {
        Logger.warn(StringConstants.textFor(-6656977371842L), StringConstants.textFor(-6712811946690L));
        WeChatShareHelper.getInstance().prepare();
        QqManager.getInstance().logoutQq(appContext);
        FileUtils.deleteRecursively(getCacheDir().getAbsolutePath(), true);
        LitePal.deleteAll(ApkBean.class);
        LitePal.deleteAll(MessageInfo.class);
        LitePal.deleteAll(ServerChatInfo.class);
        LitePal.deleteAll(PoeticStyleInfo.class);
        LitePal.deleteAll(HistoryInfo.class);
        LitePal.deleteAll(LocalCollectionInfo.class);
        LitePal.deleteAll(KnowledgeInfo.class);
        LitePal.deleteAll(WorkDraftInfo.class);
        LitePal.deleteAll(FontInfo.class);
        PushHelper.stopPush(appContext);
        PushHelper.clearTags(appContext);
        // Only NullPointerException is caught here, so any other failure in clearing the MMKV
        // stores propagates to the caller.
        try {
            MMKV.mmkvWithID(StringConstants.textFor(-6781531423426L)).clearAll();
            MMKV.mmkvWithID(StringConstants.textFor(-6820186129090L)).clearAll();
            MMKV.mmkvWithID(StringConstants.textFor(-6854545867458L)).clearAll();
            MMKV.mmkvWithID(StringConstants.textFor(-6910380442306L)).clearAll();
            MMKV.mmkvWithID(StringConstants.textFor(-6957625082562L)).clearAll();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        ActivityRouter.getInstance().setSkinPath(StringConstants.textFor(-6987689853634L));
        ActivityRouter.getInstance().setFontPath(StringConstants.textFor(-6991984820930L));
        handler.post(() -> resetAppState());
        releaseChatClient();
    }

    /**
     * Runs on the handler after clearAllData, setting the skin path once more with its own
     * constant.
     */
    private void resetAppState() {
        ActivityRouter.getInstance().setSkinPath(StringConstants.textFor(-12618391978690L));
    }

    /**
     * A null argument does nothing. Each null section is skipped, so its stored values stay as
     * they were, and the service flag is written whenever the app section exists. create_protocol
     * is stored as a JSON string, and IntHolder(1) is posted afterwards even if every section was
     * null.
     */
    public final void saveSettings(SetInfo.DataBean data) {
        if (data == null) {
            return;
        }
        MMKV mmkv = MMKV.mmkvWithID(StringConstants.textFor(-10290519704258L));
        if (data.getApp() != null) {
            if (data.getApp().getTheme() != null) {
                mmkv.encode(StringConstants.textFor(-10324879442626L), data.getApp().getTheme().getType());
                mmkv.encode(StringConstants.textFor(-10367829115586L), data.getApp().getTheme().getS_time());
                mmkv.encode(StringConstants.textFor(-10423663690434L), data.getApp().getTheme().getE_time());
            }
            if (data.getApp().getAd() != null) {
                mmkv.encode(StringConstants.textFor(-10479498265282L), data.getApp().getAd().isOpen());
                mmkv.encode(StringConstants.textFor(-10539627807426L), data.getApp().getAd().getS_time());
                mmkv.encode(StringConstants.textFor(-10599757349570L), data.getApp().getAd().getE_time());
            }
            mmkv.encode(StringConstants.textFor(-10659886891714L), data.getApp().isService());
        }
        if (data.getAppeal() != null) {
            mmkv.encode(StringConstants.textFor(-10715721466562L), data.getAppeal().getTitle());
            mmkv.encode(StringConstants.textFor(-10788735910594L), data.getAppeal().getMobile());
            mmkv.encode(StringConstants.textFor(-10870340289218L), data.getAppeal().getServer_time());
            mmkv.encode(StringConstants.textFor(-10934764798658L), data.getAppeal().getDesc());
        }
        if (data.getQq() != null) {
            mmkv.encode(StringConstants.textFor(-11003484275394L), data.getQq().isShare());
            mmkv.encode(StringConstants.textFor(-11076498719426L), data.getQq().isLogin());
        }
        if (data.getWei_xin() != null) {
            mmkv.encode(StringConstants.textFor(-11149513163458L), data.getWei_xin().isShare());
            mmkv.encode(StringConstants.textFor(-11222527607490L), data.getWei_xin().isLogin());
        }
        if (data.getWork_boutique() != null) {
            mmkv.encode(StringConstants.textFor(-11295542051522L), data.getWork_boutique().isBoutique_switch());
            mmkv.encode(StringConstants.textFor(-11381441397442L), data.getWork_boutique().getBoutique_speed());
        }
        if (data.getCreate_protocol() != null) {
            mmkv.encode(StringConstants.textFor(-11463045776066L), new Gson().toJson(data.getCreate_protocol()));
        }
        EventBus.getDefault().post(new IntHolder(1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event instanceof LoginStateEvent) {
            int value = ((LoginStateEvent) event).getValue();
            // Value 0 announces the online status and queues a fresh usage-log upload. Value 1
            // announces offline, and other values do nothing.
            if (value == 0) {
                sendOnlineStatus();
                enqueueUpUseLog();
            } else if (value == 1) {
                sendOfflineStatus();
            }
        } else if (event instanceof UserTaskEvent) {
            int taskType = ((UserTaskEvent) event).taskType;
            queryUserTask(taskType);
        } else if (event instanceof ServerChatInfo) {
            ServerChatInfo chatJson = (ServerChatInfo) event;
            if (chatJson.getAction() != 4) {
                String paramJson = toSimpleJson(chatJson);
                if (!TextUtils.isEmpty(paramJson)) {
                    sendToChat(paramJson);
                }
            } else {
                if (!Objects.equals(chatJson.getFrom_uid(), getUserId())) {
                    return;
                }
                String paramJson = toFriendChatJson(chatJson);
                if (!TextUtils.isEmpty(paramJson)) {
                    sendToChat(paramJson);
                }
            }
        } else if (event instanceof IntHolder2) {
            sendOfflineStatus();
        } else if (event instanceof IntStringPair) {
            sendOfflineStatus();
        } else if (event instanceof GameActionInfo) {
            GameActionInfo action = (GameActionInfo) event;
            // Only actions with from 1 are sent out; any other from value is ignored here.
            if (action.getFrom() == 1) {
                sendToChat(new Gson().toJson(action));
            }
        } else if (event instanceof GameMsgInfo) {
            GameMsgInfo gameMsgInfo = (GameMsgInfo) event;
            // Messages from the server arrive with from 2, set by onError, so only locally created
            // ones with from 1 go out.
            if (gameMsgInfo.getFrom() == 1) {
                sendToChat(new Gson().toJson(gameMsgInfo));
            }
        } else if (event instanceof AnswerEvent) {
            AnswerEvent answerEvent = (AnswerEvent) event;
            // Action 1 records the room and round and starts the round sync through message 5
            // after 2 seconds. Action 2 clears them and removes the pending message.
            if (answerEvent.getAction() == 1) {
                gameRoomId = answerEvent.getRoomId();
                gameRoundId = answerEvent.getRoundId();
                handler.removeMessages(5);
                handler.sendEmptyMessageDelayed(5, 2000);
            } else if (answerEvent.getAction() == 2) {
                gameRoomId = 0;
                gameRoundId = -1;
                handler.removeMessages(5);
            }
        } else if (event instanceof RecordHeader) {
            RecordHeader counter = (RecordHeader) event;
            // The arguments are positional, so this field order decides which value fills each
            // request parameter in reportStatistics.
            reportStatistics(counter.label, counter.typeCode, counter.count, counter.timestamp, counter.flags, counter.width, counter.height);
        } else if (event instanceof SimpleDownloadInfo) {
            SimpleDownloadInfo downloadInfo = (SimpleDownloadInfo) event;
            Logger.verbose(StringConstants.textFor(-6996279788226L), downloadInfo.toString());
            // Only action 1 starts a download. The task later posts the same object with action 2
            // or 3, which comes back here and is ignored, so the loop ends.
            if (downloadInfo.getAction() == 1) {
                executor.submit(new FileDownloadTask(downloadInfo));
            }
        } else if (event instanceof AppDownloadWorkEvent) {
            AppDownloadWorkEvent downloadEvent = (AppDownloadWorkEvent) event;
            enqueueApkDownload(downloadEvent.getApkId(), downloadEvent.getType(), downloadEvent.getUrl());
        }
    }

    /**
     * Sleeps 300 ms on an executor thread. An interrupt is printed and ends the sleep early.
     */
    public static class SleepRunnable implements Runnable {
        @Override
        public void run() {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Has no members, so a client that binds gets only the binder itself.
     */
    public class LocalBinder extends Binder {
    }

    /**
     * On its action, this queues the update check as message 1 after 2 seconds and app
     * verification as message 2 after a random 12000 to 50000 ms. Pending copies are removed
     * first, so repeated broadcasts do not pile up messages.
     */
    public class ScheduleReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action != null && action.equals(StringConstants.textFor(-4183076209346L))) {
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 2000);
                    handler.removeMessages(2);
                    handler.sendEmptyMessageDelayed(2, DeviceUtils.randomInt(12000, 50000));
                }
            }
        }
    }

    /**
     * Runs on the executor. When s_uid is the current user, it writes a CustomInfo conversation
     * entry through saveOrUpdate, with uid and the current user id as condition arguments. The
     * message itself is then saved and posted on EventBus, and a notification is shown if push is
     * on and the target activity is not on top.
     */
    public class ChatMessageSaveTask implements Runnable {
        public ServerChatInfo chatInfo;

        public ChatMessageSaveTask(ServerChatInfo chat) {
            this.chatInfo = chat;
        }

        @Override
        public void run() {
            if (Objects.equals(chatInfo.getS_uid(), getUserId())) {
                CustomInfo custom = new CustomInfo();
                // The preview text follows the same rules as showChatNotification's description:
                // text for type 1, bracketed labels for 2 to 4, and nothing set for other types.
                switch (chatInfo.getMsg_type()) {
                    case 1:
                        custom.setLast_msg(chatInfo.getContent());
                        break;
                    case 2:
                        custom.setLast_msg(String.format(getString(R.string.com_kuo), getString(R.string.com_image)));
                        break;
                    case 3:
                        custom.setLast_msg(String.format(getString(R.string.com_kuo), getString(R.string.com_audio)));
                        break;
                    case 4:
                        custom.setLast_msg(String.format(getString(R.string.com_kuo), getString(R.string.com_video)));
                        break;
                    default:
                        break;
                }
                custom.setUid(chatInfo.getUid());
                // Avatar and name are set only when the other party, uid, is also the sender.
                if (Objects.equals(chatInfo.getUid(), chatInfo.getFrom_uid())) {
                    custom.setAvatar(chatInfo.getFrom_avatar());
                    custom.setName(chatInfo.getFrom_name());
                }

                custom.setTime(chatInfo.getCreate_time());
                custom.setMsg_type(chatInfo.getMsg_type());
                custom.setOwner(getUserId());
                custom.saveOrUpdate(StringConstants.textFor(-4475133985474L), chatInfo.getUid(), getUserId());
            }
            chatInfo.save();
            EventBus.getDefault().post(chatInfo);
            if (isPushEnabled() && isTargetActivityNotOnTop()) {
                showChatNotification(chatInfo);
            }
        }
    }

    /**
     * The constructor runs on the main thread, inside onMessageEvent. When no output path is
     * given, it builds one from the cache directory, a millisecond timestamp and the text after
     * the last separator in the URL, stores that path back into downloadInfo, and creates the
     * file.
     */
    public class FileDownloadTask implements Runnable {
        public SimpleDownloadInfo downloadInfo;
        public OkHttpClient httpClient;

        public FileDownloadTask(SimpleDownloadInfo downloadInfo) {
            this.downloadInfo = downloadInfo;
            // Each download gets its own OkHttpClient with no proxy and 30-second read and connect
            // timeouts.
            this.httpClient = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY)
                    .readTimeout(30000, TimeUnit.MILLISECONDS)
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .build();
            String cacheFile = downloadInfo.getOutputFilePath();
            if (TextUtils.isEmpty(cacheFile)) {
                String fileName = downloadInfo.getUrl().substring(downloadInfo.getUrl().lastIndexOf(StringConstants.textFor(-4118651699906L)) + 1);
                cacheFile = getCacheDir() + StringConstants.textFor(-4127241634498L) + System.currentTimeMillis() + StringConstants.textFor(-4174486274754L) + fileName;
                downloadInfo.setOutputFilePath(cacheFile);
            }
            FileUtils.ensureFile(cacheFile);
        }

        @Override
        public void run() {
            // enqueue is asynchronous, so the executor thread returns at once while the callbacks
            // below run on OkHttp's own threads.
            Request request = new Request.Builder().url(downloadInfo.getUrl()).build();
            httpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // A network failure posts the same object back with action 3.
                    downloadInfo.setAction(3);
                    EventBus.getDefault().post(downloadInfo);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    try {
                        // A non-success status closes the response and throws, so the catch below
                        // reports action 3, just as it does for a network failure.
                        if (!response.isSuccessful()) {
                            response.close();
                            throw new IOException();
                        }
                        is = response.body().byteStream();
                        fos = new FileOutputStream(downloadInfo.getOutputFilePath());
                        // Copies the body in 2048-byte chunks until read returns -1 at the end of
                        // the stream. Action 2 is posted only after the full copy and flush.
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                        downloadInfo.setAction(2);
                        EventBus.getDefault().post(downloadInfo);
                    } catch (Exception e) {
                        downloadInfo.setAction(3);
                        EventBus.getDefault().post(downloadInfo);
                    } finally {
                        // Both streams are closed in finally whatever the outcome. Close errors
                        // are only printed, so they do not change the action already posted.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Holds the service through a WeakReference and drops every message once that reference has
     * been cleared.
     */
    public class ServiceHandler extends Handler {

        public final WeakReference<Service> serviceRef;

        public ServiceHandler(Service service) {
            serviceRef = new WeakReference<>(service);
        }

        // 1: update check, 2: app verification, 3: reconnect, 4: heartbeat, 5: game round sync
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Service service = serviceRef.get();
            if (service == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // The update check is enqueued only when more than 14400000 ms, that is 4
                    // hours, have passed since the stored time and the network is connected. A
                    // missing time reads as 0, so the first check qualifies whenever the network
                    // is up.
                    long lastCheckTime = MMKV.mmkvWithID(StringConstants.textFor(-4346284966594L)).decodeLong(StringConstants.textFor(-4380644704962L), 0L);
                    if (System.currentTimeMillis() - lastCheckTime > (3600000L * 4)) {
                        if (NetWorkTool.isConnected(appContext)) {
                            enqueueCheckUpdate();
                        }
                    }
                    break;
                case 2:
                    verifyAppAndRegister();
                    break;
                case 3:
                    // Skipped when there is no client or a disconnect is already running.
                    // Otherwise it sets busy, disconnects on a background thread and counts the
                    // attempt toward getReconnectDelay; busy stays set until a connection callback
                    // clears it.
                    handler.removeMessages(3);
                    if (chatClient == null || busy) {
                        break;
                    }
                    busy = true;
                    stopChatClientAsync();
                    retryCount++;
                    break;
                case 4:
                    // Sends a heartbeat when a client exists and re-arms itself 25 seconds later
                    // in every case. The chain continues until onProgress, stopChatClientAsync,
                    // closeChatClient or releaseChatClient removes message 4.
                    if (chatClient != null) {
                        String paramJson = buildHeartbeatPayload();
                        if (!TextUtils.isEmpty(paramJson)) {
                            sendToChat(paramJson);
                        }
                    }
                    handler.removeMessages(4);
                    handler.sendEmptyMessageDelayed(4, 25000);
                    break;
                case 5:
                    // Sends the round payload whenever a client exists and re-arms itself every 2
                    // seconds. AnswerEvent action 2 and releaseChatClient remove it.
                    handler.removeMessages(5);
                    if (chatClient != null) {
                        String paramJson = buildGameRoundPayload();
                        if (!TextUtils.isEmpty(paramJson)) {
                            sendToChat(paramJson);
                        }
                    }
                    handler.sendEmptyMessageDelayed(5, 2000);
                    break;
                default:
            }
        }

    }

}
