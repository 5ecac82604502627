/*
 * Signs a user in with a phone number and password and stores the returned profile and tokens on
 * the device. The login button validates the input, sets the loading flag and disables the
 * buttons, then login() hashes the password, adds device details and calls the service. On success
 * the profile goes to the "user_tb" store and the tokens to "oauth_tb". Events are then posted on
 * EventBus, push binding is refreshed, the result is set to OK and the page closes after 300 ms.
 * On failure the flag and buttons are reset. The register page is started for result code 11, and
 * the phone number it returns prefills the account field.
 */
package com.galdeVex.poem.ui.login;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdeVex.poem.R;
import com.galdeVex.poem.databinding.ActivityLoginBinding;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.LoginInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.HashMap;

import unnamed.DeviceUtils;
import unnamed.CryptoUtils;
import unnamed.DialogHelper;
import unnamed.HttpClient;
import unnamed.LoginStateEvent;
import unnamed.LogUtil;
import unnamed.DebouncedClickListener;
import unnamed.PushHelper;
import unnamed.QqManager;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.InfoBean;
import unnamed.WeChatShareHelper;
import unnamed.PoemService;

/**
 * 功能描述：登录页面
 */
@Route(path = "/app/LoginActivity", group = "app")
public class LoginActivity extends BaseActivity {

    private static final String logTag = "LoginActivity";

    @Autowired(name = "targetPath")
    public String targetPath;
    private ActivityLoginBinding binding;

    /**
     * Set when a request starts and cleared only in onFailure. Further login taps are therefore
     * ignored while a request is pending and after a success.
     */
    private boolean loading = false;

