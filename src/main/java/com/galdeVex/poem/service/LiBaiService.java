/*
 * Runs a long-lived background service that keeps one WebSocket connection to a chat and game
 * server, relays traffic between that socket and in-app events, and schedules background work
 * through WorkManager. Incoming socket text is parsed by type and then stored, shown as a
 * notification, written to MMKV or handed to u3007u300700u30078u3007.〇O8().oo0〇OO〇O8. Events
 * received in onMessageEvent are turned into JSON and sent out. A main-looper Handler keeps the
 * connection alive through numbered messages that drive the heartbeat, the room pings, reconnects
 * with a growing delay, update checks and user-info syncs. Login state comes from the token and
 * user id stored in MMKV, and the online, offline, room-ping and task-report traffic is skipped
 * when either of them is empty.
 */
package com.galdeVex.poem.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.galdeVex.poem.R;
import com.galdeVex.poem.receiver.WorkReceiver;
import com.galdeVex.poem.task.CheckSkinTask;
import com.galdeVex.poem.task.CheckUpdateTask;
import com.galdeVex.poem.task.QuerySplashTask;
import com.galdevex.common.base.BaseApplication;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.AppSetBean;
import com.galdevex.poem.data.bean.ChatInfo;
import com.galdevex.poem.data.bean.ChatMsgInfo;
import com.galdevex.poem.data.bean.GameActionInfo;
import com.galdevex.poem.data.bean.GameMatchEventInfo;
import com.galdevex.poem.data.bean.GameMsgInfo;
import com.galdevex.poem.data.bean.HistoryInfo;
import com.galdevex.poem.data.bean.LocalCollectionInfo;
import com.galdevex.poem.data.bean.MessageInfo;
import com.galdevex.poem.data.bean.PoeticStyleInfo;
import com.galdevex.poem.data.bean.ScoreStickInfo;
import com.galdevex.poem.data.bean.SimpleIMInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.UserAttrInfo;
import com.galdevex.poem.data.bean.UserStateInfo;
import com.galdevex.poem.data.bean.UserTaskInfo;
import com.galdevex.poem.data.bean.WorkDraftInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.im.ui.ServerChatActivity;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

import unnamed.AppContextHolder;
import unnamed.AppStateManager;
import unnamed.HttpClient;
import unnamed.PoemService;
import unnamed.BaseEvent;
import unnamed.DeviceInfo;
import unnamed.EventTracker;
import unnamed.IntegralEvent;
import unnamed.LogoutEvent;
import unnamed.Logger;
import unnamed.MessageEvent;
import unnamed.NetworkListener;
import unnamed.NetworkStateEvent;
import unnamed.O0OOu3007OO88;
import unnamed.OO008O880;
import unnamed.RoomEvent;
import unnamed.SocketClient;
import unnamed.SocketHandshake;
import unnamed.SocketListener;
import unnamed.SocketSession;
import unnamed.SocketStateEvent;
import unnamed.StringDecoder;
import unnamed.TaskEvent;
import unnamed.TaskReportEvent;
import unnamed.ToastUtils;
import unnamed.UserForbidEvent;
import unnamed.u30078088Oo;
import unnamed.u3007u300700u30078u3007;

/**
 * Handler message codes used throughout: 1 runs the update check, 2 syncs device and user info, 3
 * reconnects the socket, 4 sends the 30-second heartbeat and 5 sends the 2-second room ping. Every
 * place that schedules a code removes that code first, so at most one message of each code is
 * pending at a time.
 */
public class LiBaiService extends Service {

    /**
     * 更新检查工作的唯一标识
     */
    public UUID updateWorkId;
    /**
     * 工作广播接收器
     */
    public WorkReceiver workReceiver;
    /**
     * 触发更新检查与用户信息同步的广播接收器
     */
    public NetworkChangeReceiver networkReceiver;
    /**
     * 开屏图片查询的工作标识
     */
    public UUID splashWorkId;
    /**
     * Id of the periodic skin-check request created by scheduleSkinCheck, kept so onDestroy can
     * cancel it.
     */
    public UUID skinWorkId;


    /**
     * Fetched in onCreate; showChatNotification returns at once while this is null.
     */
    public NotificationManager notificationManager;
    /**
     * 通知渠道ID
     */
    public String channelId = StringDecoder.decode(-3253946278527L);
    /**
     * Set to the service itself in onCreate and used as the Context for WorkManager, DeviceInfo
     * and the notification PendingIntent, so those calls rely on onCreate having run.
     */
    public Context context;

    /**
     * 固定线程池（用于处理大量异步任务）
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(6);
    /**
     * 服务绑定对象
     */
    public final LocalBinder binder = new LocalBinder();
    /**
     * WebSocket 客户端
     */
    public SocketClient socketClient;
    /**
     * 重连次数
     */
    public int reconnectCount;
    /**
     * 正在重连中
     */
    public boolean busy;

    /**
     * 网络状态监听
     */
    public final NetworkListener networkListener = new NetworkListener() {
        // Passed to WorkReceiver through setNetworkListener in registerReceivers, so network
        // reports from that receiver arrive here.
        @Override
        public void onNetworkChanged(int type, int level) {
            // The toast appears only when type and level are both 0 and at least one activity is
            // counted, so no toast is raised while the app has no activity.
            if (type == 0 && level == 0 && BaseApplication.getActivityCount() > 0) {
                ToastUtils.show(getString(R.string.com_network_unused));
            }
            // The NetworkStateEvent is passed on in every case, whether or not the toast was
            // shown.
            u3007u300700u30078u3007.〇O8().oo0〇OO〇O8(new NetworkStateEvent(type, level));
        }
    };

    /*当前所在会话的房间号*/
    public int roomId;

    static {
        StringDecoder.decode(-7978410304127L);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info(StringDecoder.decode(-3348435559039L), StringDecoder.decode(-3404270133887L));
        context = this;
        notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(-3524529218175L));
        // 注册EventBus订阅者
        u3007u300700u30078u3007.〇O8().O〇o8ooOo〇(this);

        // 注册广播接收器
        registerReceivers();
        // 安排开屏图片查询任务（当网络连接时）
        scheduleSplashQuery();

        // 安排换肤检查任务（周期执行，无约束条件）
        scheduleSkinCheck();

        // The listener is added before connectWebSocket starts the connect thread, so it is
        // already in place for the first connection's state changes.
        AppStateManager.getInstance().addListener(appStateListener);

        // socketClient is created synchronously and the connect runs on a worker thread, so the
        // field is non-null once onCreate returns while running stays false until onConnected
        // fires.
        connectWebSocket(); // 这里初始化 WebSocket 客户端
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns the shared LocalBinder, which declares no methods of its own, so binding gives a
        // client nothing beyond the Binder base class.
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_STICKY asks the system to recreate the service after killing it; the intent is
        // never read, so a restart with a null intent needs no handling here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Logger.info(StringDecoder.decode(-7798021677695L), StringDecoder.decode(-7853856252543L));
        if (u3007u300700u30078u3007.〇O8().〇00oOOo(this)) {
            u3007u300700u30078u3007.〇O8().〇8〇0(this);
        }

