/*
 * Signs the user in through a third-party account using the share SDK, sends the returned identity
 * plus device details to the backend, and stores the resulting session. A tap on a platform icon
 * passes network, agreement-checkbox and installed-client checks, then starts authorization whose
 * callbacks go to authListener. On completion postThirdLogin sends the request; a response without
 * a phone number first opens the phone-binding screen under request code 12, and onActivityResult
 * resumes from there. saveLoginInfo reads the loginData field shared by both paths, persists it to
 * MMKV, posts EventBus events and ends with finishOrNavigate. Controls are disabled when
 * authorization starts and re-enabled on each failure or cancel path.
 */
package com.galdeVex.poem.ui.login;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdeVex.poem.R;
import com.galdeVex.poem.databinding.ActivityThirdLoginBinding;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.LoginInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import unnamed.HttpClient;
import unnamed.PoemService;
import unnamed.DeviceUtils;
import com.xiaomi.mipush.sdk.MiPushClient;
import unnamed.LoginStateEvent;
import unnamed.Logger;
import unnamed.SpanUtils;
import unnamed.ResourceHelper;
import unnamed.ToastUtils;
import unnamed.InfoBean;
import unnamed.DebouncedClickListener;
import unnamed.StringUtils;

/**
 * 第三方登录页面
 */
@Route(group = "app", path = "/app/ThirdLoginActivity")
public class ThirdLoginActivity extends BaseActivity {
    private static final String TAG = ThirdLoginActivity.class.getSimpleName();

    private ActivityThirdLoginBinding binding;

    private boolean authorizing;//正在认证
    /**
     * Set from the login response and read later by saveLoginInfo, either right away or after the
     * phone-binding screen returns; stays null until a response arrives.
     */
    private LoginInfo.DataBean loginData;

    /**
     * 当从外部触发的登录，提供目标路径，以便登录操作完成后返回到对应页面
     */
    @Autowired(name = "targetPath")
    String targetPath;
    /**
     * 从外部启动的原因：为 0 时登录完成后直接关闭页面
     */
    @Autowired(name = "reason")
    int reason;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityThirdLoginBinding.inflate(LayoutInflater.from(appContext));
        setContentView(binding.getRoot());

        // Runs after setContentView because initViews reads views from binding.
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans set
        // below.
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        int colorTheme = ResourceHelper.getInstance().getColor(R.color.theme_color);
        // The agreement sentence is built from four appended pieces, with the theme color and a
        // click span set right after each of the two document titles.
        SpanUtils.Builder builder = SpanUtils.from("已阅读并同意");
        builder.append(getString(R.string.com_user_protocol));
        builder.setForegroundColor(colorTheme);
        builder.setClickSpan(userProtocolSpan);
        builder.append("和");
        builder.append(getString(R.string.com_privacy_policy));
        builder.setForegroundColor(colorTheme);
        builder.setClickSpan(privacyPolicySpan);
        binding.tvProtocol.setText(builder.build());