    /**
     * Holds the data of the latest successful login. The success handler reads every stored and
     * posted value from it.
     */
    LoginInfo.DataBean userData = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        initViews();
    }

    private void initViews() {
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.ivPwEye.setOnClickListener(clickListener);
        binding.tvForgetPw.setOnClickListener(clickListener);
        binding.btLogin.setOnClickListener(clickListener);

        getContentWidth();
        //微信和QQ登录都不可用时显示注册入口
        if (!WeChatShareHelper.getInstance().isWxLoginAvailable() && !QqManager.getInstance().isQqLoginEnabled()) {
            binding.layoutHead.tvPageMenu.setVisibility(View.VISIBLE);
            binding.layoutHead.tvPageMenu.setText(getString(R.string.poem_register_txt));
            binding.layoutHead.tvPageMenu.setOnClickListener(clickListener);
        }
    }

    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                finish();
            } else if (id == R.id.iv_pw_eye) {
                // The eye's selected state means the password is visible; a click flips both the
                // input type and the selection.
                if (binding.ivPwEye.isSelected()) {
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.ivPwEye.setSelected(false);
                } else {
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.ivPwEye.setSelected(true);
                }
                if (binding.etPassword.isFocused()) {
                    binding.etPassword.setSelection(binding.etPassword.getText().length());
                }
            } else if (id == R.id.tv_page_menu) {
                // Started for a result with request code 11. onActivityResult matches that code to
                // prefill the phone number.
                ARouter.getInstance().build("/app/RegisterActivity")
                        .navigation(LoginActivity.this, 11);
            } else if (id == R.id.tv_forget_pw) {
                ARouter.getInstance()
                        .build("/app/AuthenticationActivity")
                        .withInt("type", 0)
                        .navigation(appContext);
            } else if (id == R.id.bt_login) {
                if (!NetWorkTool.isNetworkAvailable(appContext)) {
                    ToastUtils.show(getString(R.string.poem_network_error_tip));
                    return;
                }
                // The account is not trimmed, unlike the password, so isValidPhone and the service
                // both see it exactly as typed.
                String account = binding.etAccount.getText().toString();
                if (StringUtils.isBlank(account)) {
                    ToastUtils.show(getString(R.string.poem_account_cannot_null_hint));
                    return;
                }
                if (!StringUtils.isValidPhone(account)) {
                    ToastUtils.show(getString(R.string.poem_phone_rule_hint));
                    return;
                }
                String password = binding.etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(getString(R.string.poem_password_cannot_null_hint));
                    return;
                }
                // This guard comes after validation, so a user with a pending request still gets
                // toasts for bad input.
                if (loading) {
                    return;
                }
                loading = true;
                // Disables the register menu, the forgot link and the login button. Only onFailure
                // enables them again.
                setLoadingOnUi(false);
                login(account, password);
            }
        }
    };

    private void setLoadingOnUi(boolean enabled) {
        // runOnUiThread lets this be called from any thread while still changing views only on the
        // UI thread.
        runOnUiThread(() -> setButtonsEnabled(enabled));
    }

    private void setButtonsEnabled(boolean enabled) {
        binding.layoutHead.tvPageMenu.setEnabled(enabled);
        binding.tvForgetPw.setEnabled(enabled);
        binding.btLogin.setEnabled(enabled);
    }

    /**
     * Every call to finish here, whether from the back icon or after a successful login, plays the
     * leftfadeout exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.leftfadeout);
    }

    private void login(String phone, String password) {
        HashMap<String, Object> params = new HashMap<>();
        // The stored password is md5(md5(password) + "_bean_poem"), the same derivation
        // ChangePWActivity uses when setting a new one.
        password = CryptoUtils.md5OfString(CryptoUtils.md5OfString(password) + "_bean_poem");
        params.put("phone", phone);
        params.put("password", password);
        params.put("grant_type", "password");
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        // The device fields go in as strings, except "module", which is an Integer 0. "kind" is
        // "1" on a tablet and "0" otherwise.
        params.put("imei", DeviceUtils.getCachedAndroidId(appContext, 1));
        params.put("sys", String.valueOf(1));
        params.put("sysVersion", DeviceUtils.getOsVersion());
        params.put("appVersion", DeviceUtils.getAppVersionName(appContext));
        params.put("model", DeviceUtils.getDeviceName());
        params.put("module", 0);
        params.put("kind", String.valueOf(DeviceUtils.isTablet(appContext) ? 1 : 0));

        PoemService api = HttpClient.createService(PoemService.class);
        // The request runs on io and its results arrive on the main thread. The chain attaches a
        // dialog through DialogHelper and ends at the activity's DESTROY event.
        api.login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        super.onSuccess(loginInfo);
                        LogUtil.d(logTag, loginInfo.toString());
                        // Clears the password field as soon as the response arrives.
                        binding.etPassword.setText("");
                        userData = loginInfo.getData();
                        //成功后保持相应的用户数据
                        MMKV tb = MMKV.mmkvWithID("user_tb");
                        tb.encode("USER_I", userData.getUid());
                        tb.encode("USER_N_N", userData.getNickName());
                        tb.encode("USER_S", userData.getSign());
                        tb.encode("USER_G", userData.getIntegral());
                        tb.encode("user_vip", userData.isVIP());
                        tb.encode("user_cip", userData.isCIP());
                        tb.encode("user_sip", userData.isSIP());
                        tb.encode("USER_H_I", userData.getAvatar());
                        // The sign-in flag is stored as a boolean, true when getSignIn() is above
                        // 0.
                        tb.encode("user_sign_in_flag", userData.getSignIn() > 0);
                        tb.encode("user_login_type", 0);
                        tb.encode("user_phone", userData.getPhone());
                        tb.encode("user_qq_name", userData.getQq_name());
                        tb.encode("user_wx_name", userData.getWx_name());

                        // Access and refresh tokens go to a separate "oauth_tb" store, apart from
                        // the profile fields.
                        MMKV oauthTB = MMKV.mmkvWithID("oauth_tb");
                        oauthTB.encode("access_token", userData.getAccess_token());
                        oauthTB.encode("refresh_token", userData.getRefresh_token());
                        //发送用户信息事件
                        InfoBean event = new InfoBean();
                        // The InfoBean fields carry the user data: summary holds the uid, dynasty
                        // the sign, poet the nickname and category the avatar.
                        event.setSummary(userData.getUid());
                        event.setDynasty(userData.getSign());
                        event.setPoet(userData.getNickName());
                        event.setCategory(userData.getAvatar());
                        EventBus.getDefault().post(event);
                        //更新推送绑定
                        PushHelper.bindContext(appContext);
                        PushHelper.setAlias(appContext);
                        EventBus.getDefault().post(new LoginStateEvent(0));
                        // The result is set before the delayed finish, so a caller that started
                        // this page for a result receives RESULT_OK.
                        setResult(RESULT_OK);

                        //延迟300毫秒后关闭页面
                        Handler handler = new Handler();
                        // new Handler() binds to the current thread's looper. That is the main
                        // thread here because of observeOn, so the delayed finish runs on the UI
                        // thread.
                        handler.postDelayed(this::finishActivity, 300);

                    }

                    private void finishActivity() {
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Clears the flag and re-enables the buttons so the user can try again.
                        loading = false;
                        LogUtil.e(logTag, "login onFailure: " + msg + ",code=" + code);
                        setLoadingOnUi(true);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful return from the register page with an intent present. An empty
        // phone extra leaves the fields untouched.
        if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
            String phoneNum = data.getStringExtra("phone");
            if (!TextUtils.isEmpty(phoneNum)) {
                binding.etAccount.setText(phoneNum);
                binding.etPassword.requestFocus();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view binding. The request callbacks that touch the binding are tied to the
        // DESTROY event through bindUntilEvent.
        binding = null;
    }
}
