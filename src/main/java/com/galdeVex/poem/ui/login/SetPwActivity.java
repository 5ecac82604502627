/*
 * Runs a screen for setting a new password for the phone held in the `phone` field. The
 * `@Autowired` annotation marks that field for ARouter to fill. The debounced click listener
 * validates the new password, hashes it with MD5 twice using the "_bean_poem" suffix, and passes
 * only the hash to `opResetPw`. That method calls `changePw` off the main thread and handles the
 * result on the main thread. On failure the finish button is re-enabled. On success a toast is
 * shown and the activity closes after 300 ms.
 */
package com.galdeVex.poem.ui.login;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdeVex.poem.R;
import com.galdeVex.poem.databinding.ActivityNamePwBinding;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.common.tool.NetWorkTool;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;
import com.trello.rxlifecycle4.android.ActivityEvent;

import unnamed.CryptoUtils;
import unnamed.DebouncedClickListener;
import unnamed.HttpClient;
import unnamed.Logger;
import unnamed.PoemService;
import unnamed.ToastUtils;

@Route(path = "/app/SetPwActivity", group = "app")
public class SetPwActivity extends BaseActivity {
    public static final String TAG = SetPwActivity.class.getSimpleName();
    public ActivityNamePwBinding binding;
    /**
     * Read from the "phone" extra by the generated injector; it stays null if injection never runs
     * or the extra is missing.
     */
    @Autowired(name = "phone")
    public String phone;
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_head_back) {
                finish();
                return;
            }
            if (id == R.id.iv_pw_eye) {
                if (binding.ivPwEye.isSelected()) {
                    binding.etPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.ivPwEye.setSelected(false);
                } else {
                    binding.etPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.ivPwEye.setSelected(true);
                }
                if (binding.etPw.isFocused()) {
                    binding.etPw.setSelection(binding.etPw.getText().length());
                }
                return;
            }
            // Only the finish button needs network access and validation; back and the eye toggle
            // return earlier.
            if (id == R.id.bt_finish) {
                // 网络校验
                if (!NetWorkTool.isNetworkAvailable(appContext)) {
                    ToastUtils.show(getString(R.string.network_error));
                    return;
                }

                String password = binding.etPw.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(getString(R.string.register_error_pw_empty));
                    return;
                }
                // Length must be 6 to 12 characters after trimming.
                if (password.length() < 6 || password.length() > 12) {
                    ToastUtils.show(getString(R.string.register_error_pw_limit2));
                    return;
                }
                // Rejects passwords made of only digits, only lowercase or only uppercase letters:
                // "abcdef" and "123456" fail, while "abc123" passes.
                if (password.matches("^[0-9]+$") || password.matches("^[a-z]+$") || password.matches("^[A-Z]+$")) {
                    ToastUtils.show(getString(R.string.register_error_pw_limit));
                    return;
                }
                // Disabled before the request to block repeat submissions; only onFailure
                // re-enables it.
                binding.btFinish.setEnabled(false);
                // Hashes in two rounds: the hex MD5 of the password gets "_bean_poem" appended,
                // and that string is hashed again.
                String passwordNew = CryptoUtils.md5OfString(CryptoUtils.md5OfString(password) + "_bean_poem");
                opResetPw(passwordNew);
            }
        }
    };


    public final void initViews() {
        binding.layoutHead.ivHeadBack.setOnClickListener(clickListener);
        binding.ivPwEye.setOnClickListener(clickListener);
        binding.btFinish.setOnClickListener(clickListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNamePwBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 重置密码
     */
    public final void opResetPw(String password) {
        // Sends the phone and the already-hashed password. The subscription is tied to the DESTROY
        // event, so it is disposed along with the activity.
        HttpClient.create(PoemService.class).changePw(phone, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        binding.btFinish.setEnabled(true);
                        Logger.e(TAG, "login onFailure: " + errorMsg + ",code=" + code);
                    }

                    @Override
                    public void onSuccess(SimpleInfo simpleInfo) {
                        super.onSuccess(simpleInfo);
                        Logger.d(TAG, simpleInfo.toString());
                        ToastUtils.show(getString(R.string.set_new_pw_ok));
                        // The no-argument Handler uses the calling thread's looper, which is the
                        // main thread because of observeOn, so finish runs there 300 ms after the
                        // toast is posted.
                        new Handler().postDelayed(this::finishActivity, 300L);
                    }

                    // Declared inside the anonymous observer, so this::finishActivity refers to
                    // this method, which then calls finish on the enclosing activity.
                    private void finishActivity() {
                        SetPwActivity.this.finish();
                    }
                });
    }
}
