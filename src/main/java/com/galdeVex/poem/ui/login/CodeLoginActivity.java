/*
 * Signs a user in with a phone number and a six-digit verification code, then returns to the
 * caller or opens targetPath. One debounced listener handles every button, validating network,
 * phone and code before calling sendCode or login. After a code is sent, a CodeTimer counts the
 * code button down for 60 seconds. A successful login stores the profile and tokens in MMKV, posts
 * EventBus events, updates push binding and calls finishOrNavigate, which back and a successful
 * password login also use. The loading flag and the disabled button keep a second login request
 * from starting while one is pending.
 */
package com.galdeVex.poem.ui.login;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdeVex.poem.R;
import com.galdeVex.poem.databinding.ActivityCodeLoginBinding;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.LoginInfo;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.HashMap;

import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.DialogHelper;
import unnamed.HttpClient;
import unnamed.InfoBean;
import unnamed.LoginStateEvent;
import unnamed.LogUtil;
import unnamed.PoemService;
import unnamed.PushHelper;
import unnamed.QqManager;
import unnamed.ResourceHelper;
import unnamed.SpanUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.WeChatShareHelper;

/**
 * 功能描述：验证码登录页面（默认登录入口），可转到密码登录或第三方登录
 */
@Route(path = "/app/CodeLoginActivity", group = "app")
public class CodeLoginActivity extends BaseActivity {

    /**
     * Tag for the two failure logs below.
     */
    private static final String logTag = "CodeLoginActivity";

    /**
     * 当从外部触发的登录，提供目标路径，以便登录操作完成后返回到对应页面
     */
    @Autowired(name = "targetPath")
    public String targetPath;
    /**
     * 从外部启动的原因：为 0 时登录完成后直接关闭页面
     */
    @Autowired(name = "reason")
    public int reason;