        binding.ivWeChat.setOnClickListener(clickListener);
        binding.ivQQ.setOnClickListener(clickListener);
    }

    /**
     * 《用户协议》点击
     */
    private ClickableSpan userProtocolSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            disableTextHighlight(view);

            // Opens the web display route with the user-protocol page built from the server base;
            // CLEAR_TOP clears screens above an existing instance of that activity instead of
            // stacking a second one.
            ARouter.getInstance().build("/app/WebDisplayActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withString("webContent", StringUtils.getServer() + "public/upload/license/User_Protocol.html")
                    .navigation();
        }

        // Left empty so the span does not apply the default link color and underline, which keeps
        // the theme color set by the builder.
        @Override
        public void updateDrawState(TextPaint ds) {
        }
    };

    /**
     * 《隐私政策》点击
     */
    private ClickableSpan privacyPolicySpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            disableTextHighlight(view);

            // Same as the protocol span, but loads the privacy-policy page.
            ARouter.getInstance().build("/app/WebDisplayActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withString("webContent", StringUtils.getServer() + "public/upload/license/Privacy_Policy.html")
                    .navigation();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }
    };

    /**
     * Dispatches on view id: back leaves the screen, and the two platform icons each start
     * authorization for their own platform.
     */
    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                finishOrNavigate();
            } else if (id == R.id.iv_weChat) {
                // The checks run in order: network, agreement checkbox, then installed client;
                // each failure shows a toast and returns before any authorization starts.
                if (!NetWorkTool.isNetworkAvailable(appContext)) {
                    ToastUtils.show(getString(R.string.com_no_network_connect));
                    return;
                }

                if (!binding.cbProtocol.isChecked()) {
                    ToastUtils.show(getString(R.string.com_check_agree_protocol));
                    return;
                }

                if (!UMShareAPI.get(appContext).isInstall(ThirdLoginActivity.this, SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.show(getString(R.string.com_uninstall_weixin_client));
                    return;
                }
                // getPlatformInfo starts authorization; its progress and result come back through
                // authListener.
                UMShareAPI.get(appContext).getPlatformInfo(ThirdLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
            } else if (id == R.id.iv_QQ) {
                if (!NetWorkTool.isNetworkAvailable(appContext)) {
                    ToastUtils.show(getString(R.string.com_no_network_connect));
                    return;
                }

                if (!binding.cbProtocol.isChecked()) {
                    ToastUtils.show(getString(R.string.com_check_agree_protocol));
                    return;
                }

                if (!UMShareAPI.get(appContext).isInstall(ThirdLoginActivity.this, SHARE_MEDIA.QQ)) {
                    ToastUtils.show(getString(R.string.com_uninstall_qq_client));
                    return;
                }
                UMShareAPI.get(appContext).getPlatformInfo(ThirdLoginActivity.this, SHARE_MEDIA.QQ, authListener);
            }
        }
    };

    /**
     * Receives the share SDK's authorization callbacks; only a completed authorization goes on to
     * the backend login.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Disables back, both icons and the checkbox so a second login cannot start; onError,
            // onCancel, a failed request or a refused phone binding turn them back on.
            setControlsEnabled(false);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Logger.i(TAG, "onComplete:" + platform.getName());
            // Reads openid, name and iconurl from the SDK's data map and runs the request on the
            // UI thread; a missing key is passed on as null.
            runOnUiThread(() ->
                    postThirdLogin(platform, data.get("openid"), data.get("name"), data.get("iconurl")));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Logger.i(TAG, "onError:" + t.getMessage());
            authorizing = false;

            // The failure is reported by toast and the controls are unlocked for another try.
            ToastUtils.show(getString(R.string.com_login_author_fail));
            setControlsEnabled(true);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Logger.i(TAG, "onCancel:" + platform.getName());
            authorizing = false;

            ToastUtils.show(getString(R.string.com_login_cancel));
            setControlsEnabled(true);
        }
    };

    /**
     * @param platform 平台
     * @param openId   开放ID（第三方登录ID）
     * @param nickName 昵称
     * @param avatar   头像
     */
    private void postThirdLogin(SHARE_MEDIA platform, String openId, String nickName, String avatar) {
        // QQ maps to 1 and WEIXIN to 2; any other platform keeps the starting value 1.
        int loginType = 1;
        if (SHARE_MEDIA.QQ.compareTo(platform) == 0) {
            loginType = 1;
        } else if (SHARE_MEDIA.WEIXIN.compareTo(platform) == 0) {
            loginType = 2;
        }

        // Request fields combine the third-party identity, device details and fixed client
        // credentials.
        HashMap<String, Object> map = new HashMap<>();
        map.put("openId", openId);
        map.put("nickName", nickName);
        map.put("avatar", avatar);
        map.put("type", loginType);//QQ = 1, 微信 = 2
        /** 设备信息 */
        map.put("imei", DeviceUtils.getCachedAndroidId(appContext, 1));
        map.put("sys", String.valueOf(1));//移动设备平台
        map.put("sysVersion", DeviceUtils.getOsVersion());//系统版本
        map.put("appVersion", DeviceUtils.getAppVersionName(appContext));//产品版本
        //手机品牌 + " - " + 手机型号
        map.put("model", DeviceUtils.getBrand() + " - " + DeviceUtils.getModel());//机型
        map.put("kind", String.valueOf(DeviceUtils.isTablet(appContext) ? 1 : 0));//用户来源:0-手机，1-平板
        //登录
        map.put("grant_type", "password");
        map.put("client_id", "YOUR_CLIENT_ID");
        map.put("client_secret", "YOUR_CLIENT_SECRET");
        // The call runs on the io scheduler and delivers results on the main thread; the lifecycle
        // compose steps stop delivery once the activity is destroyed.
        HttpClient.create(PoemService.class)
                .thirdLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<LoginInfo>() {

                    @Override
                    public void onFailure(int statusCode, String msg) {
                        // Calls the base handler first, then re-enables the controls so the user
                        // can retry.
                        super.onFailure(statusCode, msg);
                        authorizing = false;

                        Logger.w(TAG, "thirdLogin onFailure: " + msg + ",code=" + statusCode);
                        setControlsEnabled(true);
                    }

                    @Override
                    public void onSuccess(LoginInfo model) {
                        super.onSuccess(model);

                        Logger.d(TAG, model.toString());
                        // Kept in a field because saveLoginInfo may run later from
                        // onActivityResult rather than here.
                        loginData = model.getData();

                        // Null data goes to saveLoginInfo, which logs and unlocks the controls;
                        // data with an empty phone opens binding with type 3 and request code 12;
                        // anything else is saved at once.
                        if (loginData != null && TextUtils.isEmpty(loginData.getPhone())) {
                            // 手机号码为空，需要去绑定
                            ARouter.getInstance().build("/mine/BindPhoneActivity")
                                    .withInt("type", 3)//第三方登录跳转绑定手机
                                    .navigation(ThirdLoginActivity.this, 12);
                        } else {
                            saveLoginInfo();
                        }
                    }
                });
    }

    /**
     * Persists the session from loginData, notifies listeners and leaves the screen; when
     * loginData is null it only unlocks the controls and returns.
     */
    private void saveLoginInfo() {
        if (loginData == null) {
            Logger.i(TAG, "loginInfo is null");
            setControlsEnabled(true);
            return;
        }

        // 用户信息相关
        MMKV mmkv = MMKV.mmkvWithID("user_tb");
        // Profile fields go to the "user_tb" store under these keys, which other code must read
        // with the same names.
        mmkv.encode("USER_I", loginData.getUid());
        mmkv.encode("USER_N_N", loginData.getNickName());
        mmkv.encode("USER_S", loginData.getSign());
        mmkv.encode("USER_G", loginData.getIntegral());
        mmkv.encode("user_vip", loginData.isVIP());
        mmkv.encode("user_cip", loginData.isCIP());
        mmkv.encode("user_sip", loginData.isSIP());
        mmkv.encode("USER_H_I", loginData.getAvatar());
        // Stored as a flag: a signIn of 0 gives false, while 3 gives true.
        mmkv.encode("user_sign_in_flag", loginData.getSignIn() > 0);

        mmkv.encode("user_login_type", loginData.getLoginType());
        mmkv.encode("user_phone", loginData.getPhone());
        mmkv.encode("user_qq_name", loginData.getQq_name());
        mmkv.encode("user_wx_name", loginData.getWx_name());

        // 权限相关
        MMKV oauthDb = MMKV.mmkvWithID("oauth_tb");
        // Tokens are kept apart from the profile in their own "oauth_tb" store.
        oauthDb.encode("access_token", loginData.getAccess_token());
        oauthDb.encode("refresh_token", loginData.getRefresh_token());

        // 用户登录信息
        InfoBean userInfo = new InfoBean();
        // Packs uid, sign, nickname and avatar into InfoBean through the setters shown and
        // broadcasts it on the default EventBus.
        userInfo.setSummary(loginData.getUid());
        userInfo.setDynasty(loginData.getSign());
        userInfo.setPoet(loginData.getNickName());
        userInfo.setCategory(loginData.getAvatar());
        EventBus.getDefault().post(userInfo);

        MiPushClient.registerPush(appContext.getApplicationContext(), "YOUR_APP_ID", "YOUR_APP_KEY");

        // The login-state event is posted after the profile event, so subscribers receive the
        // profile first.
        EventBus.getDefault().post(new LoginStateEvent(0));
        ToastUtils.show(getString(R.string.com_login_success));

        // The controls stay disabled on success because the screen is about to close.
        finishOrNavigate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to the share SDK first, so it can finish the authorization it
        // started; only code 12 is handled here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Code 12 matches the binding request made in onSuccess; RESULT_OK saves the loginData
        // kept from that response, while any other result only unlocks the controls.
        if (requestCode == 12) {
            Logger.w(TAG, "onActivityResult: ==== " + resultCode);
            if (resultCode == Activity.RESULT_OK) {
                saveLoginInfo();
            } else {
                setControlsEnabled(true);
            }
        }
    }

    /**
     * Toggles the back button, both platform icons and the agreement checkbox together.
     */
    private void setControlsEnabled(boolean enable) {
        binding.layoutHead.ivHeadBack.setEnabled(enable);
        binding.ivWeChat.setEnabled(enable);
        binding.ivQQ.setEnabled(enable);
        binding.cbProtocol.setEnabled(enable);
    }

    /**
     * With reason 0 the screen just closes; with reason 1, for example, targetPath is opened with
     * NEW_TASK and CLEAR_TASK, which empties the current task first, and this activity then
     * finishes.
     */
    private void finishOrNavigate() {
        if (reason == 0) {
            finish();
        } else {
            ARouter.getInstance().build(targetPath)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation();
            finish();
        }
    }
}
