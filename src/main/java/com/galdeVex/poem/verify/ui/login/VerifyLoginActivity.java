/*
 * Shows the phone-and-password login screen and, on success, stores the returned profile and
 * tokens and moves on to the entrance screen. onCreate inflates the binding and closes itself when
 * it is not the task root. Otherwise setupListeners wires one click listener to the
 * password-visibility icon and the login button, and jumps straight to the entrance when
 * isLoggedIn() is true. A login click checks the network and the input, sets loggingIn, disables
 * the button, and calls requestLogin. requestLogin sends the form on an IO thread and handles the
 * reply on the main thread. Both the already-logged-in case and a successful login end in
 * navigateToEntrance.
 */
package com.galdevex.poem.verify.ui.login;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.LoginInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.verify.R;
import com.galdevex.poem.verify.databinding.VerifyActivityLoginBinding;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import unnamed.PoemService;
import unnamed.Logger;
import unnamed.DebouncedClickListener;
import unnamed.DialogHelper;
import unnamed.DeviceUtils;
import unnamed.StringUtils;
import unnamed.LoginStateEvent;
import unnamed.InfoBean;
import unnamed.CryptoUtils;
import unnamed.HttpClient;
import unnamed.ToastUtils;
import unnamed.PushHelper;

@Route(group = "verify", path = "/verify/VerifyLoginActivity")
public class VerifyLoginActivity extends BaseActivity {

    /**
     * Log tag; resolves to the simple class name, VerifyLoginActivity.
     */
    private static final String TAG = VerifyLoginActivity.class.getSimpleName();
    /**
     * Set in onCreate and cleared in onDestroy; every view access in this class goes through it.
     */
    private VerifyActivityLoginBinding binding;
    /**
     * Data block of the latest successful login reply, assigned in onDefaultNext before it is
     * written to storage.
     */
    private LoginInfo.DataBean userData;

    /** 防重复点击标志 */
    private boolean loggingIn = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VerifyActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DeviceUtils.setLightStatusBar(this, true);

