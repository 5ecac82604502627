/*
 * Binds an email address to the account in two steps. A debounced click on the code button checks
 * the network and the email, disables the button and asks the server to send a verification code.
 * A click on the finish button also requires a six-digit code, then submits the email with that
 * code. Server replies arrive on the main thread and are dropped once the activity is destroyed. A
 * sixty-second countdown, created in initView and started only after a code request succeeds,
 * relabels the code button each second and makes it clickable again when it ends.
 */
package com.galdevex.poem.mine.ui.account;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.bean.SimpleStringInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.galdevex.poem.mine.R;
import com.galdevex.poem.mine.databinding.MineActivityBindEmailBinding;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.DebouncedClickListener;
import unnamed.Logger;
import unnamed.PoemService;
import unnamed.StringUtils;
import unnamed.HttpClient;
import unnamed.ToastUtils;

@Route(group = "mine", path = "/mine/BindEmailActivity")
public class BindEmailActivity extends BaseActivity {
    private MineActivityBindEmailBinding binding;
    private CodeCountDownTimer countDownTimer;

    /**
     * Shared by the back, code and finish views; back is handled before the network and email
     * checks, so leaving needs neither a connection nor a valid address.
     */
    private final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            final int viewId = v.getId();
            if (viewId == R.id.iv_head_back) {
                finish();
                return;
            }

            if (!NetWorkTool.isNetworkAvailable(appContext)) {
                ToastUtils.show(getString(R.string.com_no_network_connect));
                return;
            }

            final String email = binding.etEmail.getText().toString().trim();
            if (!StringUtils.isEmail(email)) {
                ToastUtils.show(getString(R.string.com_please_input_email));
                return;
            }

            if (viewId == R.id.tv_code) {
                // Turned off before the request so repeated taps cannot send several code
                // requests; it is turned back on by onFailure or by the countdown's onFinish.
                binding.tvCode.setClickable(false);
                sendCode(email);
            } else if (viewId == R.id.bt_finish) {
                final String code = binding.etCode.getText().toString().trim();
                // The trimmed code must be exactly six digits; for example "12345" or "12a456"
                // only shows a toast and sends nothing.
                if (!(code.length() == 6 && StringUtils.isDigits(code))) {
                    ToastUtils.show(getString(R.string.com_please_input_code));
                    return;
                }

                // Stays disabled while the bind request is in flight; only onFailure re-enables
                // it, because success closes the screen.
                binding.btFinish.setEnabled(false);
                submitBind(email, code);
            }
        }
    };

    private void sendCode(@NonNull String email) {
        // The request runs on an io thread and its callbacks run on the main thread; the
        // subscription ends at DESTROY, so the callbacks never touch the views of a destroyed
        // activity.
        HttpClient.create(PoemService.class)
                .queryCode(email, 0, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        super.onFailure(errCode, errMsg);
                        // Lets the user retry at once; the countdown is not started on failure.
                        binding.tvCode.setClickable(true);
                        Logger.warn("BindPhoneActivity", "login onFailure: " + errMsg + ",code=" + errCode);
                    }

                    @Override
                    public void onSuccess(SimpleInfo simpleInfo) {
                        super.onSuccess(simpleInfo);
                        Logger.info("BindPhoneActivity", simpleInfo.toString());
                        ToastUtils.show(simpleInfo.getMsg(), 2000);
                        // The countdown starts only after the server reports the code as sent;
                        // countDownTimer is already set because initView runs in onCreate before
                        // any click can arrive.
                        countDownTimer.start();
                        binding.etCode.requestFocus();
                    }
                });
    }

    /**
     * Submits the email with the code; on success it shows a toast and closes the screen.
     */
    private void submitBind(@NonNull String email, @NonNull String code) {
        HttpClient.create(PoemService.class)
                .bindEmail(email, code)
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
                        ToastUtils.show(getString(R.string.com_bind_email_success));
                        finish();
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MineActivityBindEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.tvCode.setOnClickListener(clickListener);
        binding.btFinish.setOnClickListener(clickListener);

        // 60 000 ms in total with 1 000 ms ticks, so the label starts near 60 and counts down once
        // per second.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it cannot call onTick or onFinish on this activity's views
        // after destruction; the null check covers destruction before initView ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Empty override, so a recreate() call on this activity does not rebuild it, and the typed
     * input and any running countdown are kept.
     */
    @Override
    public void recreate() {
        // do nothing
    }

    /**
     * An inner class, so its callbacks can reach binding and the string resources of the enclosing
     * activity.
     */
    class CodeCountDownTimer extends CountDownTimer {
        CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time; for example, 42 700 ms left is shown
            // as 42.
            binding.tvCode.setText(String.format(getString(R.string.com_code_timer_), (millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // Restores the clickability that was turned off when the code was requested.
            binding.tvCode.setClickable(true);
            binding.tvCode.setText(getString(R.string.com_get_verification_code));
        }
    }
}
