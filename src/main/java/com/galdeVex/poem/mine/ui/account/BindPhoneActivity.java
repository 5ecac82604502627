/*
 * Binds a phone number to the account. The code button requests a verification code for a valid
 * phone number, and a sixty-second countdown starts once the code is sent. The finish button
 * submits the number together with a six-digit code. The bindType field, filled from the "type"
 * extra, decides whether an abandon button is shown; that button finishes with RESULT_OK and binds
 * nothing. A successful bind stores the returned data under "user_phone" in the "user_tb" MMKV
 * store and closes the screen after a short delay.
 */
package com.galdevex.poem.mine.ui.account;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.SimpleStringInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityBindPhoneBinding;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.DebouncedClickListener;
import unnamed.Logger;
import unnamed.PoemService;
import unnamed.StringUtils;
import unnamed.HttpClient;
import unnamed.ToastUtils;

@Route(group = "mine", path = "/mine/BindPhoneActivity")
public class BindPhoneActivity extends BaseActivity {
    /**
     * Read only in initView; the value 3 shows the abandon button and any other value hides it.
     */
    @Autowired(name = "type")
    public int bindType;
    private MineActivityBindPhoneBinding binding;
    private CodeCountDownTimer countDownTimer;

    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            final int viewId = v.getId();
            if (viewId == R.id.iv_head_back) {
                finish();
                return;
            } else if (viewId == R.id.tv_abandon) {
                setResult(Activity.RESULT_OK);
                finish();
                return;
            }

            if (!NetWorkTool.isNetworkAvailable(appContext)) {
                ToastUtils.show(getString(R.string.com_no_network_connect));
                return;
            }

            // The phone field is read and validated again on every click, so the bind request
            // sends what the field holds at submit time, which need not match the number the code
            // was sent to.
            final String phone = binding.etPhone.getText().toString().trim();
            if (!StringUtils.isPhone(phone)) {
                ToastUtils.show(getString(R.string.com_please_input_mobile));
                return;
            }

            if (viewId == R.id.tv_code) {
                // Turned off to block duplicate code requests; onFailure or the countdown's
                // onFinish turns it back on.
                binding.tvCode.setClickable(false);
                sendCode(phone);
            } else if (viewId == R.id.bt_finish) {
                final String code = binding.etCode.getText().toString().trim();
                // The trimmed code must be exactly six digits, for example "012345"; anything else
                // only shows a toast.
                if (!(code.length() == 6 && StringUtils.isDigits(code))) {
                    ToastUtils.show(getString(R.string.com_please_input_code));
                    return;
                }

                // Re-enabled only by onFailure; success closes the activity.
                binding.btFinish.setEnabled(false);
                submitBind(phone, code);
            }
        }
    };

    private void sendCode(@NonNull String phone) {
        // Runs on an io thread, delivers results on the main thread, and is disposed at DESTROY so
        // the callbacks cannot reach destroyed views.
        HttpClient.create(PoemService.class)
                .queryCode(phone, 0, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        super.onFailure(errCode, errMsg);
                        binding.tvCode.setClickable(true);
                        Logger.warn("BindPhoneActivity", "login onFailure: " + errMsg + ",code=" + errCode);
                    }

                    @Override
                    public void onSuccess(SimpleInfo simpleInfo) {
                        super.onSuccess(simpleInfo);
                        Logger.info("BindPhoneActivity", simpleInfo.toString());
                        ToastUtils.show(simpleInfo.getMsg(), 2000);
                        // The countdown starts only after a successful send, so a failed request
                        // leaves the button usable straight away.
                        countDownTimer.start();
                        binding.etCode.requestFocus();
                    }
                });
    }

    private void submitBind(@NonNull String phone, @NonNull String code) {
        HttpClient.create(PoemService.class)
                .bindPhone(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleStringInfo>() {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        super.onFailure(errCode, errMsg);
                        binding.btFinish.setEnabled(true);
                        Logger.warn("BindPhoneActivity", "verifyCode onFailure: " + errMsg + ",code=" + errCode);
                    }

                    @Override
                    public void onSuccess(SimpleStringInfo stringInfo) {
                        super.onSuccess(stringInfo);
                        Logger.info("BindPhoneActivity", stringInfo.toString());
                        ToastUtils.show(getString(R.string.com_bind_phone_success));
                        // Saves the server's returned data as the local phone number;
                        // LogoutAccountActivity reads this same key from "user_tb" when it builds
                        // its logout request.
                        final MMKV mmkv = MMKV.mmkvWithID("user_tb");
                        mmkv.encode("user_phone", stringInfo.getData());
                        // The no-argument Handler uses the main looper, because onSuccess runs on
                        // the main thread; the activity finishes 300 ms later.
                        new Handler().postDelayed(this::finishActivity, 300L);
                    }

                    private void finishActivity() {
                        finish();
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MineActivityBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.tvCode.setOnClickListener(clickListener);
        binding.btFinish.setOnClickListener(clickListener);
        binding.tvAbandon.setOnClickListener(clickListener);
        // Visibility is set once, here, from bindType.
        binding.tvAbandon.setVisibility(bindType == 3
                ? View.VISIBLE : View.GONE);

        // 60 000 ms in total with 1 000 ms ticks, so the label counts down from about 60 seconds.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks do not run against destroyed views; the null check
        // covers destruction before initView ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    class CodeCountDownTimer extends CountDownTimer {
        CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates; 9 999 ms left is shown as 9.
            binding.tvCode.setText(String.format(getString(R.string.com_code_timer_), (millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // Restores the clickability that was removed when the code was requested.
            binding.tvCode.setClickable(true);
            binding.tvCode.setText(getString(R.string.com_get_verification_code));
        }
    }
}