        // When this instance is not the root of its task, it closes at once and returns before
        // listeners are attached, so no second login screen stays open.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setupListeners();
    }

    private void setupListeners() {
        binding.ivPwEye.setOnClickListener(clickListener);
        binding.btLogin.setOnClickListener(clickListener);

        // 如果已经登录，直接跳转到入口页面
        if (isLoggedIn()) {
            // Checked after the listeners are set; navigateToEntrance finishes this activity, so
            // the form is closed right away in this case.
            navigateToEntrance();
        }
    }

    /**
     * One listener shared by the visibility icon and the login button, which it tells apart by
     * view id.
     */
    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_pw_eye) {
                // The icon's selected state records whether the password is shown as plain text: a
                // click on a selected icon masks the password and clears the flag, and a click on
                // an unselected icon does the reverse.
                if (binding.ivPwEye.isSelected()) {
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.ivPwEye.setSelected(false);
                } else {
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.ivPwEye.setSelected(true);
                }

                // Only when the field has focus, the cursor is placed after the last character
                // following the input type change, so typing continues at the end.
                if (binding.etPassword.isFocused()) {
                    binding.etPassword.setSelection(binding.etPassword.getText().length());
                }

            } else if (id == R.id.bt_login) {
                // 1. 检查网络
                if (!NetWorkTool.isNetworkConnected(appContext)) {
                    ToastUtils.show(getString(R.string.no_network_connect));
                    return;
                }

                // 2. 检查输入
                String account = binding.etAccount.getText().toString().trim();
                // The account is trimmed before the mobile-number check, so surrounding spaces
                // neither fail validation nor reach the request.
                if (!StringUtils.isMobileNumber(account)) {
                    ToastUtils.show(getString(R.string.please_input_mobile));
                    return;
                }
                // The password is trimmed too, so input made only of spaces counts as empty and is
                // rejected.
                String password = binding.etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(getString(R.string.please_input_password));
                    return;
                }

                // 3. 防重复点击
                if (loggingIn) return;
                // The flag is set only after every check passes, so a rejected attempt leaves the
                // next click free; onDefaultEvent clears it again.
                loggingIn = true;
                // onDefaultFailure re-enables the button.
                setLoginButtonEnabled(false);

                // 4. 发起登录
                requestLogin(account, password);
            }
        }
    };

    /**
     * Builds the login form and sends it through PoemService.login; the callbacks run on the main
     * thread, and the subscription ends at the DESTROY lifecycle event.
     */
    private void requestLogin(String account, String password) {
        HashMap<String, Object> map = new HashMap<>();
        // The password is hashed twice: the MD5 of the raw password gets the suffix _bean_poem
        // appended, and that string is hashed again, so the raw password itself is not put in the
        // form.
        map.put("password", CryptoUtils.md5OfString(CryptoUtils.md5OfString(password) + "_bean_poem"));
        map.put("phone", account);
        map.put("grant_type", "password");
        map.put("client_id", "YOUR_CLIENT_ID");
        map.put("client_secret", "YOUR_CLIENT_SECRET");
        map.put("imei", DeviceUtils.getCachedAndroidId(appContext, 1));
        // sys is sent as the string "1", while module below is sent as the integer 0; the map
        // holds Objects, so each value keeps its own type.
        map.put("sys", String.valueOf(1));
        map.put("sysVersion", DeviceUtils.getOsVersion());
        map.put("appVersion", DeviceUtils.getAppVersionName(appContext));
        map.put("model", DeviceUtils.getBrand() + " - " + DeviceUtils.getModel());
        map.put("module", 0);
        // A tablet gives "1" and any other device gives "0".
        map.put("kind", String.valueOf(DeviceUtils.isTablet(appContext) ? 1 : 0));// 1 表示 tab

        // subscribeOn moves the network call to the IO scheduler and observeOn brings results back
        // to the main thread, which the observer needs because it touches views; bindUntilEvent
        // disposes the subscription when the activity reaches DESTROY.
        HttpClient.createService(PoemService.class)
                .login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogHelper.attachDialog(this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<LoginInfo>() {
                    @Override
                    public void onDefaultEvent() {
                        super.onDefaultEvent();
                        // Clearing the flag lets the next login click get past the in-flight
                        // check.
                        loggingIn = false;
                    }

                    @Override
                    public void onDefaultFailure(int code, String msg) {
                        super.onDefaultFailure(code, msg);
                        Logger.error(TAG, "login onFailure: " + msg + ",code=" + code);
                        // Only the button is restored here; resetting loggingIn is left to
                        // onDefaultEvent.
                        setLoginButtonEnabled(true);
                    }

                    @Override
                    public void onDefaultNext(LoginInfo loginInfo) {
                        super.onDefaultNext(loginInfo);
                        Logger.info(TAG, loginInfo.toString());
                        // The reply's data object feeds both storage blocks and the two events
                        // posted below.
                        userData = loginInfo.getData();

                        // Profile fields go to the user_tb store; when mmkvWithID returns null
                        // these writes are skipped, and the code still goes on to the tokens and
                        // events.
                        MMKV mmkv = MMKV.mmkvWithID("user_tb");
                        if (mmkv != null) {
                            mmkv.encode("USER_I", userData.getUid());
                            mmkv.encode("USER_N_N", userData.getNickName());
                            mmkv.encode("USER_S", userData.getSign());
                            mmkv.encode("USER_G", userData.getIntegral());
                            mmkv.encode("user_vip", userData.isVIP());
                            mmkv.encode("user_cip", userData.isCIP());
                            mmkv.encode("user_sip", userData.isSIP());
                            mmkv.encode("USER_H_I", userData.getAvatar());
                            // 判断签到状态
                            mmkv.encode("user_sign_in_flag", userData.getSignIn() > 0);
                            // Login type 0 is written for this phone-and-password path, matching
                            // the 0 carried by the LoginStateEvent below.
                            mmkv.encode("user_login_type", 0);
                            mmkv.encode("user_phone", userData.getPhone());
                            mmkv.encode("user_qq_name", userData.getQq_name());
                            mmkv.encode("user_wx_name", userData.getWx_name());
                        }

                        // 单独存储token
                        MMKV oauthmmkv = MMKV.mmkvWithID("oauth_tb");
                        // Tokens are kept in their own store, oauth_tb, apart from the profile
                        // fields.
                        if (oauthmmkv != null) {
                            oauthmmkv.encode("access_token", userData.getAccess_token());
                            oauthmmkv.encode("refresh_token", userData.getRefresh_token());
                        }

                        // The profile values travel in an InfoBean for subscribers of that type:
                        // uid in summary, sign in dynasty, nickname in poet and avatar in
                        // category.
                        InfoBean postBean = new InfoBean();
                        postBean.setSummary(userData.getUid());
                        postBean.setDynasty(userData.getSign());
                        postBean.setPoet(userData.getNickName());
                        postBean.setCategory(userData.getAvatar());
                        EventBus.getDefault().post(postBean);

                        EventBus.getDefault().post(new LoginStateEvent(0));

                        // 登录成功
                        ToastUtils.show(getString(R.string.login_success));
                        // Navigation comes last, after storage and events, because it finishes
                        // this activity.
                        navigateToEntrance();
                    }
                });
    }

    private void navigateToEntrance() {
        // Push binding and alias setup run before each move to the entrance, both after a fresh
        // login and on startup when already logged in.
        PushHelper.bindContext(appContext);
        PushHelper.setAlias(appContext);

        // NEW_TASK together with CLEAR_TASK starts the entrance in a fresh task and removes the
        // existing one, so Back cannot return to this screen; finish() then closes this instance
        // as well.
        ARouter.getInstance()
                .build("/verify/EntranceActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
        finish();
    }

    private void setLoginButtonEnabled(boolean enabled) {
        binding.btLogin.setEnabled(enabled);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the binding releases the view tree this activity held once it is destroyed.
        binding = null;
    }
}