        // This must come before closeSocket, because sendSocketMessage drops any message once
        // socketClient is null or closed; swapping the two would lose the offline notice.
        sendOfflineJson();
        closeSocket();
        running = false;
        AppStateManager.getInstance().release();

        if (!executor.isShutdown()) {
            // The sleep task is queued before shutdown. Shutdown refuses new tasks but still runs
            // those already queued, such as pending ChatSaveTask saves and this 400 ms sleep; the
            // isShutdown check keeps execute from being called on a pool that is already shut
            // down.
            executor.execute(new DelayRunnable());
        }
        executor.shutdown();

        // 在服务销毁时取消注册接收器
        if (workReceiver != null) {
            // Each receiver is unregistered only when non-null and is then set to null, so
            // unregisterReceiver is never called twice for the same receiver.
            unregisterReceiver(workReceiver);
            workReceiver = null;
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }


        // 取消已提交的工作请求
        if (splashWorkId != null) WorkManager.getInstance(context).cancelWorkById(splashWorkId);
        // An id is cancelled only if its request was enqueued. updateWorkId stays null until
        // handler message 1 has scheduled at least one update check.
        if (updateWorkId != null)
            WorkManager.getInstance(context).cancelWorkById(updateWorkId);
        if (skinWorkId != null) WorkManager.getInstance(context).cancelWorkById(skinWorkId);

