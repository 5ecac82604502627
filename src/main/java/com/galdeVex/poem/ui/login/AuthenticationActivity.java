/*
 * Runs a phone verification step: it sends an SMS code to a phone number, checks the six-digit
 * code the user enters, and then routes to a follow-up screen. initViews reads the stored phone
 * number from the "user_tb" MMKV store and either shows it masked or shows an input field,
 * depending on verifyType. One debounced click listener handles the back button, the code request
 * and the verification. sendVerifyCode starts a 60-second countdown on success, and verifyCode
 * picks the next screen from verifyType and finishes. The phone field is shared by the click
 * handler and both network calls.
 */
package com.galdeVex.poem.ui.login;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdeVex.poem.R;
import com.galdeVex.poem.databinding.ActivityVerifyBinding;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.DebouncedClickListener;
import unnamed.HttpClient;
import unnamed.Logger;
import unnamed.PoemService;
import unnamed.StringUtils;
import unnamed.ToastUtils;

@Route(path = "/app/AuthenticationActivity", group = "app")
public class AuthenticationActivity extends BaseActivity {

    public static final String TAG = AuthenticationActivity.class.getSimpleName();
    public ActivityVerifyBinding binding;

    /**
     * Filled from the "type" extra; when the extra is absent it keeps the int default 0, which is
     * the mode where the user types a phone number.
     */
    @Autowired(name = "type")
    public int verifyType;

    /**
     * Loaded from storage in initViews, then overwritten from the account input on every click
     * that passes the network check; both requests send this value.
     */
    public String phone;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further ticks from writing to the binding after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public final void initViews() {
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.tvCode.setOnClickListener(clickListener);
        binding.btNextStep.setOnClickListener(clickListener);
        // 60 seconds with one-second ticks; the timer is created here but only started once a code
        // request succeeds.
        countDownTimer = new CodeTimer(60 * 1000L, 1000L);

        MMKV mmkv = MMKV.mmkvWithID("user_tb");
        phone = mmkv.decodeString("user_phone", "");
        if (verifyType != 0) {
            String vPhone = phone;
            // Only an 11-character number is masked: characters 0–2 and 7–10 are kept and 3–6
            // become "****"; any other length is shown as stored.
            if (vPhone.length() == 11) vPhone = vPhone.substring(0, 3) + "****" + vPhone.substring(7);
            binding.tvVPhone.setText(Html.fromHtml(String.format(getString(R.string.verify_phone),
                    vPhone)));
            binding.tiAccount.setVisibility(View.GONE);
            // The hidden input still gets the stored number, because the click handler reads phone
            // back from etAccount.
            binding.etAccount.setText(phone.trim());
        } else {
            binding.tvVPhone.setText(getString(R.string.verify_phone_null));
            binding.tiAccount.setVisibility(View.VISIBLE);
        }
    }

    public CodeTimer countDownTimer;
    public class CodeTimer extends CountDownTimer {
        public CodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms remaining shows as 59.
            binding.tvCode.setText(String.format(getString(R.string.count_down), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Makes the code link clickable again; a tap disables it, and a successful request
            // keeps it disabled until the countdown ends.
            binding.tvCode.setClickable(true);
            binding.tvCode.setText(getString(R.string.re_get_code));
        }
    }

    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            // Back is handled before the network and phone checks, so it works offline and with an
            // invalid number.
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                finish();
                return;
            }

            if (!NetWorkTool.isNetworkAvailable(appContext)) {
                ToastUtils.show(getString(R.string.network_out));
                return;
            }

            phone = binding.etAccount.getText().toString().trim();
            if (!StringUtils.isValidPhone(phone)) {
                ToastUtils.show(getString(R.string.input_format));
                return;
            }

            // Shows a toast and returns when the input is not a valid phone number, so the code
            // request below only gets a validated value.
            if (id == R.id.tv_code) { // 发送验证码
                // Disabled before the request so repeated taps can't send several codes; onFailure
                // or onFinish turns it back on.
                binding.tvCode.setClickable(false);
                sendVerifyCode();
            } else if (id == R.id.bt_next_step) { // 验证
                String code = binding.etCode.getText().toString().trim(); // 输入验证码
                // The code must be exactly six characters and all digits; for example, "12a456" or
                // "12345" is rejected.
                if (code.length() != 6 || !StringUtils.isDigits(code)) {
                    ToastUtils.show(getString(R.string.input_code));
                    return;
                }
                // Blocks double submission until onComplete or onFailure re-enables the button.
                binding.btNextStep.setEnabled(false);
                verifyCode(code);
            }
        }
    };

    /**
     * 发送验证码
     */
    public final void sendVerifyCode() {
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so
        // callbacks never touch a finished screen.
        HttpClient
                .create(PoemService.class)
                .queryCode(phone, 1, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo resInfo) {
                        super.onSuccess(resInfo);
                        Logger.info(TAG, resInfo.toString());
                        ToastUtils.show(resInfo.getMsg(), 2000);
                        // The countdown starts only after the server accepts the request; focus
                        // moves to the code field for entry.
                        countDownTimer.start();
                        binding.etCode.requestFocus();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // On failure the link is re-enabled at once so the user can retry without
                        // waiting for the countdown.
                        binding.tvCode.setClickable(true);
                        Logger.error(TAG, "login onFailure: " + msg + ",code=" + code);
                    }
                });
    }

    public final void verifyCode(final String code) {
        HttpClient
                .create(PoemService.class)
                .verifyUser(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo simpleInfo) {
                        super.onSuccess(simpleInfo);
                        Logger.info(TAG, simpleInfo.toString());
                        // Types 0 and 4 open ChangePWActivity with the type and phone, 1 opens
                        // SetPwActivity with the phone, 2 opens BindPhoneActivity with type 2, and
                        // 3 opens BindEmailActivity; any other value opens nothing.
                        switch (verifyType) {
                            case 0:
                            case 4:
                                ARouter.getInstance().build("/app/ChangePWActivity")
                                        .withInt("type", verifyType)
                                        .withString("phone", phone)
                                        .navigation();
                                break;
                            case 1:
                                ARouter.getInstance().build("/app/SetPwActivity")
                                        .withString("phone", phone)
                                        .navigation();
                                break;
                            case 2:
                                ARouter.getInstance().build("/mine/BindPhoneActivity")
                                        .withInt("type", 2)
                                        .navigation();
                                break;
                            case 3:
                                ARouter.getInstance().build("/mine/BindEmailActivity")
                                        .navigation();
                                break;
                        }
                        // The screen closes after every successful verification, whether or not a
                        // route was started.
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        binding.btNextStep.setEnabled(true);
                        Logger.error(TAG, "verifyUser onFailure: " + msg + ",code=" + code);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        binding.btNextStep.setEnabled(true);
                    }
                });
    }
}
