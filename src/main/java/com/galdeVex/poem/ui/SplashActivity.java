/*
 * Runs the app's launch screen. It waits for a stored protocol agreement, checks the network,
 * starts the share, analytics and push SDKs, then shows the newest stored splash ad before routing
 * to the main screen. Every step is a message to the main-looper SplashHandler. The usual chain is
 * 1 (network check and SDK init), 4 (load splash), then either 3 (per-second countdown) or 7
 * (fade-in of the default view), then 5 (second network check) and 2 (navigate). Launch context
 * taken from the intent or a push click is kept in startType and startInfo and handed to the main
 * screen as JSON.
 */
package com.galdeVex.poem.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdeVex.poem.R;
import com.galdeVex.poem.databinding.ActivitySplashBinding;
import com.galdevex.common.base.SimpleBaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.PushNoticeInfo;
import com.galdevex.poem.data.bean.SplashBean;
import com.galdevex.poem.data.bean.StartInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

import java.lang.ref.WeakReference;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

import unnamed.Logger;
import unnamed.DebouncedClickListener;
import unnamed.ProtocolDialogFragment;
import unnamed.DeviceUtils;
import unnamed.StringUtils;
import unnamed.DateUtils2;
import unnamed.WeChatShareHelper;
import unnamed.ActivityStack;
import unnamed.AlertDialog2;
import unnamed.QqManager;
import unnamed.ToastUtils;
import unnamed.PushHelper;

/**
 * 闪屏页
 */
@Route(path = "/app/SplashActivity", group = "app")
public class SplashActivity extends SimpleBaseActivity implements ProtocolDialogFragment.ProtocolListener {

    /**
     * Filled by parseIntentParams or the push click listener and serialized into the main-screen
     * route. It is replaced with a fresh object in onCreate and set to null in onDestroy.
     */
    public StartInfo startInfo = new StartInfo();
    /**
     * 0 for a plain launch, 1 for a "/work" data link, 2 for a notification push click and 3 for a
     * shortcut. It is passed to the main screen alongside startInfo.
     */
    public int startType; //启动类型

    public ActivitySplashBinding binding;
    /**
     * Newest stored splash record, kept so the detail click can read its link and type after
     * loadSplash has run.
     */
    public SplashBean splashBean;

