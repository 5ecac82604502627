/*
 * Shows a crash screen built from the crash configuration carried in the launching intent, and
 * uploads an encrypted crash log. onCreate applies a theme fallback, inflates the layout into the
 * shared binding field and then calls showCrashInfo. showCrashInfo closes the screen when the
 * intent has no configuration; otherwise it wires the single button to either restart or close the
 * app, then calls uploadCrashLog. uploadCrashLog writes the encrypted error details to a per-day
 * file under the cache directory and posts it as a multipart request with device fields. The
 * shared logPath field lets the success callback delete that same file.
 */
package com.galdeVex.poem.ui.error;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import bb.sensor.crash.CrashConfig;
import bb.sensor.crash.CrashHandler;

import com.galdeVex.poem.R;
import com.galdeVex.poem.databinding.ActivityAppErrorBinding;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.bean.SimpleInfo;
import com.galdevex.poem.data.observer.DefaultObserver;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.AesEncryptor;
import unnamed.DateUtils2;
import unnamed.DeviceUtils;
import unnamed.FileUtils2;
import unnamed.HttpClient;
import unnamed.PoemService;

public class AppErrorActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The attribute check runs before the layout is inflated, so any fallback theme set here
        // is already in place when the views are created.
        TypedArray typedArray = obtainStyledAttributes(bb.sensor.R.styleable.AppCompatTheme);
        // fall back to an AppCompat theme when the current theme does not define this attribute
        if (!typedArray.hasValue(117)) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar);
        }
        // The TypedArray is only needed for the check above and is released right after; it must
        // not be read past this point.
        typedArray.recycle();

        // binding has to be assigned before showCrashInfo runs, because that method and
        // uploadCrashLog both read its views.
        binding = ActivityAppErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        showCrashInfo();
    }

    public ActivityAppErrorBinding binding;

    public final void showCrashInfo() {
        // A null config means the intent carries no crash configuration, so the screen finishes at
        // once and neither the buttons nor the upload are set up.
        final CrashConfig config = CrashHandler.getConfig(getIntent());
        if (config == null) {
            finish();
            return;
        }

        binding.tvTitle.setText(getString(getApplicationInfo().labelRes));

        // The button restarts the app only when restarting is enabled and a restart activity class
        // is set; in every other case the same button closes the app and keeps its layout text.
        if (config.isShowRestartButton() && config.getRestartActivityClass() != null) {
            binding.sensorErrorActivityRestartButton.setText(R.string.sensor_restart_app);
            binding.sensorErrorActivityRestartButton.setOnClickListener(v -> restartApp(config, v));
        } else {
            binding.sensorErrorActivityRestartButton.setOnClickListener(v -> exitApp(config, v));
        }

        uploadCrashLog();
    }

    private void exitApp(CrashConfig config, View v) {
        CrashHandler.closeApplication(this, config);
    }

    private void restartApp(CrashConfig config, View v) {
        CrashHandler.restartApplication(this, config);
    }

    /**
     * Set by uploadCrashLog and read again by the upload's success callback, which deletes the
     * file at this path.
     */
    public String logPath;
    public final void uploadCrashLog() {
        // The file name is the current date in yyyy-MM-dd form plus ".log", so all crashes on one
        // day share a path; deleting it first leaves only this crash's details in the file.
        String crashDir = getCacheDir().getAbsolutePath() + File.separator + "crash" + File.separator;
        logPath = crashDir + DateUtils2.formatNow("yyyy-MM-dd") + ".log";
        FileUtils2.deletePath(logPath);

        String errorInfo = CrashHandler.getErrorDetails(AppErrorActivity.this, getIntent());
        // If encryption or writing throws, the stack trace is printed and the file may not exist,
        // in which case the existence check below skips the upload.
        try {
            errorInfo = AesEncryptor.encrypt(errorInfo, "YOUR_AES_KEY_16B");
            FileUtils2.appendText(logPath, errorInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.sensorErrorActivityMoreInfoButton.setVisibility(View.GONE);
        if (!FileUtils2.fileExists(logPath)) return;

        MediaType textType = MediaType.parse("text/plain");
        HashMap<String, RequestBody> map = new HashMap<>();
        // Every form field is sent as plain text; type and sys are always "1", and kind is "1" on
        // a tablet and "0" otherwise.
        map.put("imei", RequestBody.create(DeviceUtils.getCachedAndroidId(appContext, 1), textType));
        map.put("type", RequestBody.create(String.valueOf(1), textType));
        map.put("sys", RequestBody.create(String.valueOf(1), textType));
        map.put("sys_version", RequestBody.create(DeviceUtils.getOsVersion(), textType));
        map.put("app_version", RequestBody.create(DeviceUtils.getAppVersionName(appContext), textType));
        map.put("model", RequestBody.create(DeviceUtils.getDeviceName(), textType));
        map.put("kind", RequestBody.create(String.valueOf(DeviceUtils.isTablet(appContext) ? 1 : 0), textType));

        File file = new File(logPath);
        // The log is sent in the "file" part under the file's own name, next to the text fields in
        // map.
        RequestBody logBody = RequestBody.create(file, MediaType.parse("text/x-markdown; charset=utf-8"));
        MultipartBody.Part logPart = MultipartBody.Part.createFormData("file", file.getName(), logBody);
        // The request runs on the IO scheduler and its callbacks run on the main thread.
        HttpClient
                .create(PoemService.class)
                .uploadErrorLog(map, logPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo resInfo) {
                        super.onSuccess(resInfo);
                        // The log is removed only after a successful upload. On failure nothing
                        // happens, so the file stays until a later run on the same day deletes
                        // that path before writing.
                        FileUtils2.deletePath(logPath);
                    }

                    @Override
                    public void onFailure(int code, String msg) {}
                });
    }
}