        super.onDestroy();
    }

    // 订阅EventBus事件
    @OO008O880(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Events are routed with instanceof; since the parameter type is BaseEvent, an event that
        // matches no branch passes through with no effect.
        if (event instanceof MessageEvent) {
            // 不处理
        } else if (event instanceof SocketStateEvent) {
            int connected = ((SocketStateEvent) event).getState();
            // State 0 announces the user online and state 1 announces offline; any other state
            // value sends nothing.
            if (connected == 0) sendOnlineJson();
            else if (connected == 1) sendOfflineJson();
        } else if (event instanceof TaskEvent) {
            // submitUserTask returns before making any request when the user is not logged in.
            submitUserTask(((TaskEvent) event).taskId);
        } else if (event instanceof ChatMsgInfo) {
            ChatMsgInfo chat = (ChatMsgInfo) event;
            // Only messages flagged isSend are serialised and sent; every other ChatMsgInfo is
            // left untouched here.
            if (!chat.isSend()) return; // 只发送自己要发的消息
            String message = chatMsgToJson(chat);
            if (!TextUtils.isEmpty(message)) sendSocketMessage(message);
        } else if (event instanceof LogoutEvent) {
            // 发送下线事件，并清除本地数据
            sendOfflineJson();
            // The offline notice needs isLoggedIn to be true and the token to be readable, so it
            // is sent before clearLocalData clears the MMKV stores.
            clearLocalData();
        } else if (event instanceof UserForbidEvent) {
            /*用户被禁言或封号*/
            sendOfflineJson();
            // This uses the same order as logout. The socket stays open afterwards because
            // clearLocalData, unlike clearAllData, does not close it.
            clearLocalData();
        } else if (event instanceof GameActionInfo) {
            /*发送游戏动作事件*/
            GameActionInfo info = (GameActionInfo) event;
            // The whole object is serialised by Gson, unlike chat messages, which go out through
            // the field list built by hand in chatMsgToJson.
            sendSocketMessage(new Gson().toJson(info));
        } else if (event instanceof GameMsgInfo) {
            /*仅转发 action 64、order 65 的游戏消息*/
            GameMsgInfo info = (GameMsgInfo) event;
            // Outgoing action-64 game messages use order 65, while onMessage forwards incoming
            // action 64 only with order 66; every other combination is dropped here.
            if (info.getAction() == 64 && info.getOrder() == 65)
                sendSocketMessage(new Gson().toJson(info));
        } else if (event instanceof RoomEvent) {
            RoomEvent e = (RoomEvent) event;
            // Joining stores the room id and starts the room-ping loop after 2000 ms. A second
            // join only restarts the timer with the new id, because message 5 is removed first.
            if (e.getAction() == 1) { // 加入会话，开始心跳
                roomId = e.getRoomId();
                handler.removeMessages(5);
                handler.sendEmptyMessageDelayed(5, 2000);
            } else if (e.getAction() == 2) { // 离开会话，停止心跳
                // Leaving resets roomId to 0 and removes the pending ping, which ends the loop.
                roomId = 0;
                handler.removeMessages(5);
            }
        } else if (event instanceof TaskReportEvent) {
            /*上报用户任务事件*/
            TaskReportEvent e = (TaskReportEvent) event;
            // The arguments are passed in order, so e.value becomes the integral parameter of
            // submitTaskReport.
            submitTaskReport(e.title, e.type, e.code, e.time, e.count, e.status, e.value);
        }
    }


    /**
     * 主线程消息处理
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The last-check time defaults to 0 when it was never written, so the first
                    // run always passes the age test. 14400000 ms is 4 × 3600 × 1000, or four
                    // hours. Example: a time stored 5 hours ago gives 18000000 > 14400000, so
                    // scheduleUpdateCheck runs if the network is available.
                    long lastTime = MMKV.mmkvWithID(StringDecoder.decode(-389203092095L)).decodeLong(StringDecoder.decode(-423562830463L), 0);
                    // 距离上次记录的时间超过4小时且网络可用时，检查APP是否更新
                    if ((System.currentTimeMillis() - lastTime) > 14400000L && NetWorkTool.isNetworkAvailable(context))
                        scheduleUpdateCheck();
                    break;
                case 2:
                    // When DeviceInfo reports tampering, all local data is wiped and the exception
                    // is thrown from handleMessage on the main thread; syncUserInfo runs only when
                    // the check passes.
                    if (DeviceInfo.isTampered(context)) {
                        clearAllData();
                        throw new IllegalArgumentException(StringDecoder.decode(-518052110975L));
                    }
                    syncUserInfo();
                    break;
                case 3: // 重连
                    // Any other queued reconnect is dropped, so several close callbacks in a row
                    // still lead to at most one attempt from here.
                    handler.removeMessages(3);
                    // busy stays true until onConnected or onClose clears it, so a second message
                    // 3 during a pending attempt is ignored. A null socketClient, as after
                    // closeSocket, turns reconnecting off entirely.
                    if (socketClient != null && !busy) { // 未在重连中时才发起重连
                        busy = true;
                        reconnectSocket();
                        // The count rises once per attempt and sets the delay that the next
                        // onClose uses through getReconnectDelay; onConnected resets it to 0.
                        reconnectCount++;
                    }
                    break;
                case 4: // Ping
                    // The heartbeat re-arms itself every 30000 ms whether or not a message went
                    // out. Only onClose, reconnectSocket, startWebSocketThread and closeSocket
                    // stop the loop, by removing message 4.
                    if (socketClient != null) {
                        String message = buildHeartbeatJson();
                        if (!TextUtils.isEmpty(message)) sendSocketMessage(message);
                    }
                    handler.removeMessages(4);
                    handler.sendEmptyMessageDelayed(4, 30000);
                    break;
                case 5:
                    // Message 5 is re-armed every 2000 ms here; RoomEvent action 2 and closeSocket
                    // are what cancel it.
                    handler.removeMessages(5);
                    if (socketClient != null) {
                        String message = buildRoomPingJson();
                        if (!TextUtils.isEmpty(message)) sendSocketMessage(message);
                    }
                    handler.sendEmptyMessageDelayed(5, 2000);
                    break;

            }
        }
    };

    /**
     * 应用状态监听
     */
    public final AppStateManager.AppStateListener appStateListener = new AppStateManager.AppStateListener() {
        @Override
        public void onStateChanged(int state) {
            // State 1 only republishes the current connection flag. State 2 also resets the
            // backoff, so later failures start again at the 6-second delay, and fires message 3 at
            // once; that message still does nothing while busy is true or socketClient is null.
            if (state == 1) {
                AppStateManager.getInstance().refreshState(running);
            } else if (state == 2) { // 重置重连计数并立即重连
                reconnectCount = 0;
                if (running) AppStateManager.getInstance().refreshState(running);
                handler.removeMessages(3);
                handler.sendEmptyMessage(3);
            }
        }
    };

    /**
     * WebSocket 是否已连接
     */
    public boolean running;
    /**
     * These are the SocketClient callbacks. onConnected and onClose hand their AppStateManager
     * updates to the main handler with post, and every timer goes through handler messages rather
     * than direct calls.
     */
    public final SocketListener socketListener = new SocketListener() {
        @Override
        public void onOpen(SocketSession session, SocketHandshake handshake) {
        }

        @Override
        public void onMessage(String msg) {
            // Empty frames are logged and dropped before any Gson parsing.
            if (TextUtils.isEmpty(msg)) {
                Logger.info(StringDecoder.decode(-1583204000383L), StringDecoder.decode(-1639038575231L));
                return;
            }

            Logger.debug(StringDecoder.decode(-1785067463295L), StringDecoder.decode(-1840902038143L) + msg);
            // Each frame is first parsed as SimpleIMInfo only to read its type, action, order and
            // addressee; the branch that matches then parses the same text again into its own
            // class.
            SimpleIMInfo info = new Gson().fromJson(msg, SimpleIMInfo.class); // Parsing JSON Data
            switch (info.getType()) {
                // 520 is the same type that buildHeartbeatJson puts in outgoing pings; such frames
                // are only logged.
                case 520: { // 心跳
                    Logger.info(StringDecoder.decode(-1948276220543L), StringDecoder.decode(-2004110795391L));
                    break;
                }
                case 1: // 在线
                    Objects.equals(info.getFrom_uid(), getUserToken());
                case 2: // 下线
                    Objects.equals(info.getFrom_uid(), getUserToken());
                    break;
                case 3: // 聊天
                    // A chat is accepted only when the user is logged in and the message is
                    // addressed to this user's token.
                    if (isLoggedIn() && Objects.equals(info.getTo_uid(), getUserToken())) {
                        ChatMsgInfo chat = new Gson().fromJson(msg, ChatMsgInfo.class);
                        // When getFlag is true, the save runs on the executor and ChatSaveTask
                        // passes the chat on afterwards (notifyUser is true), so the chat reaches
                        // the UI only after its summary row is written. When getFlag is false, the
                        // chat is passed on at once without being saved.
                        if (getFlag()) executor.submit(new ChatSaveTask(chat, true));
                        else
                            u3007u300700u30078u3007.〇O8().oo0〇OO〇O8(chat);
                        // The notification setting defaults to true, so a missing setting still
                        // shows the notification.
                        if (getBoolSetting())
                            showChatNotification(chat);// 显示通知栏
                    }
                    break;
                case 5: { // 游戏
                    int action = info.getAction();
                    int order = info.getOrder();
                    if (action == 16) {
                        if (order == 18) {
                            GameMatchEventInfo e = new Gson().fromJson(msg, GameMatchEventInfo.class);
                            // Order 18 is passed on if any listed user has this token. The break
                            // stops the loop at the first match, so the event is never posted
                            // twice.
                            for (GameMatchEventInfo.UsersBean user : e.getUsers()) { // 仅转发包含自己的事件
                                if (Objects.equals(user.getUid(), getUserToken())) {
                                    u3007u300700u30078u3007.〇O8().oo0〇OO〇O8(e);
                                    break;
                                }
                            }
                        } else if (order == 19) {
                            GameMatchEventInfo e = new Gson().fromJson(msg, GameMatchEventInfo.class);
                            // Order 19 is passed on only when this user's token equals the host
                            // field.
                            if (e.getHost().equals(getUserToken())) {
                                u3007u300700u30078u3007.〇O8().oo0〇OO〇O8(e);
                            }
                        }
                    } else if (action == 32) {
                        // Actions 32 and 96 are passed on for every order, action 64 only with
                        // order 66, and any other action is dropped.
                        GameMsgInfo e = new Gson().fromJson(msg, GameMsgInfo.class);
                        u3007u300700u30078u3007.〇O8().oo0〇OO〇O8(e);
                    } else if (action == 64) {
                        if (order == 66) {
                            GameMsgInfo e = new Gson().fromJson(msg, GameMsgInfo.class);
                            u3007u300700u30078u3007.〇O8().oo0〇OO〇O8(e);
                        }
                    } else if (action == 96) {
                        GameMsgInfo e = new Gson().fromJson(msg, GameMsgInfo.class);
                        u3007u300700u30078u3007.〇O8().oo0〇OO〇O8(e);
                    }
                    break;
                }
                case 11: { // 系统设置
                    AppSetBean e = new Gson().fromJson(msg, AppSetBean.class);
                    // System settings are saved even while logged out, unlike user state (type 21)
                    // and user attributes (type 22), which require a login.
                    saveAppSettings(e);
                    break;
                }
                case 12:
                    if (!isLoggedIn()) break;
                    Objects.equals(info.getTo_uid(), getUserToken());
                    break;
                case 21: // 用户状态
                    if (!isLoggedIn()) break;
                    if (!Objects.equals(info.getTo_uid(), getUserToken())) break; // 只处理发给自己的
                    UserStateInfo stateInfo = new Gson().fromJson(msg, UserStateInfo.class);
                    // tips starts as a decoded default and is replaced only for states 10001 and
                    // 10002, so any other state still raises UserForbidEvent carrying that default
                    // text.
                    String tips = StringDecoder.decode(-2059945370239L);
                    if (stateInfo.getState() == 10001) { // 10001 临时禁言；10002 封号
                        tips = AppContextHolder.getInstance().getAppContext().getString(R.string.user_forbid_temporarily);
                    } else if (stateInfo.getState() == 10002) {
                        tips = AppContextHolder.getInstance().getAppContext().getString(R.string.user_forbid_forever);
                    }
                    // An IntegralEvent with a fixed decoded uid is passed on before the
                    // UserForbidEvent. When a UserForbidEvent reaches onMessageEvent, that method
                    // sends the offline notice and clears local data.
                    IntegralEvent e = new IntegralEvent();
                    e.setUid(StringDecoder.decode(-2064240337535L));
                    u3007u300700u30078u3007.〇O8().oo0〇OO〇O8(e);
                    u3007u300700u30078u3007.〇O8().oo0〇OO〇O8(new UserForbidEvent(stateInfo.getState(), tips));
                    break;
                case 22: // 用户属性
                    if (!isLoggedIn()) break;
                    if (!Objects.equals(info.getTo_uid(), getUserToken()))
                        break; // 只处理发给自己的
                    UserAttrInfo e2 = new Gson().fromJson(msg, UserAttrInfo.class);
                    MMKV mmkv = MMKV.mmkvWithID(StringDecoder.decode(-2068535304831L));
                    if (mmkv != null) {
                        // Integral is always written. Each flag is written only when non-zero, and
                        // is stored as value == 1. Example: vip 1 stores true, vip 2 stores false,
                        // and vip 0 leaves the stored flag unchanged.
                        mmkv.encode(StringDecoder.decode(-2102895043199L), e2.getIntegral());
                        if (e2.getVip() != 0) mmkv.encode(StringDecoder.decode(-2132959814271L), e2.getVip() == 1);
                        if (e2.getCip() != 0) mmkv.encode(StringDecoder.decode(-2171614519935L), e2.getCip() == 1);
                        if (e2.getSip() != 0) mmkv.encode(StringDecoder.decode(-2210269225599L), e2.getSip() == 1);
                    }
                    // Unlike the type-21 branch, this IntegralEvent carries the user's own token
                    // and the new integral.
                    IntegralEvent uai = new IntegralEvent();
                    uai.setUid(getUserToken());
                    uai.setIntegral(e2.getIntegral());
                    u3007u300700u30078u3007.〇O8().oo0〇OO〇O8(uai);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onConnected(int state) {
            Logger.info(StringDecoder.decode(-1458649948799L), StringDecoder.decode(socketClient.isOpen() ? -1514484523647L : -1548844262015L));
            // A successful connect resets the backoff count and the busy flag, marks running,
            // announces the user online and arms the first heartbeat 30000 ms later.
            reconnectCount = 0; // Reconnect success, clean it
            busy = false;
            running = true;
            // The refresh is posted to the main looper rather than called from inside the
            // callback.
            handler.post(() -> AppStateManager.getInstance().refreshState(running));
            sendOnlineJson();
            handler.removeMessages(4);
            handler.sendEmptyMessageDelayed(4, 30000);
        }

        @Override
        public void onError(SocketSession session, SocketHandshake handshake) {
        }

        @Override
        public void onClose(int state) {
            Logger.info(StringDecoder.decode(-2248923931263L), StringDecoder.decode(-2304758506111L) + state);
            // running is cleared and the heartbeat stopped before any reconnect decision, so no
            // ping is attempted on the closed connection.
            running = false;
            handler.removeMessages(4);
            busy = false;
            handler.post(() -> AppStateManager.getInstance().refreshState(running));
            // 1000 is the WebSocket normal-closure code, so any pending reconnect is removed and
            // no new one is scheduled.
            if (state == 1000) { // 1000 正常关闭，不再重连
                Logger.error(StringDecoder.decode(-2382067917439L), StringDecoder.decode(-2437902492287L));
                handler.removeMessages(3);
            } else {
                // 1006 is the WebSocket code for a connection lost without a close frame. It is
                // logged as an error and then retried like every other code except 1000.
                if (state == 1006) Logger.error(StringDecoder.decode(-2528096805503L), StringDecoder.decode(-2583931380351L));
                // Handler延迟执行
                handler.removeMessages(3);
                // The delay in ms is getReconnectDelay() × 1000. Example: with reconnectCount at
                // 10, 10 > 8 gives 30, so the next attempt waits 30000 ms.
                handler.sendEmptyMessageDelayed(3, getReconnectDelay() * 1000L);
            }
        }
    };


    /**
     * 注册广播接收器
     */
    public final void registerReceivers() {
        // 初始化工作接收器，并设置网络监听器
        workReceiver = new WorkReceiver();
        // WorkReceiver gets networkListener, so its reports reach onNetworkChanged; it is
        // registered for the single decoded action added below.
        workReceiver.setNetworkListener(networkListener);
        IntentFilter workFilter = new IntentFilter();
        workFilter.addAction(StringDecoder.decode(-3580363793023L));
        registerReceiver(workReceiver, workFilter);

        // 初始化第二个接收器
        networkReceiver = new NetworkChangeReceiver();
        // NetworkChangeReceiver is registered separately, and its matching broadcasts schedule
        // handler messages 1 and 2.
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction(StringDecoder.decode(-3739277582975L));
        registerReceiver(networkReceiver, networkFilter);
    }


    /**
     * 安排一次性查询开屏图片的任务
     * 当网络连接正常时，会立即执行查询任务，无延迟时间
     */
    public final void scheduleSplashQuery() {
        // 创建一个网络约束条件，当设备连接到互联网时，任务才会被执行
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // 创建一次性工作请求
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(QuerySplashTask.class)
                .setConstraints(constraints).build();

        // 将工作请求的ID记录下来，便于之后查询工作的状态
        splashWorkId = request.getId();
        // 将工作请求提交到WorkManager中执行
        WorkManager.getInstance(context).enqueue(request);
    }

    /**
     * 安排定期检查皮肤的任务
     */
    public final void scheduleSkinCheck() {
        // 设置约束条件，不需要网络连接就可执行
        Constraints constraints = new Constraints.Builder().build();

        // 创建周期工作请求，间隔时间为10分钟
        PeriodicWorkRequest checkSkinRequest = new PeriodicWorkRequest.Builder(CheckSkinTask.class, 10, TimeUnit.MINUTES)
                .setConstraints(constraints) // 应用约束条件
                .build();

        // 存储工作请求的ID，便于之后查询工作的状态
        skinWorkId = checkSkinRequest.getId();
        // skinWorkId is overwritten on every call, so onDestroy cancels the request enqueued by
        // the latest call.
        WorkManager.getInstance(context).enqueue(checkSkinRequest);
    }


    /**
     * Enqueued from handler message 1 once the last check is more than four hours old. The
     * constraints let WorkManager hold the task until network, battery and storage all allow it,
     * and each call replaces updateWorkId.
     */
    public final void scheduleUpdateCheck() {
        // 设置约束条件
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED) // 需要网络连接
                .setRequiresBatteryNotLow(true) // 电池不足时不执行
                .setRequiresStorageNotLow(true) // 存储空间不足时不执行
                .build();

        // 创建一次性工作请求
        OneTimeWorkRequest updateCheckRequest = new OneTimeWorkRequest.Builder(CheckUpdateTask.class)
                .setConstraints(constraints) // 应用约束条件
                .build();

        // 存储工作请求的ID，便于之后查询工作的状态
        updateWorkId = updateCheckRequest.getId();
        WorkManager.getInstance(context).enqueue(updateCheckRequest);
    }

    /**
     * 判断用户是否已经登录
     *
     * @return 已登录返回true，未登录返回false
     */
    public boolean isLoggedIn() {
        // The token and the user id must both be non-empty; if either is missing, the user counts
        // as logged out.
        return !TextUtils.isEmpty(getUserToken()) && !TextUtils.isEmpty(getUserId());
    }

    /**
     * 用户在线时上传所在会话状态
     */
    public final String buildRoomPingJson() {
        // When logged out or outside a room, this returns a fixed decoded string instead of JSON;
        // the case-5 caller sends only non-empty text.
        if (!isLoggedIn()) {
            handler.removeMessages(5);
            return StringDecoder.decode(-5199566463615L);
        }
        if (roomId == 0) {
            handler.removeMessages(5);
            return StringDecoder.decode(-5203861430911L);
        }
        // The body carries the room id, the token, type 5 and a fixed 0.
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(-5208156398207L), roomId);
            jo.put(StringDecoder.decode(-5238221169279L), getUserToken());
            jo.put(StringDecoder.decode(-5255401038463L), 5);
            jo.put(StringDecoder.decode(-5276875874943L), 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }


    /**
     * 向服务端发送消息字符串
     *
     * @param message websocket发送内容
     */
    public final void sendSocketMessage(String message) {
        // Messages are dropped, not queued, when the client is missing or not open. The catch
        // covers a connection that closes between isOpen and send.
        if (socketClient != null && socketClient.isOpen()) {
            try {
                socketClient.send(message);
            } catch (WebsocketNotConnectedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 构建Ping指令
     *
     * @return 心跳请求字符串
     */
    public final String buildHeartbeatJson() {
        JSONObject jo = new JSONObject();
        try {
            // The token is added only when logged in, so a logged-out device still sends pings
            // that hold just the type and the timestamp.
            if (isLoggedIn()) {
                jo.put(StringDecoder.decode(-5087897313919L), getUserToken());
            }
            // 520 is the heartbeat type that onMessage also recognises.
            jo.put(StringDecoder.decode(-5126552019583L), 520);
            jo.put(StringDecoder.decode(-5148026856063L), System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * 发送用户在线JSON
     */
    public final void sendOnlineJson() {
        // The method returns before building anything when logged out, so no online notice is ever
        // sent without a token.
        if (!isLoggedIn()) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(-5306940646015L), getUserToken());
            // Type 1 marks online; sendOfflineJson uses type 2 with the same field layout.
            jo.put(StringDecoder.decode(-5345595351679L), 1);
            jo.put(StringDecoder.decode(-5367070188159L), System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String message = jo.toString();
        Logger.info(StringDecoder.decode(-5418609795711L), StringDecoder.decode(-5474444370559L) + message);
        if (!TextUtils.isEmpty(message)) sendSocketMessage(message);
    }

    /**
     * 发送用户离线JSON
     */
    public final void sendOfflineJson() {
        if (!isLoggedIn()) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(-5560343716479L), getUserToken());
            // Type 2 marks offline; this is the counterpart of type 1 in sendOnlineJson.
            jo.put(StringDecoder.decode(-5598998422143L), 2);
            jo.put(StringDecoder.decode(-5620473258623L), System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String message = jo.toString();
        Logger.info(StringDecoder.decode(-5672012866175L), StringDecoder.decode(-5727847441023L) + message);
        if (!TextUtils.isEmpty(message)) sendSocketMessage(message);
    }

    /**
     * 将聊天消息转换为待发送的JSON字符串
     *
     * @param info 聊天消息
     * @return JSON字符串
     */
    public final String chatMsgToJson(ChatMsgInfo info) {
        // A null message yields a fixed decoded string rather than JSON.
        if (info == null) {
            return StringDecoder.decode(-5826631688831L);
        }
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(-5830926656127L), info.getRoomId());
            jo.put(StringDecoder.decode(-5860991427199L), info.getGid());
            jo.put(StringDecoder.decode(-5878171296383L), info.getFrom_uid());
            jo.put(StringDecoder.decode(-5916826002047L), info.getFrom_name());
            jo.put(StringDecoder.decode(-5959775675007L), info.getFrom_avatar());
            jo.put(StringDecoder.decode(-6011315282559L), info.getTo_uid());
            jo.put(StringDecoder.decode(-6041380053631L), info.getTo_name());
            jo.put(StringDecoder.decode(-6075739791999L), info.getTo_avatar());
            jo.put(StringDecoder.decode(-6118689464959L), info.getType());
            jo.put(StringDecoder.decode(-6140164301439L), info.isSend());
            jo.put(StringDecoder.decode(-6170229072511L), info.getCreate_time());
            jo.put(StringDecoder.decode(-6221768680063L), info.getMsg_type());
            jo.put(StringDecoder.decode(-6260423385727L), info.getContent());
            // org.json's put removes a key when given null, so substituting a decoded fallback for
            // an empty value keeps these four keys in the body.
            jo.put(StringDecoder.decode(-6294783124095L),
                    TextUtils.isEmpty(info.getImg_thumb_url()) ? StringDecoder.decode(-6354912666239L) : info.getImg_thumb_url());
            jo.put(StringDecoder.decode(-6359207633535L),
                    TextUtils.isEmpty(info.getImg_url()) ? StringDecoder.decode(-6393567371903L) : info.getImg_url());
            jo.put(StringDecoder.decode(-6397862339199L),
                    TextUtils.isEmpty(info.getImg_params()) ? StringDecoder.decode(-6445106979455L) : info.getImg_params());
            jo.put(StringDecoder.decode(-6449401946751L),
                    TextUtils.isEmpty(info.getExtra()) ? StringDecoder.decode(-6475171750527L) : info.getExtra());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /*保存服务端下发的应用配置*/
    public final void saveAppSettings(AppSetBean bean) {
        // A null bean is ignored; advertise is stored as true only when it equals 1.
        if (bean == null) return;
        MMKV mmkv = MMKV.mmkvWithID(StringDecoder.decode(-6805884232319L));
        if (mmkv != null) {
            mmkv.encode(StringDecoder.decode(-6840243970687L), bean.getAdvertise() == 1);
            mmkv.encode(StringDecoder.decode(-6900373512831L), bean.getC_service());
            mmkv.encode(StringDecoder.decode(-6956208087679L), bean.getTheme());
        }
    }

    /**
     * 添加聊天消息到本地数据库（耗时操作）
     */
    public class ChatSaveTask implements Runnable {

        /**
         * The incoming chat message from which the per-room summary row is built.
         */
        public ChatMsgInfo chatMsg;
        /**
         * When true, the chat is passed on only after its row is saved; onMessage always passes
         * true.
         */
        public boolean notifyUser; // 保存后是否转发消息

        public ChatSaveTask(ChatMsgInfo chatMsg, boolean notifyUser) {
            this.chatMsg = chatMsg;
            this.notifyUser = notifyUser;
        }

        @Override
        public void run() {
            // The task builds the ChatInfo summary for the room from the sender's fields of the
            // incoming message.
            Logger.info(StringDecoder.decode(-2833039483519L), StringDecoder.decode(-2888874058367L));
            ChatInfo chat = new ChatInfo();
            chat.setRoomId(chatMsg.getRoomId());
            chat.setUid(chatMsg.getFrom_uid());
            chat.setUserName(chatMsg.getFrom_name());
            chat.setAvatar(chatMsg.getFrom_avatar());
            // Only message types 1 and 2 set lastMsg; any other type saves the row without a new
            // last message.
            switch (chatMsg.getMsg_type()) {
                case 1: // 纯文字
                    chat.setLastMsg(chatMsg.getContent());
                    break;
                case 2: // 图片
                    chat.setLastMsg(String.format(getString(R.string.com_kuo), getString(R.string.com_image)));
                    break;
            }
            chat.setTime(chatMsg.getCreate_time());
            chat.setType(chatMsg.getType());
            // Rows carry the current token, the same value that the ChatInfo deletes in
            // clearLocalData and clearAllData pass as their argument.
            chat.setHomeowner(getUserToken()); // 所属用户
            // LitePal's saveOrUpdate updates the rows that match the condition built from the room
            // id, or inserts a new row when none match.
            chat.saveOrUpdate(StringDecoder.decode(-3026313011839L), chatMsg.getRoomId() + StringDecoder.decode(-3064967717503L));
            // Because forwarding comes after the save, receivers see the chat only once its
            // summary row exists.
            if (notifyUser) {
                u3007u300700u30078u3007.〇O8().oo0〇OO〇O8(chatMsg); // 提示界面
            }
            Logger.info(StringDecoder.decode(-3069262684799L), StringDecoder.decode(-3125097259647L));
        }
    }

    /**
     * 显示聊天通知栏
     *
     * @param info info
     */
    public final void showChatNotification(ChatMsgInfo info) {
        if (notificationManager == null) {
            return;
        }
        // The title is the sender's name followed by a decoded suffix.
        String name = info.getFrom_name() + StringDecoder.decode(-6479466717823L);
        String msg = StringDecoder.decode(-6513826456191L);
        // Text messages show their content, images show a decoded label, and any other type keeps
        // the decoded default text.
        switch (info.getMsg_type()) {
            case 1: // 文字
                msg = info.getContent();
                break;
            case 2: // 图片
                msg = StringDecoder.decode(-6518121423487L);
                break;
        }
        /*给用户提示*/
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = createChannel();
            notificationManager.createNotificationChannel(channel);
            channelId = channel.getId();
        }

        try {
            Intent intent = new Intent(StringDecoder.decode(-6548186194559L));
            intent.addCategory(StringDecoder.decode(-6664150311551L));
            intent.setClass(this, ServerChatActivity.class);
            // NEW_TASK is required to start an activity from a service context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            PendingIntent pi = PendingIntent.getActivity(context, 0, intent, 0);
            Notification notification = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(getApplicationInfo().icon)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(name)
                    .setContentText(msg)
                    .setTicker(msg)
                    /*给点击接受消息指明跳转的页面*/
                    .setContentIntent(pi)
                    .setAutoCancel(true)
                    .build();
            // The fixed id 101 makes each new chat replace the previous notification instead of
            // adding another one.
            notificationManager.notify(101, notification); // 每次通知101表示同一个通知不会创建多个
        } catch (Exception e) {
            // Any failure while building or posting is printed, and that notification is skipped.
            e.printStackTrace();
        }
    }

    /**
     * 创建通知渠道
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final NotificationChannel createChannel() {
        String name = context.getPackageName();
        // The channel is named after the package name and uses default importance.
        final NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true); // 设置提示灯
        channel.setLightColor(Color.RED); // 设置提示灯颜色
        channel.setShowBadge(true); // 显示角标
        return channel;
    }

    /**
     * 是否先将收到的聊天消息存入本地数据库
     *
     * @return true则在线程池中保存后再转发消息，false则直接转发
     */
    public final boolean getFlag() {
        MMKV mmkv = MMKV.mmkvWithID(StringDecoder.decode(-6999157760639L));
        // Returns false when the store is missing or the key is unset.
        return mmkv != null && mmkv.decodeBool(StringDecoder.decode(-7033517499007L), false);
    }

    /**
     * 获取 MMKV 存储的布尔设置
     *
     * @return 布尔设置值
     */
    public final boolean getBoolSetting() {
        // Returns true when the key is unset.
        return MMKV.mmkvWithID(StringDecoder.decode(-7072172204671L)).decodeBool(StringDecoder.decode(-7119416844927L), true);
    }

    /**
     * 提交用户任务，成功后保存积分并发送积分变化事件
     */
    public final void submitUserTask(int taskId) {
        // A logged-out user makes no request.
        if (!isLoggedIn()) return;
        HttpClient.create(PoemService.class).completeIntegralTask(taskId)
                .O〇o8ooOo〇(u30078088Oo.O8〇oO8〇88()).OO〇8(O0OOu3007OO88.〇Ooo())
                .subscribe(new DefaultObserver<UserTaskInfo>() {
                    @Override
                    public void onError(int code, String message) {
                        Logger.error(StringDecoder.decode(-711325639295L), StringDecoder.decode(-767160214143L) + message + StringDecoder.decode(-874534396543L) + code);
                    }

                    @Override
                    public void onSuccess(UserTaskInfo info) {
                        // On success the new integral is cached in MMKV and sent out as an
                        // IntegralEvent carrying this user's token.
                        super.onSuccess(info);
                        Logger.debug(StringDecoder.decode(-591066555007L), info.toString());
                        MMKV mmkv = MMKV.mmkvWithID(StringDecoder.decode(-646901129855L));
                        if (mmkv != null)
                            mmkv.encode(StringDecoder.decode(-681260868223L), info.getData().getIntegral());

                        /*通知积分变化*/
                        IntegralEvent e = new IntegralEvent();
                        // The token is read again when the response arrives, not when the request
                        // was made.
                        e.setUid(getUserToken());
                        e.setIntegral(info.getData().getIntegral());
                        u3007u300700u30078u3007.〇O8().oo0〇OO〇O8(e);
                    }
                });
    }

    /**
     * 上报用户任务，成功后保存积分并发送积分变化事件
     */
    public final void submitTaskReport(String title, int type, int code, long time, int count, int status, int integral) {
        // Logged-out users make no request. Every value in the map is sent as a string. Example:
        // type 3 and integral 50 go out as "3" and "50".
        if (!isLoggedIn()) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode(-4598271042175L), title);
        map.put(StringDecoder.decode(-4615450911359L), String.valueOf(type));
        map.put(StringDecoder.decode(-4645515682431L), String.valueOf(code));
        map.put(StringDecoder.decode(-4671285486207L), String.valueOf(time));
        map.put(StringDecoder.decode(-4701350257279L), String.valueOf(count));
        map.put(StringDecoder.decode(-4740004962943L), String.valueOf(status));
        map.put(StringDecoder.decode(-4778659668607L), String.valueOf(integral));
        HttpClient.create(PoemService.class).gameIntegralReward(map)
                .O〇o8ooOo〇(u30078088Oo.O8〇oO8〇88()).OO〇8(O0OOu3007OO88.〇Ooo())
                .subscribe(new DefaultObserver<UserTaskInfo>() {
                    @Override
                    public void onError(int code, String message) {
                        Logger.error(StringDecoder.decode(-1024858251903L), StringDecoder.decode(-1080692826751L) + message + StringDecoder.decode(-1179477074559L) + code);
                    }

                    @Override
                    public void onSuccess(UserTaskInfo info) {
                        // On success the flow matches submitUserTask: the integral is cached in
                        // MMKV and sent out as an IntegralEvent.
                        super.onSuccess(info);
                        Logger.debug(StringDecoder.decode(-904599167615L), info.toString());
                        MMKV mmkv = MMKV.mmkvWithID(StringDecoder.decode(-960433742463L));
                        if (mmkv != null)
                            mmkv.encode(StringDecoder.decode(-994793480831L), info.getData().getIntegral());

                        /*通知积分变化*/
                        IntegralEvent e = new IntegralEvent();
                        e.setUid(getUserToken());
                        e.setIntegral(info.getData().getIntegral());
                        u3007u300700u30078u3007.〇O8().oo0〇OO〇O8(e);
                    }
                });
    }

    /**
     * 获取用户的ID
     *
     * @return 用户ID编号
     */
    public final String getUserId() {
        MMKV mmkv = MMKV.mmkvWithID(StringDecoder.decode(-7312690373247L));
        // Returns the decoded default when the key is absent.
        return mmkv.decodeString(StringDecoder.decode(-7351345078911L), StringDecoder.decode(-7407179653759L));
    }

    /**
     * 获取 Token
     *
     * @return 用户Token数据
     */
    public final String getUserToken() {
        // Reads the token fresh from MMKV on every call, so it reflects any write or clear made
        // since the last call.
        return MMKV.mmkvWithID(StringDecoder.decode(-7243970896511L)).decodeString(StringDecoder.decode(-7278330634879L), StringDecoder.decode(-7308395405951L));
    }

    /**
     * 上报设备信息并校验用户状态
     */
    public final void syncUserInfo() {
        // There is no login check here; the request carries whatever token is stored, or the
        // decoded default.
        String token = MMKV.mmkvWithID(StringDecoder.decode(-3902486340223L)).decodeString(StringDecoder.decode(-3936846078591L), StringDecoder.decode(-3966910849663L));
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode(-3971205816959L), token);
        map.put(StringDecoder.decode(-3988385686143L), DeviceInfo.getDeviceId(context));
        // The device string is the manufacturer and model joined by a decoded separator.
        map.put(StringDecoder.decode(-4009860522623L), DeviceInfo.getManufacturer() + StringDecoder.decode(-4035630326399L) + DeviceInfo.getModel());
        map.put(StringDecoder.decode(-4052810195583L), DeviceInfo.getChannel(context));
        // The Wi-Fi state is sent as "1" or "0".
        map.put(StringDecoder.decode(-4104349803135L), String.valueOf(DeviceInfo.isWifiConnected(context) ? 1 : 0));
        map.put(StringDecoder.decode(-4125824639615L), DeviceInfo.getAppVersion(context));
        map.put(StringDecoder.decode(-4160184377983L), DeviceInfo.getOsVersion(context));
        HttpClient.create(PoemService.class).checkApp(map)
                .O〇o8ooOo〇(u30078088Oo.O8〇oO8〇88()).OO〇8(O0OOu3007OO88.〇Ooo())
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onError(int code, String message) {
                        Logger.info(StringDecoder.decode(-200224531071L), StringDecoder.decode(-256059105919L) + code + StringDecoder.decode(-363433288319L) + message);
                    }

                    @Override
                    public void onSuccess(SimpleInfo info) {
                        super.onSuccess(info);
                        Logger.debug(StringDecoder.decode(-2656035455L), StringDecoder.decode(-58490610303L) + info.toString());
                        // Server code 10020 wipes all local data, which also closes the socket,
                        // and then throws from inside the success callback.
                        if (info.getCode() == 10020) { // 清空用户数据并抛出异常
                            clearAllData();
                            throw new IllegalArgumentException(StringDecoder.decode(-118620152447L));
                        }
                    }
                });
    }


    /**
     * 连接WebSocket服务
     */
    public final void connectWebSocket() {
        Map<String, String> header = new HashMap<>();
        // The connection headers carry the token, device id, a constant "1", the Wi-Fi flag, the
        // device name and a timestamp.
        header.put(StringDecoder.decode(-4817314374271L), getUserToken());
        header.put(StringDecoder.decode(-4834494243455L), DeviceInfo.getDeviceId(context));
        header.put(StringDecoder.decode(-4855969079935L), String.valueOf(1));
        header.put(StringDecoder.decode(-4873148949119L), String.valueOf(DeviceInfo.isWifiConnected(context) ? 1 : 0));
        header.put(StringDecoder.decode(-4894623785599L), DeviceInfo.getManufacturer() + StringDecoder.decode(-4920393589375L) + DeviceInfo.getModel());
        // The timestamp is in whole seconds. Example: 12345678 ms becomes 12345.
        header.put(StringDecoder.decode(-4937573458559L), String.valueOf(System.currentTimeMillis() / 1000));
        // Only onCreate calls this; the client created here is the one reconnectSocket reuses
        // later.
        socketClient = new SocketClient(URI.create(StringDecoder.decode(-4959048295039L)), header);
        socketClient.setSocketListener(socketListener);
        // The connect runs on startWebSocketThread's worker, because Android forbids network I/O
        // on the main thread.
        startWebSocketThread();
    }

    /**
     * 服务端断线之后，需要用WebSocket对象进行重新连接。
     */
    public final void reconnectSocket() {
        // Heartbeats stop during a reconnect; onConnected starts them again.
        handler.removeMessages(4);
        Thread thread = new Thread() {

            @Override
            public void run() {
                try {
                    if (socketClient != null) {
                        Logger.info(StringDecoder.decode(-1299736158847L), StringDecoder.decode(-1355570733695L));
                        // The existing client is reused, and each attempt gets a new thread.
                        // Because of the busy flag in case 3, no second attempt starts until a
                        // connect or close callback has cleared it.
                        socketClient.reconnect();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * 开启WebSocket线程
     */
    public final void startWebSocketThread() {
        // Any heartbeat left over from an earlier connection is removed before connecting.
        handler.removeMessages(4);
        Thread thread = new Thread() {

            @Override
            public void run() {
                try {
                    if (socketClient != null) {
                        Logger.info(StringDecoder.decode(-1209541845631L), StringDecoder.decode(-1265376420479L));
                        socketClient.connect();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * 停止重连与心跳消息，并关闭WebSocket连接
     */
    public final void closeSocket() {
        // Reconnect, heartbeat and room-ping messages are removed first, so none of them fires
        // against a client that is being closed.
        handler.removeMessages(3);
        handler.removeMessages(4);
        handler.removeMessages(5);
        try {
            if (socketClient != null) {
                socketClient.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The field is set to null in finally even if close throws. After that, case 3 never
            // reconnects, because it checks for a null client.
            socketClient = null;
        }
    }

    /**
     * 清除所有用户数据
     */
    public final void clearAllData() {
        // 删除本地数据库
        LitePal.deleteAll(MessageInfo.class);
        // getUserToken is read for each owner filter here, before the MMKV stores below are
        // cleared.
        LitePal.deleteAll(ChatInfo.class, StringDecoder.decode(-4211723985535L), getUserToken());
        LitePal.deleteAll(PoeticStyleInfo.class);
        LitePal.deleteAll(HistoryInfo.class);
        LitePal.deleteAll(LocalCollectionInfo.class, StringDecoder.decode(-4263263593087L), getUserToken());
        LitePal.deleteAll(ScoreStickInfo.class, StringDecoder.decode(-4297623331455L), getUserToken());
        LitePal.deleteAll(WorkDraftInfo.class, StringDecoder.decode(-4331983069823L), getUserToken());
        // 删除本地设置
        MMKV.mmkvWithID(StringDecoder.decode(-4357752873599L)).clearAll();
        MMKV.mmkvWithID(StringDecoder.decode(-4422177383039L)).clearAll();
        MMKV.mmkvWithID(StringDecoder.decode(-4460832088703L)).clearAll();
        MMKV.mmkvWithID(StringDecoder.decode(-4495191827071L)).clearAll();
        MMKV.mmkvWithID(StringDecoder.decode(-4551026401919L)).clearAll();
        EventTracker.reset(context);
        // Unlike clearLocalData, this also closes the socket, which removes pending reconnects and
        // pings.
        closeSocket(); // 下线
    }

    /**
     * 清除登录的用户状态
     */
    public final void clearLocalData() {
        // These are the same deletions and MMKV clears as in clearAllData, but the socket stays
        // connected and EventTracker is reset with the application context.
        LitePal.deleteAll(MessageInfo.class);
        LitePal.deleteAll(ChatInfo.class, StringDecoder.decode(-7411474621055L), getUserToken());
        LitePal.deleteAll(PoeticStyleInfo.class);
        LitePal.deleteAll(HistoryInfo.class);
        LitePal.deleteAll(LocalCollectionInfo.class, StringDecoder.decode(-7463014228607L), getUserToken());
        LitePal.deleteAll(ScoreStickInfo.class, StringDecoder.decode(-7497373966975L), getUserToken());
        LitePal.deleteAll(WorkDraftInfo.class, StringDecoder.decode(-7531733705343L), getUserToken());
        // 删除本地设置
        MMKV.mmkvWithID(StringDecoder.decode(-7557503509119L)).clearAll();
        MMKV.mmkvWithID(StringDecoder.decode(-7621928018559L)).clearAll();
        MMKV.mmkvWithID(StringDecoder.decode(-7660582724223L)).clearAll();
        MMKV.mmkvWithID(StringDecoder.decode(-7694942462591L)).clearAll();
        MMKV.mmkvWithID(StringDecoder.decode(-7750777037439L)).clearAll();
        EventTracker.reset(context.getApplicationContext());
    }

    /*根据重连次数计算重连间隔（秒），次数越多间隔越久*/
    public final int getReconnectDelay() {
        // Backoff tiers by reconnectCount: 0 to 8 give 6 s, 9 to 14 give 30 s, 15 to 25 give 60 s,
        // and 26 or more give 120 s. Example: count 15 fails the > 25 test and passes > 14, so the
        // delay is 60.
        if (reconnectCount > 25) return 120;
        else if (reconnectCount > 14) return 60;
        else if (reconnectCount > 8) return 30;
        return 6;
    }

    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // Both timers are removed before being scheduled again, so a burst of matching
                // broadcasts leaves one update check 8000 ms after the last broadcast and one sync
                // at a new random delay.
                if (action != null && Objects.equals(action, StringDecoder.decode(-2669830726271L))) {
                    // 8秒后检查更新
                    handler.removeMessages(1);
                    // 随机延迟后同步用户信息
                    handler.removeMessages(2);
                    handler.sendEmptyMessageDelayed(1, 8000);
                    // The sync delay comes from DeviceInfo.randomInRange with bounds of 42000 and
                    // 3600000 ms, that is 42 s and one hour, which spreads the sync request out in
                    // time.
                    handler.sendEmptyMessageDelayed(2, DeviceInfo.randomInRange(42000, 3600000));
                }
            }
        }
    }

    /**
     * Returned from onBind; it has no members, so it gives callers no reference to the service.
     */
    public class LocalBinder extends Binder {
    }

    public static class DelayRunnable implements Runnable {

        @Override
        public void run() {
            try {
                // Sleeps 400 ms on a pool thread; an interrupt is printed and the task just ends
                // early.
                Thread.sleep(400);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }
}
