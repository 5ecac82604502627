/*
 * Lets the user set a new password for the account named by the routed phone number, then moves on
 * to a screen chosen by the routed type. Each of the two password fields has an eye toggle that
 * switches between hidden and visible text. The finish button checks the network, then applies
 * emptiness, length, match and character-mix rules in that order. Only then does it hash the
 * password and send it with the phone to the service's changePw call. On success the page routes
 * onward and closes; on failure the observer's base handling runs and the error is logged.
 */
package com.galdeVex.poem.ui.login;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdeVex.poem.R;
import com.galdeVex.poem.databinding.ActivityChangePwBinding;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.CryptoUtils;
import unnamed.HttpClient;
import unnamed.LogUtil;
import unnamed.DebouncedClickListener;
import unnamed.ToastUtils;
import unnamed.PoemService;

/**
 * 功能描述：修改密码
 */
@Route(path = "/app/ChangePWActivity", group = "app")
public class ChangePWActivity extends BaseActivity {
    private static final String logTag = "ChangePWActivity";

    private ActivityChangePwBinding binding;

    /**
     * Read only by the success handler to pick the next screen: 0 goes to login, 4 to the account
     * safety page, any other value to the main page. An int field starts at 0, so it routes to
     * login unless set.
     */
    @Autowired(name = "type")
    public int type;

    /**
     * Sent unchanged with the hashed password as the account key. It stays null unless it is set
     * from the route.
     */
    @Autowired(name = "phone")
    public String phone;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityChangePwBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initListeners();
    }

    private void initListeners() {
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.ivSetEye.setOnClickListener(clickListener);
        binding.ivSureEye.setOnClickListener(clickListener);
        binding.btFinish.setOnClickListener(clickListener);
    }

    /**
     * One debounced listener serves all four clickable views and branches on the view id.
     */
    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                finish();
            } else if (id == R.id.iv_set_eye) {
                // The eye's selected state tracks visibility: selected means the text is shown. A
                // click on a selected eye therefore hides the text and clears the selection.
                if (binding.ivSetEye.isSelected()) {
                    binding.etSetPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.ivSetEye.setSelected(false);
                } else {
                    binding.etSetPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.ivSetEye.setSelected(true);
                }
                // Moves the caret after the last character so that typing continues at the end
                // once the input type has been switched.
                if (binding.etSetPw.isFocused()) {
                    binding.etSetPw.setSelection(binding.etSetPw.getText().length());
                }
            } else if (id == R.id.iv_sure_eye) {
                if (binding.ivSureEye.isSelected()) {
                    binding.etSurePw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.ivSureEye.setSelected(false);
                } else {
                    binding.etSurePw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.ivSureEye.setSelected(true);
                }
                if (binding.etSurePw.isFocused()) {
                    binding.etSurePw.setSelection(binding.etSurePw.getText().length());
                }
            } else if (id == R.id.bt_finish) {
                if (!NetWorkTool.isNetworkAvailable(appContext)) {
                    ToastUtils.show(getString(R.string.poem_network_error_tip));
                    return;
                }
                // Both entries are trimmed, so surrounding spaces count toward neither emptiness
                // nor length.
                String password = binding.etSetPw.getText().toString().trim();
                String confirmPassword = binding.etSurePw.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(getString(R.string.poem_change_pw_cue));
                    return;
                }
                if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtils.show(getString(R.string.poem_change_re_pw_cue));
                    return;
                }
                // Both entries must be 6 to 12 characters after trimming. For example, "abc12" (5
                // characters) or any 13-character entry shows the rule toast. This check runs
                // before the match check, so a length problem is reported ahead of a mismatch.
                if (confirmPassword.length() < 6 || confirmPassword.length() > 12 || password.length() < 6 || password.length() > 12) {
                    ToastUtils.show(getString(R.string.poem_pw_total_rule));
                    return;
                }
                if (!password.equals(confirmPassword)) {
                    ToastUtils.show(getString(R.string.poem_double_password_tip));
                    return;
                }
                // Rejects entries made only of digits, only of lowercase letters or only of
                // uppercase letters. "123456" and "abcdef" fail here, while "abc123" and "Abcdef"
                // pass. The two entries are already known to be equal, so testing confirmPassword
                // covers both.
                if (confirmPassword.matches("^[0-9]+$") || confirmPassword.matches("^[a-z]+$") || confirmPassword.matches("^[A-Z]+$")) {
                    ToastUtils.show(getString(R.string.poem_no_purely_letter_number_tip));
                    return;
                }
                // The server receives md5(md5(password) + "_bean_poem"). LoginActivity derives its
                // login hash the same way, so the new password matches at login.
                changePassword(CryptoUtils.md5OfString(CryptoUtils.md5OfString(confirmPassword) + "_bean_poem"));
            }
        }
    };

    /**
     * The request runs on the io scheduler and delivers its result on the main thread, so the
     * callbacks can update UI and call finish. Results stop arriving once the activity reaches
     * DESTROY.
     */
    private void changePassword(String md5) {
        PoemService api = HttpClient.createService(PoemService.class);
        api.changePw(phone, md5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        LogUtil.e(logTag, "login onFailure: " + msg + ",code=" + code);
                    }

                    @Override
                    public void onSuccess(SimpleInfo simpleInfo) {
                        super.onSuccess(simpleInfo);
                        LogUtil.d(logTag, simpleInfo.toString());
                        ToastUtils.show(getString(R.string.poem_password_change_success));
                        // Picks the next screen from the routed type, then closes this page after
                        // navigating.
                        if (type == 0) {
                            //登录
                            ARouter.getInstance().build("/app/LoginActivity")
                                    .withTransition(R.anim.activity_login_enter, R.anim.activity_login_exit)
                                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .navigation(appContext);
                        } else if (type == 4) {
                            //跳转到安全中心
                            ARouter.getInstance().build("/mine/AccountSafeActivity")
                                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .navigation(appContext);
                        } else {
                            // NEW_TASK together with CLEAR_TASK empties the current task, so the
                            // main page becomes its only activity.
                            ARouter.getInstance().build("/app/MainActivity")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .navigation();
                        }
                        finish();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
