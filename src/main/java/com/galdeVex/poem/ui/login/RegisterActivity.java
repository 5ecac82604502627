/*
 * Runs the phone-number registration screen. One debounced listener handles every click: it
 * validates input, then either requests a verification code or submits the registration.
 * `sendVerifyCode` and `register` issue `PoemService` calls on the IO scheduler and deliver
 * results on the main thread, bound to the activity's DESTROY event. `binding` and `codeTimer` are
 * shared by the listener, the Rx callbacks and the lifecycle methods. They are set up in
 * `onCreate` and `initViews`, and the timer is cancelled in `onDestroy`. A successful registration
 * returns the phone number to the caller through `setResult`.
 */
package com.galdeVex.poem.ui.login;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdeVex.poem.R;
import com.galdeVex.poem.databinding.ActivityRegiseterBinding;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.HashMap;

import unnamed.CryptoUtils;
import unnamed.DebouncedClickListener;
import unnamed.DeviceUtils;
import unnamed.HttpClient;
import unnamed.Logger;
import unnamed.PoemService;
import unnamed.StringDecoder;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * Registered with ARouter under this path in group "app", so other screens open it by path rather
 * than by class.
 */
@Route(path = "/app/RegisterActivity", group = "app")
public class RegisterActivity extends BaseActivity {
    public static final String TAG = RegisterActivity.class.getSimpleName();
    public ActivityRegiseterBinding binding;
    /**
     * Created in initViews and started only after a successful code request; cancelled and nulled
     * in onDestroy.
     */
    public CodeTimer codeTimer;