    private ActivityCodeLoginBinding binding;
    /**
     * Built in initViews and started only after a code is sent; cancelled and cleared in
     * onDestroy.
     */
    private CodeTimer codeTimer;
    /**
     * True from the moment a login request is sent until it fails; on success the activity
     * finishes instead of resetting it.
     */
    private boolean loading = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCodeLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
    }

    private void initViews() {
        // All six tappable views share one debounced listener that branches on view id.
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.tvCode.setOnClickListener(clickListener);
        binding.btLogin.setOnClickListener(clickListener);
        binding.ivPhone.setOnClickListener(clickListener);
        binding.ivWeChat.setOnClickListener(clickListener);
        binding.ivQQ.setOnClickListener(clickListener);
        // 60 seconds in 1-second steps; only the code button's text follows it.
        codeTimer = new CodeTimer(60 * 1000L, 1000L);

        //微信、QQ登录按开关显示
        binding.ivWeChat.setVisibility(WeChatShareHelper.getInstance().isWxLoginAvailable() ? View.VISIBLE : View.GONE);
        // Both third-party entries are hidden unless their login switch is on, so their branch in
        // the listener runs only when they are visible.
        binding.ivQQ.setVisibility(QqManager.getInstance().isQqLoginEnabled() ? View.VISIBLE : View.GONE);

        // Without a link movement method, the ClickableSpans in the protocol text would not
        // receive taps.
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        int colorTheme = ResourceHelper.getInstance().getColor(R.color.theme_color);
        // Builds the agreement sentence from fixed text and the two document names, colored with
        // the theme color. Each name gets a ProtocolSpan whose address is the server base from
        // StringUtils plus the document path.
        SpanUtils.Builder builder = SpanUtils.from("已阅读并同意");
        builder.append(getString(R.string.com_user_protocol));
        builder.setForegroundColor(colorTheme);
        builder.setClickSpan(new ProtocolSpan(StringUtils.getServer() + "public/upload/license/User_Protocol.html"));
        builder.append("和");
        builder.append(getString(R.string.com_privacy_policy));
        builder.setForegroundColor(colorTheme);
        builder.setClickSpan(new ProtocolSpan(StringUtils.getServer() + "public/upload/license/Privacy_Policy.html"));
        binding.tvProtocol.setText(builder.build());
    }

    /**
     * Opens one legal document in WebDisplayActivity; the url is fixed when the span is built.
     */
    private class ProtocolSpan extends ClickableSpan {
        private final String url;

        ProtocolSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View view) {
            disableTextHighlight(view);
            // CLEAR_TOP closes activities above an existing WebDisplayActivity in the task instead
            // of stacking another copy on it.
            ARouter.getInstance().build("/app/WebDisplayActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withString("webContent", url)
                    .navigation();
        }

        /**
         * Left empty so the span does not apply the default link color and underline, keeping the
         * foreground color set by the builder.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }

    private class CodeTimer extends CountDownTimer {
        CodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, rounded down: 45,300 ms left shows as 45 in the count_down
            // format.
            binding.tvCode.setText(String.format(getString(R.string.count_down), millisUntilFinished / 1000));
        }

        /**
         * Re-enables the code button only when the full countdown ends; sendCode's failure path
         * re-enables it earlier.
         */
        @Override
        public void onFinish() {
            binding.tvCode.setClickable(true);
            binding.tvCode.setText(getString(R.string.re_get_code));
        }
    }

    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                // Back honors reason and targetPath the same way a finished login does.
                finishOrNavigate();
            } else if (id == R.id.iv_phone) {
                //密码登录
                ARouter.getInstance().build("/app/LoginActivity")
                        .withString("targetPath", targetPath)
                        .navigation(CodeLoginActivity.this, 10);
            } else if (id == R.id.iv_we_chat || id == R.id.ivQQ) {
                //第三方登录，由其页面完成登录后的跳转
                ARouter.getInstance().build("/app/ThirdLoginActivity")
                        .withString("targetPath", targetPath)
                        .withInt("reason", reason)
                        .navigation(appContext);
                // The third-party page received targetPath and reason and handles navigation after
                // login, so this page closes at once.
                finish();
            } else {
                // Reached by the code and login buttons. Both need a network, a non-blank account
                // and a valid phone, checked in that order, so the first failed check decides the
                // toast.
                if (!NetWorkTool.isNetworkAvailable(appContext)) {
                    ToastUtils.show(getString(R.string.poem_network_error_tip));
                    return;
                }
                String account = binding.etAccount.getText().toString().trim();
                if (StringUtils.isBlank(account)) {
                    ToastUtils.show(getString(R.string.poem_account_cannot_null_hint));
                    return;
                }
                if (!StringUtils.isValidPhone(account)) {
                    ToastUtils.show(getString(R.string.poem_phone_rule_hint));
                    return;
                }
                if (id == R.id.tv_code) {
                    // Blocked before the request so repeated taps cannot send several codes; it is
                    // re-enabled on failure or when the countdown ends.
                    binding.tvCode.setClickable(false);
                    sendCode(account);
                } else if (id == R.id.bt_login) {
                    String code = binding.etCode.getText().toString().trim();
                    // Exactly six digits: "12345" and "12a456" both fail here.
                    if (code.length() != 6 || !StringUtils.isDigits(code)) {
                        ToastUtils.show(getString(R.string.input_code));
                        return;
                    }
                    if (!binding.cbProtocol.isChecked()) {
                        ToastUtils.show(getString(R.string.com_check_agree_protocol));
                        return;
                    }
                    // Ignores the tap while a login request is still pending.
                    if (loading) {
                        return;
                    }
                    loading = true;
                    binding.btLogin.setEnabled(false);
                    login(account, code);
                }
            }
        }
    };

    /**
     * Requests a code for the phone, passing the numeric arguments as given; the result is
     * delivered on the main thread and dropped on destroy.
     */
    private void sendCode(String phone) {
        HttpClient.create(PoemService.class).queryCode(phone, 1, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo simpleInfo) {
                        super.onSuccess(simpleInfo);
                        ToastUtils.show(simpleInfo.getMsg(), 2000);
                        // The countdown starts only once the server accepts, so a failed request
                        // leaves no countdown running.
                        codeTimer.start();
                        binding.etCode.requestFocus();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Lets the user ask again at once, since no countdown was started.
                        binding.tvCode.setClickable(true);
                        LogUtil.e(logTag, "queryCode onFailure: " + msg + ",code=" + code);
                    }
                });
    }

    private void login(String phone, String code) {
        // Sends the phone, the code, client credentials and device details (Android id, OS and app
        // version, model, tablet flag) as one map; sys and module are sent as fixed values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("grant_type", "password");
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        // The "imei" entry carries the cached Android id from DeviceUtils.
        params.put("imei", DeviceUtils.getCachedAndroidId(appContext, 1));
        params.put("sys", String.valueOf(1));
        params.put("sysVersion", DeviceUtils.getOsVersion());
        params.put("appVersion", DeviceUtils.getAppVersionName(appContext));
        params.put("model", DeviceUtils.getDeviceName());
        params.put("module", 0);
        // 1 for a tablet and 0 otherwise, sent as a string like the other device fields, while
        // module goes as a number.
        params.put("kind", String.valueOf(DeviceUtils.isTablet(appContext) ? 1 : 0));

        HttpClient.create(PoemService.class).codeLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        super.onSuccess(loginInfo);
                        LoginInfo.DataBean userData = loginInfo.getData();
                        // Profile fields go to the "user_tb" store under fixed keys;
                        // user_login_type is set to 0, the same value later posted in
                        // LoginStateEvent.
                        MMKV tb = MMKV.mmkvWithID("user_tb");
                        tb.encode("USER_I", userData.getUid());
                        tb.encode("USER_N_N", userData.getNickName());
                        tb.encode("USER_S", userData.getSign());
                        tb.encode("USER_G", userData.getIntegral());
                        tb.encode("user_vip", userData.isVIP());
                        tb.encode("user_cip", userData.isCIP());
                        tb.encode("user_sip", userData.isSIP());
                        tb.encode("USER_H_I", userData.getAvatar());
                        // Stored as a boolean that is true when getSignIn() is above 0.
                        tb.encode("user_sign_in_flag", userData.getSignIn() > 0);
                        tb.encode("user_login_type", 0);
                        tb.encode("user_phone", userData.getPhone());
                        tb.encode("user_qq_name", userData.getQq_name());
                        tb.encode("user_wx_name", userData.getWx_name());

                        // Tokens are kept in their own "oauth_tb" store, apart from the profile.
                        MMKV oauthTB = MMKV.mmkvWithID("oauth_tb");
                        oauthTB.encode("access_token", userData.getAccess_token());
                        oauthTB.encode("refresh_token", userData.getRefresh_token());
                        //发送用户信息事件
                        InfoBean event = new InfoBean();
                        // InfoBean's fields are reused: summary carries the uid, dynasty the sign,
                        // poet the nickname and category the avatar, so subscribers must read them
                        // under those names.
                        event.setSummary(userData.getUid());
                        event.setDynasty(userData.getSign());
                        event.setPoet(userData.getNickName());
                        event.setCategory(userData.getAvatar());
                        EventBus.getDefault().post(event);
                        //更新推送绑定
                        PushHelper.bindContext(appContext);
                        // Push registration is updated for the new login after the user data is
                        // stored.
                        PushHelper.setAlias(appContext);
                        EventBus.getDefault().post(new LoginStateEvent(0));
                        ToastUtils.show(getString(R.string.com_login_success));
                        // loading stays true because the activity is leaving.
                        finishOrNavigate();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Frees the flag and the button so the user can retry.
                        loading = false;
                        binding.btLogin.setEnabled(true);
                        LogUtil.e(logTag, "codeLogin onFailure: " + msg + ",code=" + code);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //密码登录成功
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // Request code 10 is the password-login page started from the phone icon; a success
            // there ends this page the same way a code login does.
            finishOrNavigate();
        }
    }

    private void finishOrNavigate() {
        // reason 0 means close and go back to whatever started this page.
        if (reason == 0) {
            finish();
        } else {
            // Otherwise starts targetPath in a fresh task, clearing every activity already in it,
            // then closes this page.
            ARouter.getInstance().build(targetPath)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation();
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies to every exit path, since finishOrNavigate and the third-party branch both end
        // in finish().
        overridePendingTransition(0, R.anim.com_slide_out_bottom);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so onTick cannot touch the binding after destroy.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
    }
}
