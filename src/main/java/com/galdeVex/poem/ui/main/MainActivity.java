package com.galdeVex.poem.ui.main;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdeVex.poem.R;
import com.galdeVex.poem.databinding.ActivityMainBinding;
import com.galdeVex.poem.ui.SplashActivity;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.event.AppCheckUpdateEvent;
import com.galdevex.common.view.BottomNavigationBar;
import com.galdevex.poem.data.bean.MessageInfo;
import com.galdevex.poem.data.bean.SetInfo;
import com.galdevex.poem.data.bean.StartInfo;
import com.galdevex.poem.data.bean.UserInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.data.service.LiBaiService;
import com.galdevex.poem.mine.ui.second.MessageActivity;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import unnamed.ActivityRouter;
import unnamed.AppUpdateDialog;
import unnamed.BaseEvent;
import unnamed.BasePermissionFragment;
import unnamed.QqManager;
import unnamed.CryptoUtils;
import unnamed.DateUtils2;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.DialogShower;
import unnamed.FileUtils;
import unnamed.FontManager;
import unnamed.HttpClient;
import unnamed.InfoBean;
import unnamed.IntHolder;
import unnamed.IntHolder2;
import unnamed.LoginStateEvent;
import unnamed.LabeledCode;
import unnamed.Logger;
import unnamed.PlacardDialog;
import unnamed.PoemService;
import unnamed.ResourceHelper;
import unnamed.WeChatShareHelper;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.TipDialogFragment;
import unnamed.AudioPlayerUtil;
import unnamed.ActivityStack;

/**
 * 主界面，承载底部导航对应的各个 Fragment Tab。
 */
@Route(path = "/app/MainActivity", group = "app")
public class MainActivity extends BaseActivity {

    private static final int FRAGMENT_INDEX_HOME = 0;
    private static final int FRAGMENT_INDEX_FIND = 1;
    private static final int FRAGMENT_INDEX_BOOK = 3;
    private static final int FRAGMENT_INDEX_MINE = 4;

    private static final String KEY_LAST_FRAGMENT_INDEX = "KEY_LAST_FRAGMENT_INDEX";

    @Autowired(name = "startType")
    public int startType;

    @Autowired(name = "startInfoJson")
    public String startInfoJson;

    public ActivityMainBinding binding;

    public final Object fragmentLock = new Object();
    public int currentTabIndex = -1;
    public TimeTickReceiver timeTickReceiver;

    public long lastBackPressTime = 0L;

    public boolean serviceBound = false;
    public AudioPlayerUtil.ServiceBinding adLoader;