    /**
     * Drives the resend label on tvCode: each tick shows the remaining seconds, and onFinish makes
     * the label clickable again, undoing the setClickable(false) done when the code was requested.
     */
    public class CodeTimer extends CountDownTimer {
        public CodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            binding.tvCode.setClickable(true);
            binding.tvCode.setText(getString(R.string.send_code));
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms remaining displays as 59.
            binding.tvCode.setText(String.format(getString(R.string.count_down_sec), millisUntilFinished / 1000));
        }
    }

    /**
     * Opens the route built from decoded strings, passing one string extra made of a decoded
     * prefix plus a template filled with the app version name. FLAG_ACTIVITY_CLEAR_TOP brings an
     * existing instance of that target to the top instead of stacking another.
     */
    public ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            disableTextHighlight(widget);
            ARouter.getInstance()
                    .build(StringDecoder.decode(-1063453698L))
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withString(StringDecoder.decode(-104142668802L),
                            StringDecoder.decode(-151387309058L) + String.format(StringDecoder.decode(-245876589570L),
                                    DeviceUtils.getAppVersionName(appContext)))
                    .navigation();

        }

        // Left empty so the span's text keeps the view's own paint instead of the default link
        // colour and underline.
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
        }
    };
    /**
     * Same shape as the agreement span above, with its own decoded route, extra key and address
     * prefix.
     */
    public ClickableSpan privacyPolicySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            disableTextHighlight(widget);
            ARouter.getInstance()
                    .build(StringDecoder.decode(-348955804674L))
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withString(StringDecoder.decode(-452035019778L),
                            StringDecoder.decode(-499279660034L) + String.format(StringDecoder.decode(-593768940546L),
                                    DeviceUtils.getAppVersionName(appContext)))
                    .navigation();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
        }
    };

    /**
     * Back and the password eye are handled first and return early, so they skip the network and
     * phone checks. Both remaining buttons, tv_code and bt_register, need network, a non-empty
     * phone and a valid mobile number before their own branch runs.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                finish();
                return;
            }
            if (id == R.id.iv_pw_eye) {
                // The selected state of the eye icon records whether the password is currently
                // shown, and each click flips both it and the input type.
                if (binding.ivPwEye.isSelected()) {
                    binding.etPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.ivPwEye.setSelected(false);
                } else {
                    binding.etPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.ivPwEye.setSelected(true);
                }
                // Puts the cursor back at the end of the text after the input type change, but
                // only while the field has focus.
                if (binding.etPw.isFocused()) {
                    binding.etPw.setSelection(binding.etPw.getText().length());
                }
                return;
            }

            // 网络校验
            if (!NetWorkTool.isNetworkAvailable(appContext)) {
                ToastUtils.show(getString(R.string.network_error));
                return;
            }

            String phone = binding.etAccount.getText().toString();

            if (StringUtils.isEmpty(phone)) {
                ToastUtils.show(getString(R.string.register_error_phone_empty));
                return;
            }
            if (!StringUtils.isMobileNumber(phone)) {
                ToastUtils.show(getString(R.string.register_error_phone_limit));
                return;
            }
            // The label is made unclickable before the request so repeated taps cannot send
            // duplicates. It becomes clickable again on failure or when the countdown finishes,
            // not on success.
            if (id == R.id.tv_code) {
                binding.tvCode.setClickable(false);
                sendVerifyCode(phone);
            } else if (id == R.id.bt_register) {
                String code = binding.etCode.getText().toString().trim();
                // The code is trimmed first, so " 123456 " passes, while "12345" or "12a456" is
                // rejected.
                if (code.length() != 6 || !StringUtils.isDigits(code)) {
                    ToastUtils.show(getString(R.string.register_error_param));
                    return;
                }

                String password = binding.etPw.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(getString(R.string.register_error_pw_empty));
                    return;
                }
                // Length is counted after trimming and must be 6 to 12 characters inclusive, so
                // "abc12" (5) is rejected.
                if (password.length() < 6 || password.length() > 12) {
                    ToastUtils.show(getString(R.string.register_error_pw_limit2));
                    return;
                }
                // Rejects the password if it matches any of three decoded patterns as a whole,
                // since String.matches tests the entire string.
                if (password.matches(StringDecoder.decode(-692553188354L))
                        || password.matches(StringDecoder.decode(-731207894018L))
                        || password.matches(StringDecoder.decode(-769862599682L))) {
                    ToastUtils.show(getString(R.string.register_error_pw_limit));
                    return;
                }
                // The button stays disabled until the request fails, and success finishes the
                // activity instead.
                setRegisterEnabled(false);
                register(phone, code, password);
            }
        }
    };

    /**
     * Requests a code for the phone with the fixed arguments 0 and 1. On success it shows the
     * server message for 2000 ms, starts the 60-second countdown and moves focus to the code
     * field.
     */
    public final void sendVerifyCode(String phone) {
        HttpClient.create(PoemService.class).queryCode(phone, 0, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        binding.tvCode.setClickable(true);
                        Logger.e(TAG, StringDecoder.decode(-808517305346L) + errorMsg
                                + StringDecoder.decode(-885826716674L) + code);
                    }

                    @Override
                    public void onSuccess(SimpleInfo simpleInfo) {
                        super.onSuccess(simpleInfo);
                        Logger.d(TAG, simpleInfo.toString());
                        ToastUtils.showWithDuration(simpleInfo.getMsg(), 2000);
                        codeTimer.start();
                        binding.etCode.requestFocus();
                    }
                });
    }

    /**
     * Must run after binding is inflated, since every listener and the timer are attached to its
     * views. The timer runs for 60,000 ms with a tick every 1,000 ms.
     */
    public final void initViews() {
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);

        codeTimer = new CodeTimer(60 * 1000, 1000);

        binding.tvCode.setOnClickListener(clickListener);
        binding.ivPwEye.setOnClickListener(clickListener);
        binding.btRegister.setOnClickListener(clickListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before setContentView and initViews because both read the binding.
        binding = ActivityRegiseterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling stops pending ticks that would otherwise keep writing to tvCode after
        // destroy.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
    }

    /**
     * 注册接口
     */
    public final void register(String account, String code, String password) {
        // Builds a string map of form fields. The password is sent only as MD5(MD5(password) + a
        // decoded suffix), and the map also carries fixed values and device details: a cached
        // Android ID, OS version, app version name, device name and a tablet flag.
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(-1049035473922L), account);
        params.put(StringDecoder.decode(-1074805277698L), code);
        params.put(StringDecoder.decode(-1096280114178L),
                CryptoUtils.md5OfString(CryptoUtils.md5OfString(password) + StringDecoder.decode(-1134934819842L)));
        params.put(StringDecoder.decode(-1182179460098L), StringDecoder.decode(-1229424100354L));
        params.put(StringDecoder.decode(-1268078806018L), StringDecoder.decode(-1311028478978L));
        params.put(StringDecoder.decode(-1345388217346L), StringDecoder.decode(-1405517759490L));
        params.put(StringDecoder.decode(-1478532203522L), DeviceUtils.getCachedAndroidId(appContext, 1));
        params.put(StringDecoder.decode(-1500007040002L), String.valueOf(1));
        params.put(StringDecoder.decode(-1517186909186L), DeviceUtils.getOsVersion());
        params.put(StringDecoder.decode(-1564431549442L), DeviceUtils.getAppVersionName(appContext));
        params.put(StringDecoder.decode(-1611676189698L), DeviceUtils.getDeviceName());
        // The flag is encoded as a string: "1" on a tablet, "0" otherwise.
        params.put(StringDecoder.decode(-1637445993474L), String.valueOf(DeviceUtils.isTablet(appContext) ? 1 : 0));
        HttpClient.create(PoemService.class).register(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // Re-enables the register button disabled by the click handler so the user
                        // can retry.
                        setRegisterEnabled(true);
                        Logger.e(TAG, StringDecoder.decode(-941661291522L) + errorMsg
                                + StringDecoder.decode(-1018970702850L) + code);
                    }

                    @Override
                    public void onSuccess(SimpleInfo simpleInfo) {
                        super.onSuccess(simpleInfo);
                        Logger.d(TAG, simpleInfo.toString());
                        ToastUtils.show(simpleInfo.getMsg());
                        Intent intent = new Intent();
                        // Passes the registered phone back under a decoded key with RESULT_OK
                        // before finishing, so the launching screen can read it in its result.
                        intent.putExtra(StringDecoder.decode(-915891487746L), account);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    public final void setRegisterEnabled(boolean enabled) {
        binding.btRegister.setEnabled(enabled);
    }
}