    /**
     * Push click handler. The activity forwards its onCreate and onNewIntent here, so clicks that
     * launch or re-deliver to this screen reach onMessage.
     */
    public final UmengNotifyClick umengClickListener = new UmengNotifyClick() {
        @Override
        public void onMessage(UMessage msg) {
            PushHelper.handlePushMessage(msg, true);
            // Only notification pushes carry route data. Other display types are passed to
            // PushHelper and stop here.
            if (Objects.equals(msg.display_type, "notification")) {
                if (TextUtils.isEmpty(msg.getCustom())) {
                    Logger.info("SplashActivity", "UmengNotifyClick，获取到custom字段数据为空");
                    return;
                }
                // custom must hold PushNoticeInfo JSON, because Gson throws on malformed text. A
                // literal JSON null yields null, which the next check ignores.
                PushNoticeInfo info = new Gson().fromJson(msg.getCustom(), PushNoticeInfo.class);
                if (info != null) {
                    startType = 2;
                    // startInfo is null after onDestroy, so a late callback gets a fresh holder
                    // instead of failing.
                    if (startInfo == null) {
                        startInfo = new StartInfo();
                    }
                    StartInfo.PushBean push = new StartInfo.PushBean();
                    push.setMsgId(info.getMsgId());
                    push.setMsgKind(info.getKind());
                    push.setMsgCode(info.getCode());
                    push.set_id(info.getId());
                    push.set_key(info.getKey());
                    push.setRoutePath(info.getRoutePath());
                    startInfo.setPush(push);
                }
            }
        }
    };
    /**
     * Main-looper handler that drives every timed step. Message codes are the integers switched on
     * in handleMessage.
     */
    public final SplashHandler handler = new SplashHandler(Looper.getMainLooper(), this);

    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            int viewId = view.getId();
            // Pending countdown (3), delayed entry (5) and navigation (2) are cleared first, so an
            // already queued countdown cannot post a second 5. Then 5 runs at once and still goes
            // through the network check.
            if (viewId == R.id.bt_skip) {
                //跳过
                handler.removeMessages(3); //3 广告后倒计时
                handler.removeMessages(5); //5 跳转到主页
                handler.removeMessages(2); //加载完成，跳转主页
                handler.sendEmptyMessageDelayed(5, 0);//5 跳转到主页
            } else if (viewId == R.id.ll_watch_time) {
                //查看详情
                if (splashBean != null && !TextUtils.isEmpty(splashBean.getLink())) {
                    handler.removeMessages(3); //3 广告后倒计时
                    handler.removeMessages(5); //5 跳转到主页
                    handler.removeMessages(2); //加载完成，跳转主页
                    // The main screen is opened first and the ad target after it. No startInfo or
                    // startType is passed on this path.
                    ARouter.getInstance().build("/app/MainActivity").greenChannel().navigation(activityContext);
                    // Type 0 opens the link as an encoded web page. Any other type treats the link
                    // as a work id, which must be a decimal integer or parseInt throws.
                    if (splashBean.getType() == 0) {
                        ARouter.getInstance().build("/app/WebDisplayActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .withString("webContent", StringUtils.encodeUrl(splashBean.getLink()))
                                .greenChannel().navigation();
                    } else {
                        ARouter.getInstance().build("/core/WorkDetailActivity")
                                .withInt("id", Integer.parseInt(splashBean.getLink()))
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).greenChannel().navigation();
                    }
                    finish();
                }
            }
        }
    };

    /**
     * Persists agreement so later launches skip the dialog in onCreate, then starts the chain at
     * message 1.
     */
    @Override
    public void onAgree() {
        //同意协议
        MMKV.mmkvWithID("init_tb").encode("init_agree_protocol", true);
        //开始加载数据
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onDisagree() {
        //不同意协议
        finish();
    }

    @SuppressLint("HandlerLeak")
    public class SplashHandler extends Handler {
        /**
         * Only checked for null in handleMessage. The cases themselves use the outer activity's
         * members directly.
         */
        public final WeakReference<AppCompatActivity> activityRef;

        public SplashHandler(@NonNull Looper looper, AppCompatActivity activity) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Drops messages that arrive after the activity has been collected.
            if (activityRef.get() == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    //检查网络后初始化第三方配置信息
                    if (!NetWorkTool.isNetworkConnected(activityContext)) {
                        AlertDialog2.newInstance()
                                .setIconRes(R.mipmap.icon)
                                .setTitle(getString(R.string.app_name))
                                .setMessage(getString(R.string.no_network))
                                .setSureText(getString(R.string.up_sure))
                                .withCancelable(false)
                                .setInputListener(new AlertDialog2.Callback() {
                                    @Override
                                    public void onSureClick() {
                                        finish();
                                    }
                                })
                                .show(getSupportFragmentManager(), SplashActivity.class.getSimpleName());
                        return;
                    }
                    initSdks();
                    break;
                case 2:
                    //跳转到主页
                    startMainActivity();
                    break;
                case 3:
                    //开始倒计时
                    int secondsLeft = msg.arg2;
                    binding.tvReleaseTime.setText(String.format(getString(R.string.tv_forward), secondsLeft));
                    if (secondsLeft > 0) {
                        //继续播放
                        handler.sendMessageDelayed(handler.obtainMessage(3, -1, secondsLeft - 1), 1000);
                    } else {
                        //结束播放
                        handler.sendEmptyMessageDelayed(5, 300);
                    }
                    break;
                // Entry gate shared by countdown end, skip, back and the default fade. A lost
                // connection exits the app here instead of navigating.
                case 5:
                    //倒计时结束，开始进入app
                    if (!NetWorkTool.isNetworkConnected(activityContext)) {
                        ToastUtils.show(getString(R.string.network_unavailable));
                        triggerBaseExit();
                        finish();
                        return;
                    }
                    // Navigation runs as message 2 after 100 ms. Skip and back remove any pending
                    // 2 before posting 5 again.
                    handler.sendEmptyMessageDelayed(2, 100);
                    break;
                case 6:
                    finish();
                    break;
                case 4:
                    //加载处理
                    loadSplash();
                    break;
                case 7:
                    //原地初始化加载不出情况下渐隐入
                    binding.RLDefault.setAlpha(0.2f);
                    binding.RLDefault.setScaleX(0.48f);
                    binding.RLDefault.setScaleY(0.48f);
                    binding.RLDefault.setVisibility(View.VISIBLE);
                    binding.RLDefault.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            handler.sendEmptyMessage(5);
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.NoActionBarTheme);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered on the stack before the task-root check, so an instance that closes at once
        // is still pushed.
        ActivityStack.getInstance().push(new WeakReference<>(this));
        // Forwarded before the task-root check, so a push click that reopens a running app is
        // still handled.
        umengClickListener.onCreate(this, getIntent());
        // An instance that is not the first in its task closes immediately and leaves the
        // activities below it as they are.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        //绑定视图点击事件
        bindClickListeners();
        // Reset before the intent is parsed, so startType and startInfo reflect only this launch's
        // intent.
        startInfo = new StartInfo();
        DeviceUtils.clearAppPrefs();
        //解析跳转参数
        parseIntentParams();
        // The stored flag decides whether loading starts now or waits for onAgree or onDisagree
        // from the protocol dialog.
        if (MMKV.mmkvWithID("init_tb").decodeBool("init_agree_protocol", false)) {
            //已同意协议
            handler.sendEmptyMessage(1);
        } else {
            //提示用户协议
            ProtocolDialogFragment.newInstance()
                    .show(getSupportFragmentManager(), SplashActivity.class.getSimpleName());
        }
    }

    /**
     * 加载启动页图片
     */
    public final void loadSplash() {
        // Newest record by id, or null when the table is empty.
        splashBean = LitePal.order("id desc").limit(1).findFirst(SplashBean.class);
        if (splashBean != null) {
            MMKV sp = MMKV.mmkvWithID("init_tb");
            long lastSplashTime = sp.decodeLong("app_last_splash", 0L);

            // The ad shows only if more than a minute has passed since the last successful display
            // and now lies between its start and end times. Example: shown once, relaunched 40 s
            // later, 40000 is not over 60000, so the default fade runs instead.
            if (System.currentTimeMillis() - lastSplashTime > 60000
                    && DateUtils2.isPast(splashBean.getStartTime()) && DateUtils2.isFuture(splashBean.getEndTime())) {
                String img = StringUtils.encodeUrl(splashBean.getImg());
                // fullScreen 1 hides the bottom bar so the image fills the screen. Any other value
                // keeps the bar.
                boolean isFullScreen = splashBean.getFullScreen() == 1;
                binding.llBottom.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
                binding.ivSplash.setVisibility(View.VISIBLE);
                // The skip button is visible only when the ad has a link.
                binding.btSkip.setVisibility(TextUtils.isEmpty(splashBean.getLink()) ? View.GONE : View.VISIBLE);
                Glide.with(activityContext)
                        .load(img)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                                // A failed load falls back to the default fade. No display time is
                                // saved, so the next launch tries again.
                                binding.ivSplash.setVisibility(View.GONE);
                                binding.btSkip.setVisibility(View.GONE);
                                binding.llBottom.setVisibility(View.VISIBLE);
                                handler.sendEmptyMessageDelayed(7, 0);
                                // Returning false lets Glide carry on with its normal failure
                                // handling.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                                // The countdown starts from the record's watchTime. The display
                                // time is saved only on this success path, which is what the
                                // one-minute check reads.
                                binding.llWatchTime.setVisibility(View.VISIBLE);
                                handler.sendMessage(handler.obtainMessage(3, -1, splashBean.getWatchTime()));
                                sp.encode("app_last_splash", System.currentTimeMillis());
                                // Returning false lets Glide set the drawable into ivSplash with
                                // the cross-fade.
                                return false;
                            }
                        })
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.ivSplash);
            } else {
                //没有启动页或者不在可显示时间内
                binding.llBottom.setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(7, 0);
            }
        } else {
            //没有启动页或者不在可显示时间内
            binding.llBottom.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(7, 0);
        }
    }

    /**
     * Sends the launch context as JSON plus startType, then closes the splash so it is not left
     * under the main screen.
     */
    public void startMainActivity() {
        ARouter.getInstance().build("/app/MainActivity")
                .withString("startInfoJson", new Gson().toJson(startInfo))
                .withInt("startType", startType)
                .greenChannel()
                .navigation(activityContext);
        finish();
    }

    /**
     * 处理 Intent 参数
     */
    public final void parseIntentParams() {
        if (getIntent() != null) {
            // Shortcut launches carry the route and id as query parameters in the data string. An
            // empty data string leaves startType at 0.
            if (Objects.equals(getIntent().getType(), "shortcut")) {
                String deepLink = getIntent().getDataString();
                if (TextUtils.isEmpty(deepLink)) {
                    return;
                }
                // 通过 URI 参数获取跳转路径
                String routerPath = StringUtils.getQueryParam(deepLink, "routerPath");
                int deepLinkId = StringUtils.getQueryInt(deepLink, "id");

                startType = 3;
                if (startInfo != null) {
                    StartInfo.ShortcutBean shortcut = new StartInfo.ShortcutBean();
                    shortcut.setTagPath(routerPath);
                    shortcut.setParamId(deepLinkId);
                    startInfo.setShortcut(shortcut);
                }
            } else {
                Uri uri = getIntent().getData();
                if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                    // Only the "/work" path is handled and other data links are ignored. Example:
                    // param {"id":12} gives startType 1 and an H5Bean with id 12 and kind 0.
                    if (Objects.equals(uri.getPath(), "/work")) {
                        try {
                            String param = uri.getQueryParameter("param");
                            if (param != null) {
                                JSONObject jsonObject = new JSONObject(param);
                                int id = 0;
                                // A missing, null or non-integer id leaves id at 0, but the launch
                                // is still marked as type 1.
                                try {
                                    if (!jsonObject.isNull("id")) {
                                        id = jsonObject.getInt("id");
                                    }
                                } catch (JSONException e) {
                                    // id 解析失败时保持为 0
                                }
                                startType = 1;
                                if (startInfo != null) {
                                    StartInfo.H5Bean h5 = new StartInfo.H5Bean();
                                    h5.setId(id);
                                    h5.setKind(0);
                                    startInfo.setH5(h5);
                                }
                            }
                        } catch (JSONException e) {
                            // Unparseable param JSON skips the whole block, so startType and
                            // startInfo keep their earlier values.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化第三方配置信息
     */
    public final void initSdks() {
        // Reached only from message 1, after agreement and a successful network check.
        QqManager.getInstance().init(getApplication());
        Tencent.setIsPermissionGranted(true);
        WeChatShareHelper.getInstance().init(getApplication());
        //初始化友盟
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
        UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APPKEY", "poem",
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PushHelper.init(getApplicationContext());
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        //加载启动页
        handler.sendEmptyMessage(4);
    }

    //绑定按钮点击事件
    public final void bindClickListeners() {
        binding.llWatchTime.setOnClickListener(clickListener);
        binding.btSkip.setOnClickListener(clickListener);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        umengClickListener.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // Back only cuts a visible ad short, with a 300 ms exit. With the image hidden the press
        // does nothing, because super is not called.
        if (binding.ivSplash.getVisibility() == View.VISIBLE) {
            handler.removeMessages(3);//清除倒计时
            handler.removeMessages(5);
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(5, 300);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every message code is cleared, so no delayed step touches the binding or navigates after
        // destruction.
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);
        handler.removeMessages(4);
        handler.removeMessages(5);
        handler.removeMessages(6);
        handler.removeMessages(7);
        if (startInfo != null) {
            startInfo = null;
        }
    }
}