    /**
     * 底部导航中间按钮点击：打开写作菜单页。
     */
    public final DebouncedClickListener tabClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            ARouter.getInstance().build("/core/WriteMenuActivity")
                    .withTransition(2130772002, 2130772004)
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(appContext);
        }
    };

    /**
     * LiBaiService 绑定回调：连接后发送检查更新广播，并记录绑定状态。
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.i("MainActivity", "LiBaiService connected <<<  ***** ");
            sendBroadcast(new Intent("com_galdevex_poem.action_check_update"));

            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.i("MainActivity", " LiBaiService disconnected <<< ***** ");

            // 绑定关系仍然保留，需在 onDestroy 中解绑
        }
    };

    /**
     * 底部导航栏监听器：导航位置 >= 2 时跳过中间位 2 映射为 Tab 索引，中间按钮打开写作入口。
     */
    public final BottomNavigationBar.OnTabClickListener navBarListener = new BottomNavigationBar.OnTabClickListener() {
        @Override
        public void onTabClick(int groupIndex, int index) {
            int realIndex = index >= 2 ? index + 1 : index;

            callSwitchTab(MainActivity.this, realIndex);
        }

        @Override
        public void onCenterClick() {
            getNavListener(MainActivity.this).onClick(getBinding(MainActivity.this).navView);
        }
    };

    /**
     * 记录本次提示时间，并弹出会员即将过期提示；用户的“不再提示”选择写入 MMKV。
     */
    private void showVipExpiredDialog(MMKV tipTb, int vipState) {
        tipTb.encode("tip_vip_e_l_t", System.currentTimeMillis());
        TipDialogFragment dialog = TipDialogFragment.newInstance()
                .setTitle(getString(R.string.expire_tip))
                .setMessage(vipState == 2 ? getString(R.string.vip_s_to_expire) : getString(R.string.vip_to_expire))
                .setSureText(getString(R.string.read))
                .setShowCheckBox(true)
                .setCheckedListener(status -> saveVipExpiredTip(tipTb, status));
        DialogShower.getInstance().enqueue(dialog);
        DialogShower.getInstance().show(getSupportFragmentManager(), "MainActivity");
    }

    /**
     * 绑定后台服务 LiBaiService。
     */
    public final void bindLiBaiService() {
        final Intent serviceIntent = new Intent(appContext, LiBaiService.class);
        serviceBound = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 注册监听系统分钟变化的广播接收器。
     */
    public final void registerTimeTickReceiver() {
        if (timeTickReceiver != null) {
            return;
        }
        timeTickReceiver = new TimeTickReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(timeTickReceiver, filter);
    }

    /**
     * 主题变化时同步状态栏颜色与底部导航样式。
     */
    @Override
    public void onThemeChanged() {
        super.onThemeChanged();
        applyStatusBarColor();
        binding.navView.onThemeChanged();
    }

    /**
     * 清除所有用户登录相关的缓存与会话状态。
     */
    public final void clearLoginData() {
        WeChatShareHelper.getInstance().prepare();
        QqManager.getInstance().logoutQq(appContext);
        FileUtils.deleteDir(appContext.getCacheDir().getAbsolutePath(), true);
        if (appContext.getExternalCacheDir() != null)
            FileUtils.deleteDir(appContext.getExternalCacheDir().getAbsolutePath(), true);
        try {
            MMKV.mmkvWithID("oauth_tb").clearAll();
            MMKV.mmkvWithID("user_tb").clearAll();
            MMKV.mmkvWithID("push_info_tb").clearAll();
            MMKV.mmkvWithID("setting_tb").clearAll();
            MMKV.mmkvWithID("tip_tb").clearAll();
        } catch (NullPointerException ignore) {
        }

        AudioPlayerUtil.playNext();

        ActivityRouter.getInstance().setSkinPath("");
        ActivityRouter.getInstance().setFontPath("");
    }

    /**
     * 请求服务端下发全局设置项（主题、广告开关、申诉信息、分享与登录开关等）并缓存，完成后应用设置。
     */
    public final void requestSysSettings() {
        Map<String, Object> params = new HashMap<>();
        params.put("sys", String.valueOf(1));
        params.put("imei", DeviceUtils.getCachedAndroidId(appContext, 1));
        params.put("sysVersion", DeviceUtils.getOsVersion());
        params.put("kind", DeviceUtils.isTablet(appContext) ? "1" : "0");
        HttpClient.create(PoemService.class).querySet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<SetInfo>() {
            @Override
            public void onSuccess(SetInfo setInfo) {
                super.onSuccess(setInfo);
                MMKV initTb = MMKV.mmkvWithID("init_tb");
                if (setInfo.getData().getApp() != null) {
                    if (setInfo.getData().getApp().getTheme() != null) {
                        initTb.encode("app_theme", setInfo.getData().getApp().getTheme().getType());
                        initTb.encode("app_t_s_time", setInfo.getData().getApp().getTheme().getS_time());
                        initTb.encode("app_t_e_time", setInfo.getData().getApp().getTheme().getE_time());
                    }
                    if (setInfo.getData().getApp().getAd() != null) {
                        initTb.encode("app_advertise", setInfo.getData().getApp().getAd().isOpen());
                        initTb.encode("app_ad_s_time", setInfo.getData().getApp().getAd().getS_time());
                        initTb.encode("app_ad_e_time", setInfo.getData().getApp().getAd().getE_time());
                    }
                    initTb.encode("app_c_server", setInfo.getData().getApp().isService());
                }
                if (setInfo.getData().getAppeal() != null) {
                    initTb.encode("app_appeal_title", setInfo.getData().getAppeal().getTitle());
                    initTb.encode("app_connect_mobile", setInfo.getData().getAppeal().getMobile());
                    initTb.encode("app_appeal_s_t", setInfo.getData().getAppeal().getServer_time());
                    initTb.encode("app_appeal_desc", setInfo.getData().getAppeal().getDesc());
                }
                if (setInfo.getData().getQq() != null) {
                    initTb.encode("app_can_qq_share", setInfo.getData().getQq().isShare());
                    initTb.encode("app_can_qq_login", setInfo.getData().getQq().isLogin());
                }
                if (setInfo.getData().getWei_xin() != null) {
                    initTb.encode("app_can_wx_login", setInfo.getData().getWei_xin().isLogin());
                    initTb.encode("app_can_wx_share", setInfo.getData().getWei_xin().isShare());
                }
                if (setInfo.getData().getWork_boutique() != null) {
                    initTb.encode("app_boutique_switch", setInfo.getData().getWork_boutique().isBoutique_switch());
                    initTb.encode("app_boutique_speed", setInfo.getData().getWork_boutique().getBoutique_speed());
                }
                if (setInfo.getData().getCreate_protocol() != null) {
                    initTb.encode("create_pro_data", new Gson().toJson(setInfo.getData().getCreate_protocol()));
                }
                callApplySavedSettings(MainActivity.this);
            }

            @Override
            public void onFailure(int errorKind, String errorTips) {
                MMKV.mmkvWithID("init_tb").removeValueForKey("sys_app_set");
                callApplySavedSettings(MainActivity.this);
            }
        });
    }

    /**
     * 读取本地缓存的主题配置并应用；不在有效时间段内时使用默认主题。
     */
    public final void applySavedSettings() {
        MMKV initTb = MMKV.mmkvWithID("init_tb");

        int theme = initTb.decodeInt("app_theme", 0);
        long sTime = initTb.decodeLong("app_t_s_time", 0);
        long eTime = initTb.decodeLong("app_t_e_time", 0);

        if (sTime != 0 && sTime >= System.currentTimeMillis()) {
            removeGrayscale();
        } else if (eTime != 0 && eTime <= System.currentTimeMillis()) {
            removeGrayscale();
        } else if (theme == 1) {
            applyGrayscale();
        } else {
            removeGrayscale();
        }
    }

    /**
     * 显示指定 Tab 索引对应的 Fragment，隐藏当前 Fragment；未添加过的 Fragment 先 add。
     */
    public final void showFragment(int index) {
        synchronized (MainActivity.this.fragmentLock) {
            if (currentTabIndex != index && getFragmentForTab(index) != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                if (getFragmentForTab(currentTabIndex) != null) {
                    BasePermissionFragment currentFragment = getFragmentForTab(currentTabIndex);
                    if (currentFragment == null) {
                        return;
                    }
                    transaction.hide(currentFragment);
                }

                Fragment targetFragment = fragmentManager.findFragmentByTag("nav_b_" + index);
                if (targetFragment == null) {
                    targetFragment = getFragmentForTab(index);
                    if (targetFragment == null) {
                        return;
                    }
                    transaction.add(R.id.frame_container, targetFragment, "nav_b_" + index);
                } else {
                    transaction.show(targetFragment);
                }

                transaction.commit();
            }
        }
    }

    /**
     * 路由至指定页面；目标为本页时延迟切换到对应 Tab，其余使用路由路径直接跳转。
     */
    public final void routeTo(String routePath, int paramId) {
        if (!TextUtils.isEmpty(routePath)) {
            if (Objects.equals(routePath, "/app/MainActivity")) {
                if (paramId != -1) {
                    new Handler().postDelayed(() -> showTab(paramId), 300L);
                }
            } else {
                ARouter.getInstance().build(routePath).withInt("lastIndex", paramId).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(appContext);
            }
        }
    }

    /**
     * 获取或创建指定 Tab 对应的 Fragment 实例。
     * 优先从 FragmentManager 复用已存在的实例，未命中时通过路由创建。
     */
    public final BasePermissionFragment getFragmentForTab(int index) {
        BasePermissionFragment fragment = (BasePermissionFragment) getSupportFragmentManager().findFragmentByTag("nav_b_" + index);
        if (index == FRAGMENT_INDEX_HOME) {
            return fragment == null ? (BasePermissionFragment) ARouter.getInstance().build("/core/HomeFragment").navigation() : fragment;
        } else if (index == FRAGMENT_INDEX_FIND) {
            return fragment == null ? (BasePermissionFragment) ARouter.getInstance().build("/find/FindFragment").navigation() : fragment;
        } else if (index == FRAGMENT_INDEX_BOOK) {
            return fragment == null ? (BasePermissionFragment) ARouter.getInstance().build("/book/BooKFragment").navigation() : fragment;
        } else if (index == FRAGMENT_INDEX_MINE) {
            return fragment == null ? (BasePermissionFragment) ARouter.getInstance().build("/mine/MineFragment").navigation() : fragment;
        } else return null;
    }

    /**
     * 创建动态快捷方式（Android 7.1+），目标为 MainActivity。
     */
    public final void createShortcuts() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            List<ShortcutInfo> shortcutInfoList = new ArrayList<>();

            Intent feedIntent = new Intent(appContext, MainActivity.class);
            feedIntent.setAction(Intent.ACTION_VIEW);
            feedIntent.setDataAndType(Uri.parse("{'routerPath':'/mine/FeedBackActivity'}"), "shortcut");
            ShortcutInfo shortcutInfoFeed = new ShortcutInfo.Builder(appContext, "sc_fd").setIcon(Icon.createWithResource(appContext, R.drawable.ic_shortcuts_feed_dark)).setLongLabel(getString(R.string.feedback_long)).setShortLabel(getString(R.string.feedback)).setIntent(feedIntent).build();
            shortcutInfoList.add(shortcutInfoFeed);

            Intent writeIntent = new Intent(appContext, MainActivity.class);
            writeIntent.setAction(Intent.ACTION_VIEW);
            writeIntent.setDataAndType(Uri.parse("{'routerPath':'/core/WriteMenuActivity'}"), "shortcut");
            ShortcutInfo shortcutInfoWrite = new ShortcutInfo.Builder(appContext, "sc_ew").setIcon(Icon.createWithResource(appContext, R.drawable.ic_shortcuts_write_dark)).setShortLabel(getString(R.string.work_type_common)).setLongLabel(getString(R.string.work_type_common)).setIntent(writeIntent).build();
            shortcutInfoList.add(shortcutInfoWrite);

            Intent workIntent = new Intent(appContext, MainActivity.class);
            workIntent.setAction(Intent.ACTION_VIEW);
            workIntent.setDataAndType(Uri.parse("{'routerPath':'/app/MainActivity','id':3}"), "shortcut");
            ShortcutInfo shortcutInfoWork = new ShortcutInfo.Builder(appContext, "sc_sl").setIcon(Icon.createWithResource(appContext, R.drawable.ic_shortcuts_domain_dark)).setShortLabel(getString(R.string.my_domain)).setLongLabel(getString(R.string.my_domain)).setIntent(workIntent).build();
            shortcutInfoList.add(shortcutInfoWork);
            shortcutManager.setDynamicShortcuts(shortcutInfoList);
        }
    }

    /**
     * kind=0 且 ID 有效时，通过绿色通道打开作品详情页。
     */
    public final void openWorkDetail(int kind, int workId) {
        if (kind == 0 && workId != 0) {
            ARouter.getInstance().build("/core/WorkDetailActivity")
                    .withInt("id", workId)
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .greenChannel()
                    .navigation();
        }
    }

    /**
     * 查询本地未读消息数量，若有则发出通知，点击进入消息列表。
     * Android 8.0+ 创建不显示角标的通知渠道。
     */
    public final void showUnreadNotification() {
        int unreadCount = LitePal.where("state=0 and owner=?", getUserId()).count(MessageInfo.class);
        if (unreadCount > 0) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) { //支持Android8.0以上的
                NotificationChannel notificationChannel = new NotificationChannel("msg.notice.channel", "未读消息", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setShowBadge(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Intent messageIntent = new Intent(appContext, MessageActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 0, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new NotificationCompat.Builder(this, "msg.notice.channel").setSmallIcon(R.drawable.ic_notice).setColor(getResources().getColor(R.color.color_custom)).setContentTitle(DeviceUtils.getAppName(appContext)).setContentText(String.format(Locale.CHINESE, getString(R.string.n_message_u_no_read), unreadCount)).setAutoCancel(true).setContentIntent(pendingIntent).setPriority(NotificationCompat.PRIORITY_DEFAULT).build();
            notificationManager.notify(110, notification);
        }
    }

    /**
     * 切换到对应索引的 Tab；中间位 2 不更新导航栏选中项。
     */
    private void showTab(int tabIndex) {
        if (tabIndex != 2)
            binding.navView.setCurrentPage(tabIndex > 2 ? tabIndex - 1 : tabIndex);

        switchTab(tabIndex);
    }

    /**
     * 会员状态不为 0、1、4，用户未勾选“不再提示”，且距上次提示已超过 1 小时时，弹出即将过期提示。
     */
    public final void showVipTipIfNeeded(int vipState) {
        if (vipState != 0 && vipState != 1 && vipState != 4) {
            MMKV tipTb = MMKV.mmkvWithID("tip_tb");
            boolean expiredViewed = tipTb.decodeBool("tip_vip_expired", false);
            long lastTipTime = tipTb.decodeLong("tip_vip_e_l_t", 0);
            if (!expiredViewed && (System.currentTimeMillis() - lastTipTime) >= 3600000) {
                runOnUiThread(() -> showVipExpiredDialog(tipTb, vipState));
            }
        }
    }

    /**
     * 已登录时加载用户信息，缓存会员状态、积分、头像、昵称等数据并发送用户信息事件。
     */
    public final void loadUserInfo() {
        if (!isLoggedIn()) return;
        HttpClient.create(PoemService.class).queryUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<UserInfo>() {
            @Override
            public void onFinish() {
                super.onFinish();
                callRegisterTimeTickReceiver(MainActivity.this);
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                super.onSuccess(userInfo);
                MMKV userTb = MMKV.mmkvWithID("user_tb");
                userTb.encode("USER_I", userInfo.getData().getUid());
                userTb.encode("USER_N_N", userInfo.getData().getNickName());
                userTb.encode("USER_S", userInfo.getData().getSign());
                userTb.encode("USER_G", userInfo.getData().getIntegral());
                userTb.encode("user_vip", userInfo.getData().isVIP());
                userTb.encode("user_cip", userInfo.getData().isCIP());
                userTb.encode("user_sip", userInfo.getData().isSIP());
                userTb.encode("USER_H_I", userInfo.getData().getAvatar());
                userTb.encode("user_phone", userInfo.getData().getPhone());
                userTb.encode("user_qq_name", userInfo.getData().getQq_name());
                userTb.encode("user_wx_name", userInfo.getData().getWx_name());
                userTb.encode("user_sign_in_flag", userInfo.getData().getSignIn() > 0);
                callShowVipTip(MainActivity.this, userInfo.getData().getVip_state());

                InfoBean infoBean = new InfoBean();
                infoBean.setSummary(getOwnerId(MainActivity.this));
                infoBean.setAuthor(userInfo.getData().getAddress());
                infoBean.setTitle(userInfo.getData().getBirth());
                infoBean.setPoet(userInfo.getData().getNickName());
                infoBean.setWordCount(userInfo.getData().getSex());
                infoBean.setCategory(userInfo.getData().getAvatar());
                infoBean.setDynasty(userInfo.getData().getSign());
                infoBean.setPageCount(userInfo.getData().getIntegral());
                EventBus.getDefault().post(infoBean);
            }

            @Override
            public void onFailure(int errorKind, String errorTips) {
            }
        });
    }

    /**
     * 解析 startInfoJson，按 startType 处理 H5、推送或快捷方式的启动跳转，处理后清空 startType。
     */
    public final void handleStartInfo() {
        if (startType == 0) return;
        StartInfo startInfo = new Gson().fromJson(startInfoJson, StartInfo.class);
        if (startInfo == null) return;
        switch (startType) {
            case 3:
                StartInfo.ShortcutBean shortcutBean = startInfo.getShortcut();
                if (shortcutBean == null) return;
                routeTo(shortcutBean.getTagPath(), shortcutBean.getParamId());
                break;
            case 2:
                StartInfo.PushBean pushBean = startInfo.getPush();
                if (pushBean == null) return;
                handlePush(pushBean);
                break;
            case 1:
                StartInfo.H5Bean h5Bean = startInfo.getH5();
                if (h5Bean == null) return;
                openWorkDetail(h5Bean.getKind(), h5Bean.getId());
                break;
            default:
                break;
        }
        startType = 0;
    }

    /**
     * 处理返回键：首次按下提示再按一次，2 秒内再次按下则结束所有页面并退出。
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.show(getString(R.string.back_again), 800);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            ActivityStack.getInstance().finishAll();
            super.onBackPressed();
        }
    }

    /**
     * 完成 View 绑定、服务绑定、用户信息与全局设置加载、Tab 恢复、快捷方式创建与启动跳转处理。
     * 恢复状态时从 savedInstanceState 中取得上次 Tab 索引，否则默认首页。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setupNavView();
        bindLiBaiService();
        adLoader = AudioPlayerUtil.bindService(appContext, null);
        loadUserInfo();

        MMKV initTb = MMKV.mmkvWithID("init_tb");
        long sysTime = initTb.decodeLong("sys_app_set", 0);
        if (sysTime == 0 || (System.currentTimeMillis() - sysTime) > 10800000L || !DateUtils2.isSameDay(sysTime)) {
            requestSysSettings();
            initTb.encode("sys_app_set", System.currentTimeMillis());
        } else {
            applySavedSettings();
        }

        if (savedInstanceState != null) {
            int tabIndex = savedInstanceState.getInt(KEY_LAST_FRAGMENT_INDEX, FRAGMENT_INDEX_HOME);
            if (tabIndex == FRAGMENT_INDEX_FIND || tabIndex == FRAGMENT_INDEX_BOOK || tabIndex == FRAGMENT_INDEX_MINE) {
                switchTab(tabIndex);
                binding.navView.setCurrentPage(tabIndex > 2 ? tabIndex - 1 : tabIndex);
            } else {
                switchTab(FRAGMENT_INDEX_HOME);
                binding.navView.setCurrentPage(FRAGMENT_INDEX_HOME);
            }
        } else {
            switchTab(FRAGMENT_INDEX_HOME);
        }

        createShortcuts();

        handleStartInfo();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        float density = dm.density;
        int height = dm.heightPixels;
        if (width > height) {
            Logger.i("MainActivity", "例如平板:");
            Logger.i("MainActivity", "width:" + width);
            Logger.i("MainActivity", "height:" + height);
            Logger.i("MainActivity", "density:" + density);
            Logger.i("MainActivity", "sw:" + (height / density));
        }
        if (width < height) {
            Logger.i("MainActivity", "例如手机:");
            Logger.i("MainActivity", "width:" + width);
            Logger.i("MainActivity", "height:" + height);
            Logger.i("MainActivity", "density:" + density);
            Logger.i("MainActivity", "sw:" + (width / density));
        }

        showUnreadNotification();
    }

    /**
     * 注销广播接收器、解绑后台服务，并将快捷方式目标更新为闪屏页。
     */
    @Override
    public void onDestroy() {
        if (timeTickReceiver != null) {
            unregisterReceiver(timeTickReceiver);
            timeTickReceiver = null;
        }
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
        if (adLoader != null) {
            AudioPlayerUtil.unbindService(adLoader);
            adLoader = null;
        }
        updateShortcutsForSplash();
        super.onDestroy();
    }

    /**
     * 按事件类型分发处理：更新弹窗、公告弹窗、重新登录、时钟接收器注册/注销、重新应用主题设置。
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        if (event instanceof InfoBean) {
        } else if (event instanceof AppCheckUpdateEvent) {
            AppUpdateDialog.newInstance((AppCheckUpdateEvent) event).showDialog(getSupportFragmentManager(), "MainActivity");
        } else if (event instanceof LabeledCode) {
            LabeledCode labeledCode = (LabeledCode) event;
            if (labeledCode.code == 1 && labeledCode.flags == 0) {
                PlacardDialog placardDialog = new PlacardDialog();
                placardDialog.itemDataStr = labeledCode.label;
                DialogShower.getInstance().enqueue(placardDialog);
                DialogShower.getInstance().show(getSupportFragmentManager(), "MainActivity");
            }
        } else if (event instanceof IntHolder2) {
            clearLoginData();
            IntHolder2 reasonHolder = (IntHolder2) event;
            ARouter.getInstance().build("/app/CodeLoginActivity").withString("targetPath", "/app/MainActivity").withInt("reason", reasonHolder.getValue()).withTransition(2130772008, 2130772011).navigation(appContext);
            return;
        } else if (event instanceof LoginStateEvent) {
            AudioPlayerUtil.playNext();
            int kind = ((LoginStateEvent) event).getValue();
            if (kind == 0) {
                if (timeTickReceiver == null) registerTimeTickReceiver();
            } else if (kind == 1) {
                if (timeTickReceiver != null) {
                    unregisterReceiver(timeTickReceiver);
                    timeTickReceiver = null;
                }
            }
            return;
        }

        if (!(event instanceof IntHolder)) return;
        int kind = ((IntHolder) event).getValue();
        if (kind == 1) applySavedSettings();
    }

    /**
     * 处理新的 Intent，解析其中的快捷方式跳转。
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleShortcutIntent();
    }

    /**
     * 保存当前 Tab 索引，用于重建时恢复显示位置。
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_LAST_FRAGMENT_INDEX, currentTabIndex);
        super.onSaveInstanceState(outState);
    }

    /**
     * 将三个动态快捷方式的目标更新为 SplashActivity。
     */
    public final void updateShortcutsForSplash() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            List<ShortcutInfo> shortcutInfoList = new ArrayList<>();

            Intent feedIntent = new Intent(appContext, SplashActivity.class);
            feedIntent.setAction(Intent.ACTION_VIEW);
            feedIntent.setDataAndType(Uri.parse("{'routerPath':'/mine/FeedBackActivity'}"), "shortcut");
            ShortcutInfo shortcutInfoFeed = new ShortcutInfo.Builder(appContext, "sc_fd").setIcon(Icon.createWithResource(appContext, R.drawable.ic_shortcuts_feed_dark)).setLongLabel(getString(R.string.feedback_long)).setShortLabel(getString(R.string.feedback)).setIntent(feedIntent).build();
            shortcutInfoList.add(shortcutInfoFeed);

            Intent writeIntent = new Intent(appContext, SplashActivity.class);
            writeIntent.setAction(Intent.ACTION_VIEW);
            writeIntent.setDataAndType(Uri.parse("{'routerPath':'/core/WriteMenuActivity'}"), "shortcut");
            ShortcutInfo shortcutInfoWrite = new ShortcutInfo.Builder(appContext, "sc_ew").setIcon(Icon.createWithResource(appContext, R.drawable.ic_shortcuts_write_dark)).setShortLabel(getString(R.string.work_type_common)).setLongLabel(getString(R.string.work_type_common)).setIntent(writeIntent).build();
            shortcutInfoList.add(shortcutInfoWrite);

            Intent workIntent = new Intent(appContext, SplashActivity.class);
            workIntent.setAction(Intent.ACTION_VIEW);
            workIntent.setDataAndType(Uri.parse("{'routerPath':'/app/MainActivity','id':3}"), "shortcut");
            ShortcutInfo shortcutInfoWork = new ShortcutInfo.Builder(appContext, "sc_sl").setIcon(Icon.createWithResource(appContext, R.drawable.ic_shortcuts_domain_dark)).setShortLabel(getString(R.string.my_domain)).setLongLabel(getString(R.string.my_domain)).setIntent(workIntent).build();
            shortcutInfoList.add(shortcutInfoWork);
            shortcutManager.updateShortcuts(shortcutInfoList);
        }
    }

    /**
     * 处理快捷方式 Intent：从 dataString 中解析路由地址与参数后执行跳转。
     */
    public final void handleShortcutIntent() {
        if (getIntent() != null && Objects.equals(getIntent().getType(), "shortcut")) {
            String urlString = getIntent().getDataString();
            if (!TextUtils.isEmpty(urlString)) {
                routeTo(StringUtils.getString(urlString, "routerPath"), StringUtils.getInt(urlString, "id"));
            }
        }
    }

    /**
     * 初始化底部导航栏回调、字体与样式。
     */
    public final void setupNavView() {
        binding.navView.setOnListener(navBarListener);
        binding.navView.setTypeface(FontManager.getInstance().getTypeface());
        binding.navView.onThemeChanged();
    }

    /**
     * 处理推送参数，根据消息类型跳转至 Web 页面或原生页面。
     */
    public final void handlePush(StartInfo.PushBean pushBean) {
        Logger.i("MainActivity", "handlePush: " + pushBean.toString());
        if (!TextUtils.isEmpty(pushBean.getMsgId()) && pushBean.getMsgKind() != -1) {
            switch (pushBean.getMsgKind()) {
                case 1:
                    Map<String, Object> params = new HashMap<>();
                    params.put("msgId", pushBean.getMsgId());
                    String paramJson = StringUtils.toJson(params);
                    ARouter.getInstance().build("/app/WebDisplayActivity")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .withString("webContent", StringUtils.getServer() + "app/notice?params=" + CryptoUtils.urlEncode(paramJson))
                            .greenChannel()
                            .navigation();
                    break;
                case 6:
                    if (!TextUtils.isEmpty(pushBean.get_key())) {
                        ARouter.getInstance().build("/app/WebDisplayActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .withString("webContent", pushBean.get_key())
                                .greenChannel()
                                .navigation();
                    }
                    break;
                case 7:
                    if (!TextUtils.isEmpty(pushBean.getRoutePath())) {
                        Postcard postcard = ARouter.getInstance().build(pushBean.getRoutePath()).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (pushBean.get_id() != 0) postcard.withInt("id", pushBean.get_id());
                        if (!TextUtils.isEmpty(pushBean.get_key()))
                            postcard.withString("key", pushBean.get_key());
                        postcard.greenChannel().navigation();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 按当前 Tab 设置状态栏颜色。
     */
    public final void applyStatusBarColor() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ResourceHelper.getInstance().getColor(currentTabIndex == FRAGMENT_INDEX_MINE ? R.color.colorPrimary_1AB9C2_night : R.color.colorPrimary_9cbdbe_day));
    }

    public final void switchTab(int tabIndex) {
        if (tabIndex == FRAGMENT_INDEX_HOME) {
            showFragment(FRAGMENT_INDEX_HOME);
            currentTabIndex = FRAGMENT_INDEX_HOME;
        } else if (tabIndex == FRAGMENT_INDEX_FIND) {
            showFragment(FRAGMENT_INDEX_FIND);
            currentTabIndex = FRAGMENT_INDEX_FIND;
        } else if (tabIndex == FRAGMENT_INDEX_BOOK) {
            showFragment(FRAGMENT_INDEX_BOOK);
            currentTabIndex = FRAGMENT_INDEX_BOOK;
        } else if (tabIndex == FRAGMENT_INDEX_MINE) {
            showFragment(FRAGMENT_INDEX_MINE);
            currentTabIndex = FRAGMENT_INDEX_MINE;
        }
        applyStatusBarColor();
    }

    public static void saveVipExpiredTip(MMKV tipTb, boolean isTip) {
        tipTb.encode("tip_vip_expired", isTip);
    }

    public static void callSwitchTab(MainActivity activity, int tabIndex) {
        activity.switchTab(tabIndex);
    }

    public static void callLoadUserInfo(MainActivity activity) {
        activity.loadUserInfo();
    }

    public static void callShowUnreadNotification(MainActivity activity) {
        activity.showUnreadNotification();
    }

    public static void callRegisterTimeTickReceiver(MainActivity activity) {
        activity.registerTimeTickReceiver();
    }

    public static Context getAppContext(MainActivity activity) {
        return activity.appContext;
    }

    public static boolean setServiceBound(MainActivity activity, boolean bound) {
        activity.serviceBound = bound;
        return bound;
    }

    public static void callShowVipTip(MainActivity activity, int vipState) {
        activity.showVipTipIfNeeded(vipState);
    }

    public static String getOwnerId(MainActivity activity) {
        return activity.getUserId();
    }

    public static ActivityMainBinding getBinding(MainActivity activity) {
        return activity.binding;
    }

    public static void callApplySavedSettings(MainActivity activity) {
        activity.applySavedSettings();
    }

    public static DebouncedClickListener getNavListener(MainActivity activity) {
        return activity.tabClickListener;
    }

    /**
     * 每分钟时钟广播接收器：分钟数为 30 的倍数时刷新用户信息，为 10 的倍数时检查未读消息通知。
     */
    public class TimeTickReceiver extends BroadcastReceiver {

        public TimeTickReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);
            Logger.d("MainActivity", "====>>> TimeChange =>" + hour + ":" + min);
            if (min % 30 == 0) {
                callLoadUserInfo(MainActivity.this);
            }
            if (min % 10 == 0) {
                callShowUnreadNotification(MainActivity.this);
            }
        }
    }
}
